package com.talralor.crypto;

/**
 * Thrown by CryptoUtil when a key can't be read or an object can't be crypted or decrypted
 */
public class GenericCryptoException extends Exception
{
	private static final long serialVersionUID = 1L;

	public GenericCryptoException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
