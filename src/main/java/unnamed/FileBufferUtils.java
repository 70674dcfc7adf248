/*
 * Moves file and stream contents into NIO byte buffers and writes buffers back to files. mapFile
 * maps a whole file read-only, and readStream copies a stream into a direct buffer through a
 * shared scratch array. writeBuffer writes a buffer from position zero and forces the content to
 * storage. rewind resets a buffer's position so the next read or write starts at the beginning.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBufferUtils
{
    /**
     * Holds one reusable 16 KiB scratch array. getAndSet(null) hands it to only one caller at a
     * time; a concurrent caller finds null and allocates its own array.
     */
    public final static AtomicReference<byte[]> bufferCache = new AtomicReference<byte[]>();

    public static MappedByteBuffer mapFile(File file) throws IOException
    {
        long fileSize = file.length();
        // map() takes a long size, but a MappedByteBuffer is indexed by int, so files larger than
        // Integer.MAX_VALUE bytes are refused.
        if (fileSize > Integer.MAX_VALUE)
            throw new IOException("File too large to map into memory");
        // Empty files are rejected before any file is opened, so callers get an IOException rather
        // than a zero-length mapping.
        if (fileSize == 0)
            throw new IOException("File unsuitable for memory mapping");

        RandomAccessFile raf = null;
        FileChannel fc = null;

        try 
        {
            raf = new RandomAccessFile(file, "r");
            fc = raf.getChannel();
            // load() asks the system to bring the mapped pages into memory. The mapping stays
            // usable after the channel and file are closed below.
            return fc.map(FileChannel.MapMode.READ_ONLY, 0, fileSize).load();
        } 
        finally
        {
            if (fc != null)
            {
                try
                {
                    fc.close();
                } catch (IOException ignored) {} 
            }
            if (raf != null)
            {
                try
                {
                    raf.close();
                } catch (IOException ignored) {}
            }
        }
    }

    public static ByteBuffer readStream(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);

        byte[] tempBuf = bufferCache.getAndSet(null);

        // Taken from the cache when one is present, otherwise allocated fresh at the same 16 KiB
        // size.
        if (tempBuf == null) tempBuf = new byte[16 * 1024];

        for (;;)
        {
            int n = inputStream.read(tempBuf);
            // read returns -1 only at end of stream; a short or zero-length read simply loops
            // again.
            if (n < 0) break;
            out.write(tempBuf, 0, n);
        }

        // Returns the array to the cache for the next caller. This step is reached only when the
        // loop ends without an exception.
        bufferCache.set(tempBuf);

        byte[] bytes = out.toByteArray();
        // Copies the bytes into a direct buffer sized exactly to the stream length. After put the
        // position equals that length, so the buffer is rewound before it is returned.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return rewind(buffer);
    }

    public static ByteBuffer rewind(ByteBuffer buffer)
    {
        // The cast calls Buffer.position(int), whose declared return type is Buffer, so the result
        // is cast back to ByteBuffer. The limit is left unchanged.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException
    {
        FileChannel fc = null;
        RandomAccessFile raf = null;

        // Writing starts from position zero, so bytes the caller had already consumed are written
        // again, up to the limit.
        rewind(buffer);

        try
        {
            raf = new RandomAccessFile(file, "rw");
            fc = raf.getChannel();
            fc.write(buffer);
            // force(false) pushes the file content, but not its metadata, to the storage device
            // before returning.
            fc.force(false);
            // Closing here lets close errors surface as an IOException; the repeat closes in
            // finally then have no effect on channels that are already closed.
            fc.close();
            raf.close();
        }
        finally
        {
            if (fc != null)
            {
                try
                {
                    fc.close();
                }
                catch (IOException ignore) { }
            }
            if (raf != null)
            {
                try
                {
                    raf.close();
                }
                catch (IOException ignore) { }
            }
        }
    }

}
