/*
 * Singleton ResourceTransformation that leaves resources untouched. transform returns the same
 * resource whatever the target width and height. updateDiskCacheKey writes nothing into the
 * digest, so applying this transformation does not change cache keys.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {

    public static final IdentityTransformation INSTANCE;

    static {
        IdentityTransformation identityTransformation = new IdentityTransformation();
        INSTANCE = identityTransformation;
    }

    @Override
    public final DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) { }

}
