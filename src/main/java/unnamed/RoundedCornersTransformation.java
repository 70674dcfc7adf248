/*
 * Bitmap transformation that redraws a bitmap with rounded corners of a fixed radius. It draws
 * into a bitmap taken from the pool. Equality, hash and disk cache key depend only on the radius,
 * so two instances with the same radius share cache entries.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Identifier bytes fed to the cache key, encoded with Key.CHARSET.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        // Zero and negative radii are rejected when the object is built.
        Preconditions2.checkArgument("roundingRadius must be greater than 0.", radius > 0);
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation roundedCornersTransformation = (RoundedCornersTransformation) obj;
        return this.radius == roundedCornersTransformation.radius;
    }

    @Override
    public final int hashCode() {
        // Nests two combineHash calls, the radius with 17 and then that result with a fixed seed,
        // so the hash follows radius just as equals does.
        return Constants.combineHash(-569625254, Constants.combineHash(this.radius, 17));
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // ByteBuffer writes big-endian, so a radius of 16 adds the bytes 00 00 00 10 after the ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapUtils.PAINT;
        int radius = this.radius;
        Preconditions2.checkArgument("roundingRadius must be greater than 0.", radius > 0);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // A half-float source keeps RGBA_F16 and every other config becomes ARGB_8888, so the
        // output always has an alpha channel for the transparent corners.
        if (!config.equals(bitmap.getConfig())) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap source = BitmapUtils.prepareSource(bitmapPool, bitmap);
        // The output takes the prepared source's size, not outWidth and outHeight.
        Bitmap result = bitmapPool.get(source.getWidth(), source.getHeight(), config);
        result.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight());
        Lock lock = BitmapUtils.CANVAS_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clearing to transparent first means the area outside the rounded rect has no color,
            // whatever the pooled bitmap held before.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint2);
            // Detaches the bitmap from the canvas while the lock is still held; unlock sits in
            // finally so a drawing error cannot leave CANVAS_LOCK taken.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // An intermediate copy made by prepareSource goes back to the pool, while the caller's own
        // bitmap is never put there.
        if (!source.equals(bitmap)) {
            bitmapPool.put(source);
        }
        return result;
    }
}
