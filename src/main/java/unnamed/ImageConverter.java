/*
 * Converts a bitmap-backed frame into a direct buffer laid out as NV21. The buffer holds a
 * full-resolution luma plane followed by interleaved V and U bytes. A frame whose format is not -1
 * never reaches the conversion and ends in an exception. Every throwable is passed through
 * sneakyThrow unchanged, which lets a checked exception leave a method that declares none.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public abstract class ImageConverter {

   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

   // MlKitException is thrown without being declared
   public static ByteBuffer convertToNv21(ImageFrame frame) {
      try {
         int format = frame.format;
         if(format != -1) {
            if(format == 17) {
               Preconditions.checkNotNull(null);
               throw null;
            }

            if(format == 35) {
               Preconditions.checkNotNull(null);
               throw null;
            }

            if(format != 842094169) {
               throw new MlKitException("Unsupported image format", 13);
            }

            Preconditions.checkNotNull(null);
            throw null;
         }

         Bitmap source = frame.bitmap;
         Preconditions.checkNotNull(source);
         // getPixels cannot read a HARDWARE bitmap, so such a bitmap is first copied into
         // ARGB_8888.
         Bitmap bitmap = source.getConfig() == Bitmap.Config.HARDWARE
               ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;

         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         // chroma bytes are written right after the luma plane
         int uvIndex = width * height;
         int[] pixels = new int[uvIndex];
         bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
         int chromaRows = (int)Math.ceil(height / 2.0);
         // Chroma space is two bytes for every 2x2 block, rounded up on odd sizes; a 3x3 bitmap
         // needs 9 + 2 * 2 * 2 = 17 bytes.
         ByteBuffer buffer = ByteBuffer.allocateDirect((chromaRows + chromaRows) * (int)Math.ceil(width / 2.0) + uvIndex);
         int yIndex = 0;
         int pixelIndex = 0;

         for(int row = 0; row < height; row++) {
            int column = 0;
            while(column < width) {
               int pixel = pixels[pixelIndex];
               int blue = pixel & 0xff;
               int nextYIndex = yIndex + 1;
               int red = pixel >> 16 & 0xff;
               int green = pixel >> 8 & 0xff;
               // Integer luma with a +16 offset and a 255 cap; a white pixel gives (220 * 255 +
               // 128 >> 8) + 16 = 235.
               buffer.put(yIndex, (byte)Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
               // one interleaved V/U pair per 2x2 block
               if(row % 2 == 0 && pixelIndex % 2 == 0) {
                  int uIndex = uvIndex + 1;
                  // V is written before U, matching NV21 order; for white, both weighted sums are
                  // 0, so each byte is (0 + 128 >> 8) + 128 = 128.
                  buffer.put(uvIndex, (byte)Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                  uvIndex += 2;
                  buffer.put(uIndex, (byte)Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
               }

               pixelIndex++;
               column++;
               yIndex = nextYIndex;
            }
         }

         return buffer;
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * T is inferred as an unchecked type at the call site, so the cast is erased and the original
    * throwable propagates without wrapping; the RuntimeException return type only lets callers
    * write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
