/*
 * Decoder for animated images. With kind 0 it takes a ByteBuffer, and with any other kind an
 * InputStream. handles checks the header against the parsers of the shared decoder, and decode
 * turns the input into an ImageDecoder source for AnimatedDecoder.decode.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamImageDecoder implements ModelLoader2 {
    public final AnimatedDecoder decoder;
    public final int kind;

    public StreamImageDecoder(int kind, AnimatedDecoder decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The source must match kind: kind 0 casts to ByteBuffer and every other kind casts to
        // InputStream. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return AnimatedDecoder.decode(ImageDecoder.createSource(byteBuffer), width, height, options);
            default:
                InputStream inputStream = (InputStream) source;
                // The stream is first read through FileBufferUtils.readStream and the source is
                // built from that result, because ImageDecoder.createSource has no InputStream
                // overload.
                ImageDecoder.Source source2 = ImageDecoder.createSource(FileBufferUtils.readStream(inputStream));
                return AnimatedDecoder.decode(source2, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                // Animated WebP is accepted at every SDK level, but animated AVIF only from SDK
                // 31. For example, an animated AVIF header on SDK 30 gives false, and a still WebP
                // gives false at every level.
                ImageHeaderParser$ImageType type = ImageTypeDetector.getTypeFromBuffer((ArrayList) this.decoder.headerParsers, byteBuffer);
                return type == ImageHeaderParser$ImageType.ANIMATED_WEBP
                        || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF;
            default:
                InputStream inputStream = (InputStream) source;
                // Unlike the buffer branch, the stream branch also hands the decoder's buffer pool
                // to the type detector.
                ImageHeaderParser$ImageType type2 = ImageTypeDetector.getTypeFromStream((ArrayList) this.decoder.headerParsers, inputStream, (BufferPool) this.decoder.bufferPool);
                return type2 == ImageHeaderParser$ImageType.ANIMATED_WEBP
                        || Build.VERSION.SDK_INT >= 31 && type2 == ImageHeaderParser$ImageType.ANIMATED_AVIF;
        }
    }
}
