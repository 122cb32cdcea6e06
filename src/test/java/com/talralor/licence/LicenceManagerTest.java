/*
 * Checks getLicenseLevel on the shared LicenceManager: no licence text gives level 0, and text
 * that does not decrypt into a licence ends in InvalidLicence. Since the manager is a singleton,
 * each test sets the licensee and text it needs, and what one test sets stays for the next.
 */
package com.talralor.licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talralor.crypto.CryptoUtil;
import com.talralor.licence.InvalidLicenceException.ErrorCode;

import java.security.KeyPairGenerator;

import org.junit.Test;

public class LicenceManagerTest
{
	/**
	 * Any level returned is a failure, and the error code must be InvalidLicence rather than one
	 * of the application, licensee or expiry codes.
	 */
	private static void assertInvalidLicence(String licenceText)
	{
		LicenceManager manager = LicenceManager.getSharedInstance();
		manager.setLicence("Jane", "Examplesoft", "jane@example.com", licenceText);
		try
		{
			manager.getLicenseLevel();
			fail("accepted " + licenceText);
		}
		catch (InvalidLicenceException e)
		{
			assertEquals(ErrorCode.InvalidLicence, e.getErrorCode());
		}
	}

	@Test
	public void noLicenceTextGivesLevelZero() throws Exception
	{
		LicenceManager.getSharedInstance().setLicence("Jane", "Examplesoft", "jane@example.com", null);
		assertEquals(0, LicenceManager.getSharedInstance().getLicenseLevel());
	}

	@Test
	public void textThatIsNotBase64IsInvalid()
	{
		assertInvalidLicence("not a licence!");
	}

	@Test
	public void licenceCryptedWithAnotherKeyIsInvalid() throws Exception
	{
		// Application and licensee match what the manager holds, so only the unrelated key can
		// make the check fail, and it must fail at decryption.
		LicenceManager.getSharedInstance().setApplication("App");
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		Licence licence = new Licence("App", "Jane", "Examplesoft", "jane@example.com", 1, null);
		assertInvalidLicence(CryptoUtil.cryptObject(generator.generateKeyPair().getPrivate(), licence));
	}
}
