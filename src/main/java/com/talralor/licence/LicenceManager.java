package com.talralor.licence;

import com.talralor.crypto.CryptoUtil;
import com.talralor.crypto.GenericCryptoException;
import com.talralor.licence.InvalidLicenceException.ErrorCode;
import com.talralor.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.util.encoders.DecoderException;

/**
 * Holds the licensee and the licence text entered, in memory only,
 * and checks the licence against the public key that CryptoUtil ships.
 */
public class LicenceManager
{
	private static LicenceManager sharedInstance = new LicenceManager();

	private String application;
	private String name;
	private String companyName;
	private String email;
	private String licenceText;

	private LicenceManager()
	{
	}

	public static LicenceManager getSharedInstance()
	{
		return sharedInstance;
	}

	/**
	 * @param application name of the calling program, as the licences for it hold it
	 */
	public void setApplication(String application)
	{
		this.application = application;
	}

	public void setLicence(String name, String companyName, String email, String licenceText)
	{
		this.name = name;
		this.companyName = companyName;
		this.email = email;
		this.licenceText = licenceText;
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

	/**
	 * @return 0 while no licence text is held, else the level of the licence
	 * @throws InvalidLicenceException the licence text held is not a valid licence for this application and licensee
	 */
	public int getLicenseLevel() throws InvalidLicenceException
	{
		if (StringUtil.isEmptyStringOrNull(licenceText))
		{
			return 0;
		}

		Serializable object;
		try
		{
			object = CryptoUtil.decryptObject(licenceText);
		}
		catch (GenericCryptoException | DecoderException | DataLengthException e)
		{
			throw new InvalidLicenceException(ErrorCode.InvalidLicence, e);
		}

		if (!(object instanceof Licence))
		{
			throw new InvalidLicenceException(ErrorCode.InvalidLicence, null);
		}
		Licence licence = (Licence)object;

		if (!Objects.equals(licence.getApplication(), application))
		{
			throw new InvalidLicenceException(ErrorCode.InvalidApplication, null);
		}
		if (!Objects.equals(licence.getName(), name) || !Objects.equals(licence.getCompanyName(), companyName)
				|| !Objects.equals(licence.getEmail(), email))
		{
			throw new InvalidLicenceException(ErrorCode.InvalidLicencee, null);
		}
		if (licence.getExpiryDate() != null && licence.getExpiryDate().before(new Date()))
		{
			throw new InvalidLicenceException(ErrorCode.LicenceExpired, null);
		}

		return licence.getLevel();
	}
}
