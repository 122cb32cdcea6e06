package com.talralor.licence;

/**
 * Thrown by LicenceManager when the licence held can't be accepted; the error code tells why
 */
public class InvalidLicenceException extends Exception
{
	private static final long serialVersionUID = 1L;

	public enum ErrorCode
	{
		InvalidApplication, InvalidLicencee, LicenceExpired, InvalidLicence
	}

	private ErrorCode errorCode;

	public InvalidLicenceException(ErrorCode errorCode, Throwable cause)
	{
		super(errorCode.toString(), cause);
		this.errorCode = errorCode;
	}

	public ErrorCode getErrorCode()
	{
		return errorCode;
	}
}
