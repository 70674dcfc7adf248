/*
 * Reading operations on a byte source, all of which may throw IOException: a bulk read, short and
 * int reads, and a skip.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int read2(byte[] buffer, int count) throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;

    int readInt() throws IOException;
}
