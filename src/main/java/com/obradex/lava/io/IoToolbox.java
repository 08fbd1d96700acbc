/*
 * Computes a message digest over the whole content of a stream or file with a named MessageDigest
 * algorithm, reading 1024-byte chunks until end of stream, and closes the stream however it ends.
 */
package com.obradex.lava.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class IoToolbox
{
    public static byte[] computeStreamDigest(InputStream is, String type) throws IOException
    {
        try
        {
            MessageDigest md;
            try
            {
                md = MessageDigest.getInstance(type);
            }
            catch (NoSuchAlgorithmException e)
            {
                // An unknown algorithm name becomes an unchecked IllegalArgumentException carrying
                // the name, and the finally block still closes the stream.
                throw new IllegalArgumentException(type);
            }

            if (!(is instanceof BufferedInputStream))
            {
                is = new BufferedInputStream(is);
            }
            final byte[] buffer = new byte[1024];
            while (true)
            {
                final int size = is.read(buffer);

                if (size < 0)
                {
                    break;
                }

                md.update(buffer, 0, size);
            }

            return md.digest();
        }
        finally
        {
            // Close failures are swallowed so they cannot replace the digest result or an earlier
            // exception.
            try
            {
                is.close();
            }
            catch (IOException ignore)
            {
            }
        }
    }
    
    public static byte[] computeFileDigest(File file, String type) throws IOException
    {
        // The stream opened here is closed by computeStreamDigest, even when the algorithm name is
        // rejected.
        final FileInputStream fis = new FileInputStream(file);
        return computeStreamDigest(fis, type);
    }
}
