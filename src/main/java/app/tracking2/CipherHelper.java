/*
 * Decrypts AES-CBC data with a key and IV derived from a seed and a key string provided by a
 * native adapter. getInstance creates one shared instance under a lock; the constructor fills the
 * static cipher and digest fields, and getInstance returns null if either could not be created.
 * decrypt derives 32 key bytes and a block-sized IV through deriveKeyAndIv, then runs the cipher,
 * returning null on any failure.
 */
package app.tracking2;

import com.linecorp.trackingservice.android.util.NativeAdapter;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * cipher helper
 */
public class CipherHelper
{
    /**
     * This field is static and shared, and decrypt re-initialises it on every call.
     */
    private static Cipher cipher = null;
	private static MessageDigest digest = null;
	private static CipherHelper instance = null;
	private final static Object lock = new Object();
	private static final String logTag = "k30.a";

    private CipherHelper()
    {
        try
        {
        	cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        	digest = MessageDigest.getInstance("SHA1");
        }
        catch(Exception e)
        {
        	Logger.error(logTag, "Exception happens:" + e);
        	cipher = null;
        	digest = null;
        }
    }

    /**
     * Each round hashes the previous round's output (after the first round), the password and the
     * first 8 salt bytes, then rehashes the result count-1 more times; the bytes fill the key
     * first and then the IV. With 20-byte SHA-1 output, a 32-byte key and a 16-byte IV, round 1
     * fills key[0..19], round 2 fills key[20..31] and iv[0..7], and round 3 fills iv[8..15].
     */
    public static byte[][] deriveKeyAndIv(int keySizeBytes, int ivSizeBytes, MessageDigest digest, byte[] salt, byte[] password, int count)
    {
    	byte[][] keyIvPair = new byte[2][];
    	byte[] key = new byte[keySizeBytes];
    	byte[] iv = new byte[ivSizeBytes];

    	keyIvPair[0] = key;
    	keyIvPair[1] = iv;

    	// With no password, the arrays are returned without any derivation.
    	if(password == null)
    		return keyIvPair;

        int index = 0;
        int offset = 0;
        int ivOffset = 0;

        byte[] result = null;

        for(int i=0; ;i++)
        {
            digest.reset();
            if(i>0)
            	digest.update(result);
            digest.update(password);
            if(salt != null)
                digest.update(salt, 0, 8);
            result = digest.digest();

            for(int j=1; j<count; j++)
            {
                digest.reset();
                digest.update(result);
                result = digest.digest();
            }

            index = 0;
            if(keySizeBytes > 0)
            {
                while(keySizeBytes != 0)
                {
                    if (index == result.length)
                        break;
                    key[offset++] = result[index++];
                    keySizeBytes--;
                }
            }

            // The IV takes only the bytes left over in this round after the key was filled.
            if(ivSizeBytes > 0 && index != result.length)
            {
                while(ivSizeBytes != 0)
                {
                    if (index == result.length)
                        break;
                    iv[ivOffset++] = result[index++];
                    ivSizeBytes--;
                }
            }

            if(keySizeBytes == 0 && ivSizeBytes == 0)
                break;
        }

        // Overwrites the last digest output before returning.
        for(int i=0; i<result.length; i++)
        	result[i] = 0;

        return keyIvPair;
    }

    public static CipherHelper getInstance()
    {
    	synchronized(lock)
    	{
    		if (instance == null)
        		instance = new CipherHelper();

	    	// If construction failed, the instance is cleared so that the next call tries
	    	// construction again.
	    	if(cipher == null || digest == null)
	    	{
	    		instance = null;
	    	}

	    	return instance;
    	}
    }

    public byte[] decrypt(byte[] byteData)
    {
    	byte[] decodedByteData = null;

        try
        {
        	// Returns null when the native adapter is not loaded, before any key material is read.
        	if(!NativeAdapter.isLoaded()) return null;

        	// A count of 5 means each round hashes its data five times in total; the IV length
        	// follows the cipher's block size.
        	byte[][] keyIvPair = deriveKeyAndIv(32, cipher.getBlockSize(), digest, NativeAdapter.getSeed(), NativeAdapter.getKey().getBytes(), 5);
            SecretKeySpec key = new SecretKeySpec(keyIvPair[0], "AES");
            IvParameterSpec spec = new IvParameterSpec(keyIvPair[1]);

            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            decodedByteData = cipher.doFinal(byteData);
        }
        catch(Exception e)
        {
        	Logger.error(logTag, "Exception happens:" + e);
        }

        return decodedByteData;
    }
}
