/*
 * ResourceTransformation for animated drawables that applies a delegate transformation to the
 * drawable's first frame. It then registers the delegate and the transformed bitmap with the
 * drawable's FrameLoader. The input resource itself is returned, so the change lives in the frame
 * loader's state. equals, hashCode and the disk cache key all defer to the delegate, so wrappers
 * around equal delegates behave as the same key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class TransformationWrapper implements ResourceTransformation {
    public final ResourceTransformation delegate;

    public TransformationWrapper(ResourceTransformation resourceTransformation) {
        // A null delegate fails here rather than at transform time.
        Preconditions2.checkNotNull(resourceTransformation, "Argument must not be null");
        this.delegate = resourceTransformation;
    }

    @Override
    public final DecodedResource transform(Context context, DecodedResource decodedResource, int width, int height) {
        // The resource must hold an AnimatedDrawable whose frame loader is a FrameLoader;
        // otherwise the casts throw.
        AnimatedDrawable drawable = (AnimatedDrawable) decodedResource.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).c;
        Bitmap bitmap = ((FrameLoader) drawable.state.frameLoader).firstFrame;
        BitmapResource bitmapResource = new BitmapResource(bitmapPool, bitmap);
        ResourceTransformation delegate = this.delegate;
        DecodedResource transformed = delegate.transform(context, bitmapResource, width, height);
        // Release the temporary first-frame resource when the delegate produced a new one
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        
        // The transformed resource must wrap a Bitmap, which becomes the bitmap for the frame
        // transformation.
        Bitmap bitmap2 = (Bitmap) transformed.get();
        ((FrameLoader) drawable.state.frameLoader).setFrameTransformation(delegate, bitmap2);
        return decodedResource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformationWrapper) {
            TransformationWrapper object = (TransformationWrapper) obj;
            return this.delegate.equals(object.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
