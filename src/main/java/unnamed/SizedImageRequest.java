/*
 * Wraps an image proxy but reports its own width, height and image info. A size given at
 * construction takes precedence, and a null size falls back to the wrapped image's dimensions,
 * read once in the constructor.
 */
package unnamed;

import android.util.Size;

public final class SizedImageRequest extends ForwardingImage {
    public final ImageInfo mTransform;
    public final int mWidth;
    public final int mHeight;
    public final Object mLock = new Object();

    public SizedImageRequest(ImageProxy imageProxy, Size size, ImageInfo transform) {
        super(imageProxy);
        if (size == null) {
            this.mWidth = image.getWidth();
            this.mHeight = image.getHeight();
        } else {
            this.mWidth = size.getWidth();
            this.mHeight = size.getHeight();
        }
        this.mTransform = transform;
    }

    @Override
    public final int getHeight() {
        return this.mHeight;
    }

    @Override
    public final int getWidth() {
        return this.mWidth;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.mTransform;
    }
}
