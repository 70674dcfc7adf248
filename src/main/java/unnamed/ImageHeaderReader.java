/*
 * Declares reading an image's type, orientation and alpha flag from either a ByteBuffer or an
 * InputStream; the orientation and alpha reads take an ArrayBufferPool, and every read may throw
 * IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {

  ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(ByteBuffer byteBuffer, ArrayBufferPool byteArrayPool) throws IOException;

  boolean hasAlpha(ByteBuffer byteBuffer, ArrayBufferPool byteArrayPool)
      throws IOException;

  ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

  int getOrientation(InputStream is, ArrayBufferPool byteArrayPool) throws IOException;

  boolean hasAlpha(InputStream is, ArrayBufferPool byteArrayPool) throws IOException;
}
