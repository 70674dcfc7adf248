/*
 * Decodes an image through Android's ImageDecoder from one of two input kinds fixed at
 * construction: kind 0 takes a ByteBuffer directly, while 1 and any other value take an
 * InputStream that is first read into a ByteBuffer. Both paths build an ImageDecoder source and
 * pass it, the two size arguments and the options to the same BitmapDecoder. canDecode accepts
 * every input of the right type, so decode is the only step that can reject data.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderLoader implements ModelLoader2 {

    public final int kind;

    public final BitmapDecoder decoder;

    public ImageDecoderLoader(int kind) {

        this.kind = kind;

        // Both branches create the same decoder type, so kind only changes how input is read and
        // cast.
        switch (kind) {
            case 0:
                this.decoder = new BitmapDecoder();
                break;
            default:
            case 1:
                this.decoder = new BitmapDecoder();
                break;
        }

    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions decodeOptions) {
        // Always returns true; the cast is the only check, so an input of the wrong type throws
        // ClassCastException instead of returning false.
        switch (kind) {
            case 0:
                final ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
            case 1:
                final InputStream inputStream = (InputStream) obj;
                return true;

        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (kind) {
            case 0: {
                ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
                // i and i2 are passed through unchanged.
                return decoder.decode(createSource, i, i2, decodeOptions);
            }
            default:
            case 1: {
                // The stream is read in full before decoding starts, so the image occupies memory
                // once as raw bytes.
                ByteBuffer streamBuffer = FileBufferUtils.readStream((InputStream) obj);
                ImageDecoder.Source createSource2 = ImageDecoder.createSource(streamBuffer);
                return decoder.decode(createSource2, i, i2, decodeOptions);
            }
        }
    }
}
