package com.talralor.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/**
 * Utility class providing encryption capabilities
 * Note that the keys used for encryption are stored in this classes's directory
 * It is up to the user to change them for a different set.
 *
 */
public class CryptoUtil
{
	public static final int PRIVATE = 0;
	public static final int PUBLIC = 1;

	static
	{
		Security.addProvider(new BouncyCastleProvider());
	}
	
    public static final String ALGORITHM = "RSA/ECB/OAEPPadding";

    /**
     * Decrypts an object using the public key stored in this package.
     *
     * @param encryptedObject object to decrypt. By default an encoded serializable object
     * @return Decrypted object
     * @throws GenericCryptoException Something went wrong while decrypting
     */
    public static Serializable decryptObject(String encryptedObject) throws GenericCryptoException
    {
    	// Read the key from the jar file
    	InputStream is = CryptoUtil.class.getClassLoader().getResourceAsStream("com/talralor/crypto/PublicKey.key");
    	return decryptObject((PublicKey)getKey(is, PUBLIC), encryptedObject);
    }
    
    public static Serializable decryptObject(PublicKey pubKey, String encryptedObject) throws GenericCryptoException
    {
        Serializable decryptedObject = null;

        try
        {
            // Get Cipher object for decryption
	        Cipher c = Cipher.getInstance(ALGORITHM);

	        // Decrypt encrypted data with public key (encrypted with private key :-)
	        byte[] decryptedArray;
			decryptedArray = crypt(c, pubKey, Base64.decode(encryptedObject.getBytes()), Cipher.DECRYPT_MODE);

	        // Transform into a serializable
            decryptedObject = (Serializable)new ObjectInputStream(new ByteArrayInputStream(decryptedArray)).readObject();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new GenericCryptoException("Unable to decrypt object", e);
		}
        catch (NoSuchPaddingException e)
        {
            throw new GenericCryptoException("Unable to decrypt object", e);
		}
        catch (IOException e)
        {
            throw new GenericCryptoException("Unable to decrypt object", e);
		}
        catch (ClassNotFoundException e)
        {
            throw new GenericCryptoException("Unable to decrypt object", e);
		}

		return decryptedObject;
    }

    /**
     * Crypt an object
     * The object is serialized into a byte array, then the byte is crypted using rsa encryption, then finally it is encoded using base 64. 
     *
     * @param priKey private key to use to crypt the object
     * @param object object to crypt
     * @return encoded form of the object, crypted with the private key
     * @throws GenericCryptoException something went wrong while crypting
     */
    public static String cryptObject(PrivateKey priKey, Serializable object) throws GenericCryptoException
    {
    	String encryptedLicense = null;

		try
        {
            // Get Cipher object for encryption
	        Cipher c = Cipher.getInstance(ALGORITHM);

			// Transform the object into a byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			new ObjectOutputStream(bos).writeObject(object);
			byte[] text = bos.toByteArray();

			// Encrypt the object
			text = crypt(c, priKey, text, Cipher.ENCRYPT_MODE);

	        // Perform Base64 encoding of the encrypted data
	        encryptedLicense = new String(Base64.encode(text));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (NoSuchPaddingException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (IOException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}

		return encryptedLicense;
    }
    
	/*************************************************************************************
	* Internal helper methods
	**************************************************************************************
	*/  

    private static byte[] crypt(Cipher cipher, Key key, byte[] text, int type) throws GenericCryptoException
    {
		ByteArrayOutputStream out = null;
		try
		{
			cipher.init(type, key);
			out = new ByteArrayOutputStream();
	        int blockSize = cipher.getBlockSize();
	        int offset = 0;
	        int length = 0;
	        
	        // Process the input block by block to support bigger length than cipher.doFinal can handle
	        while (offset < text.length)
	        {	
	        	// Avoid to read more than the buffer can contain
	        	if (text.length - offset <= blockSize)
	        	{
	        		length = text.length - offset;
	        	}
	        	else
	        	{
	        		length = blockSize;
	        	}
	        	
	        	byte[] enc = cipher.doFinal(text, offset, length);
	        	out.write(enc);
	        	offset = offset + blockSize;
	        }
	        out.flush();
	        out.close(); // Extra safety!
		}
		catch(InvalidKeyException e)
		{
			throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (IOException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (IllegalStateException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (IllegalBlockSizeException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
        catch (BadPaddingException e)
        {
            throw new GenericCryptoException("Unable to crypt object", e);
		}
	
		return out.toByteArray();
    }

    /**
	 * Get a public or private key from the specified file
	 * @param filename path of the key file
	 * @param type either CryptoUtil.PRIVATE or CryptoUtil.PUBLIC
	 * @return The key or null
	 * @throws FileNotFoundException If the key file doesn't exist
	 */
	public static Key getKey(String filename, int type) throws FileNotFoundException, GenericCryptoException
	{
		FileInputStream is = new FileInputStream(filename);
		try
		{
			return getKey(is, type);
		}
		finally
		{
			IOUtils.closeQuietly(is);
		}
	}
	
	public static Key getKey(InputStream is, int type) throws GenericCryptoException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
        {
        	int b;
			while ((b = is.read()) != -1) 
			{
				baos.write(b);
			}
        }
        catch (IOException e)
        {
            throw new GenericCryptoException("Unable to get key", e);
		}
		byte[] keydata = baos.toByteArray();
		
		Key key = null;
		try
        {
            KeyFactory kf = KeyFactory.getInstance("RSA", "BC");
    
            switch (type)
    		{
    		case PRIVATE:
    			PKCS8EncodedKeySpec encodedPrivateKey = new PKCS8EncodedKeySpec(keydata);
    	        key = kf.generatePrivate(encodedPrivateKey);
    	        break;
    		case PUBLIC:
    			X509EncodedKeySpec encodedPublicKey = new X509EncodedKeySpec(keydata);
    			key = kf.generatePublic(encodedPublicKey);
    	        break;
    		}
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new GenericCryptoException("Unable to get key", e);
		}
        catch (NoSuchProviderException e)
        {
            throw new GenericCryptoException("Unable to get key", e);
		}
        catch (InvalidKeySpecException e)
        {
            throw new GenericCryptoException("Unable to get key", e);
		}
        
		return key;
	}
}
