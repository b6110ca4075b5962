/*
 * Returns the MD5 digest of a string as lowercase hex, always 32 characters, or null on any
 * failure.
 */
package app.tracking2;

/**
 * md5 hash
 */
public class Md5Hasher
{
    public static String md5Hex(String value)
    {
        try
        {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so the hash depends on that encoding.
            md.update(value.getBytes());
            byte[] digest = md.digest();

            StringBuilder hexString = new StringBuilder();

            for(byte digestByte : digest)
            {
                // The mask prevents sign extension. For example, byte -1 becomes "ff", and 0x0a
                // becomes "a", which the loop pads to "0a".
                String hexByte = Integer.toHexString(0xFF & digestByte);

                while(hexByte.length() < 2)
                    hexByte = "0" + hexByte;

                hexString.append(hexByte);
            }

            return hexString.toString();
        }
        catch(Exception e)
        {
        }

        // Also reached for null input, whose getBytes call throws inside the try.
        return null;
    }
}
