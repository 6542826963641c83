/*
 * Declares a single read of up to length bytes into buffer at offset.
 */
package app.scroll;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
