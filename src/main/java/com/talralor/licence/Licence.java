package com.talralor.licence;

import java.io.Serializable;
import java.util.Date;

/**
 * A licence as the vendor crypts it with CryptoUtil.cryptObject and LicenceManager reads it back
 */
public class Licence implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String application;
	private String name;
	private String companyName;
	private String email;
	private int level;
	private Date expiryDate;

	/**
	 * @param level above 0 for a licensed version
	 * @param expiryDate null when the licence never expires
	 */
	public Licence(String application, String name, String companyName, String email, int level, Date expiryDate)
	{
		this.application = application;
		this.name = name;
		this.companyName = companyName;
		this.email = email;
		this.level = level;
		this.expiryDate = expiryDate;
	}

	public String getApplication()
	{
		return application;
	}

	public String getName()
	{
		return name;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public String getEmail()
	{
		return email;
	}

	public int getLevel()
	{
		return level;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}
}
