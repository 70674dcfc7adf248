/*
 * Decodes a model into a resource in one of three ways, chosen by kind. Kind 0 delegates to
 * another loader and wraps a non-null result in a BitmapResource with the held Resources. Kind 1
 * loads android.resource URIs through a UriLoader and turns the drawable into a bitmap via
 * BitmapDrawing and the held BitmapStore. Any other kind decodes an InputStream with a Decoder2
 * after wrapping it in buffering, error-tracking and limiting streams. handles() follows the same
 * split.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class StreamResourceDecoder implements ModelLoader2 {
    public final int kind;
    public final Object delegate;
    public final Object context;

    public StreamResourceDecoder(int kind, Object delegate, Object context) {
        this.kind = kind;
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Fixes kind 0, storing resources in context and the inner loader in delegate.
     */
    public StreamResourceDecoder(Resources resources, ModelLoader2 resourceDecoder) {
        this.kind = 0;
        this.context = resources;
        this.delegate = resourceDecoder;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions option) throws IOException {
        int kind = this.kind;
        boolean ownsStream;
        if (kind != 0) {
            if (kind != 1) {
                BitmapResource result;
                com.bumptech.glide.load.resource.bitmap.a bufferedStream;
                InputStream inputStream = (InputStream) obj;
                // An already-buffered stream is reused and not owned. Only a stream created here
                // is passed to i() after decoding.
                if (inputStream instanceof com.bumptech.glide.load.resource.bitmap.a) {
                    bufferedStream = (com.bumptech.glide.load.resource.bitmap.a) inputStream;
                    ownsStream = false;
                } else {
                    bufferedStream = new com.bumptech.glide.load.resource.bitmap.a(inputStream, (BufferPool) this.context);
                    ownsStream = true;
                }
                // Tracking streams are pooled in a shared deque, guarded by synchronizing on it.
                // An empty pool makes poll return null, so a new one is created.
                ArrayDeque arrayDeque = ErrorTrackingStream.POOL;
                ErrorTrackingStream trackingStream;
                synchronized (arrayDeque) {
                    trackingStream = (ErrorTrackingStream) arrayDeque.poll();
                }
                if (trackingStream == null) {
                    trackingStream = new ErrorTrackingStream();
                }
                trackingStream.wrapped = bufferedStream;
                LimitedInputStream2 limitedInputStream = new LimitedInputStream2(trackingStream);
                ExistView existView = new ExistView(12, bufferedStream, trackingStream);
                try {
                    Decoder2 decoder2 = (Decoder2) this.delegate;
                    result = decoder2.decode(new GroupItemBinding(limitedInputStream, decoder2.sourceConfig, decoder2.sourcePool), width, height, option, existView);
                } catch (Throwable error) {
                    trackingStream.exception = null;
                    trackingStream.wrapped = null;
                    synchronized (arrayDeque) {
                        arrayDeque.offer(trackingStream);
                    }
                    if (ownsStream) {
                        bufferedStream.i();
                    }
                    throw error;
                }
                // Clearing exception and wrapped before returning the stream to the pool keeps the
                // next decode from seeing this stream or error.
                trackingStream.exception = null;
                trackingStream.wrapped = null;
                synchronized (arrayDeque) {
                    arrayDeque.offer(trackingStream);
                }
                if (ownsStream) {
                    bufferedStream.i();
                }
                return result;
            }
            DecodedResource load = ((UriLoader) this.delegate).load((Uri) obj, option);
            // A null load means the URI was not decoded, so null is returned instead of a
            // converted drawable.
            if (load == null) {
                return null;
            }
            return BitmapDrawing.convert((BitmapStore) this.context, (Drawable) ((DrawableResourceWrapper) load).get(), width, height);
        }
        DecodedResource decoded = ((ModelLoader2) this.delegate).decode(obj, width, height, option);
        if (decoded == null) {
            return null;
        }
        return new BitmapResource((Resources) this.context, decoded);
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions option) throws IOException {
        switch (this.kind) {
            case 0:
                return ((ModelLoader2) this.delegate).handles(obj, option);
            case 1:
                // Only URIs with the "android.resource" scheme are accepted; a "content" URI
                // returns false.
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                // Stream decoding claims every input.
                return true;
        }
    }
}
