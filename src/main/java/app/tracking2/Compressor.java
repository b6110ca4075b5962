/*
 * Deflates a byte array with default zlib settings and returns the compressed bytes as a new
 * array.
 */
package app.tracking2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

/**
 * compressor
 */
public class Compressor
{
    public static byte[] compress(byte[] data) throws IOException
    {
        Deflater deflater = new Deflater();
        deflater.setInput(data);

        // Starts with a capacity equal to the input length; the stream grows if the output is
        // larger.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

        // Calling finish before the loop makes deflate flush all input, and the loop copies up to
        // 4096 bytes per pass until the stream is complete.
        deflater.finish();
        byte[] buffer = new byte[1024*4];
        while (!deflater.finished())
        {
            int count = deflater.deflate(buffer);
            outputStream.write(buffer, 0, count);
        }

        outputStream.close();
        // Frees the deflater's native resources; this is skipped if an exception is thrown
        // earlier.
        deflater.end();

        return outputStream.toByteArray();
    }
}
