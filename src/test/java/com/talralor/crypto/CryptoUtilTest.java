/*
 * Tests CryptoUtil with RSA keys generated for the run: an object crypted with a private key must
 * decrypt with the matching public key, another pair's public key must fail with
 * GenericCryptoException, and keys saved as their encoded bytes must load back through getKey.
 */
package com.talralor.crypto;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptoUtilTest
{
	private static KeyPair pair;
	private static KeyPair otherPair;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void makeKeys() throws Exception
	{
		// Keys are generated once for the class as generation is slow; the second pair gives the
		// mismatch test an unrelated public key.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		pair = generator.generateKeyPair();
		otherPair = generator.generateKeyPair();
	}

	@Test
	public void objectsMakeTheRoundTrip() throws Exception
	{
		// The long case is 26 characters repeated 40 times, 1040 in all, well past the 256 bytes
		// of one 2048-bit RSA block.
		for (String object : new String[] { "short", "longer than one RSA block ".repeat(40) })
		{
			String crypted = CryptoUtil.cryptObject(pair.getPrivate(), object);
			assertEquals(object, CryptoUtil.decryptObject(pair.getPublic(), crypted));
		}
	}

	@Test(expected = GenericCryptoException.class)
	public void anotherPairsPublicKeyFails() throws Exception
	{
		CryptoUtil.decryptObject(otherPair.getPublic(), CryptoUtil.cryptObject(pair.getPrivate(), "secret"));
	}

	@Test
	public void keysReadFromFilesMakeTheRoundTrip() throws Exception
	{
		File privateFile = folder.newFile();
		File publicFile = folder.newFile();
		// getEncoded yields PKCS#8 bytes for the private key and X.509 bytes for the public key.
		Files.write(privateFile.toPath(), pair.getPrivate().getEncoded());
		Files.write(publicFile.toPath(), pair.getPublic().getEncoded());

		PrivateKey privateKey = (PrivateKey)CryptoUtil.getKey(privateFile.getPath(), CryptoUtil.PRIVATE);
		PublicKey publicKey = (PublicKey)CryptoUtil.getKey(publicFile.getPath(), CryptoUtil.PUBLIC);
		assertEquals("secret", CryptoUtil.decryptObject(publicKey, CryptoUtil.cryptObject(privateKey, "secret")));
	}
}
