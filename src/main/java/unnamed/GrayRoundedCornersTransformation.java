/*
 * Glide transformation that draws a grayscale copy of the bitmap clipped to a rounded rectangle
 * with the given corner radius in pixels. equals, hashCode and updateDiskCacheKey together decide
 * when cached results can be reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class GrayRoundedCornersTransformation implements Transformation<Bitmap> {
    public static final byte[] ID_BYTES = "com.velveza.aimaster.util.glide.transformation.GrayRoundedCornersTransformation".getBytes(Key.CHARSET);
    public final int radius;

    public GrayRoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> decodedResource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = decodedResource.get();
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL marker; the output is still sized from the
        // source bitmap in every case.
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = bitmap.getHeight();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The pooled bitmap always uses ARGB_8888; the source config is only queried.
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (bitmap.getConfig() != null) {
            bitmap.getConfig();
        }
        Bitmap output = bitmapPool.get(width, height, config);
        output.setDensity(bitmap.getDensity());
        ColorMatrix colorMatrix = new ColorMatrix();
        // Zero saturation removes all colour, which turns the drawn bitmap gray.
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        float cornerRadius = this.radius;
        // Path.addRoundRect takes an x and a y radius for each of the four corners, so all eight
        // entries are equal for uniform corners.
        float[] radii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        Canvas canvas = new Canvas(output);
        // Clearing to transparent keeps the area outside the rounded corners see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawPath(path, paint);
        // With SRC_IN, the bitmap is kept only where the rounded path was painted, and the gray
        // filter is still applied while drawing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // A pooled bitmap that differs from the source is wrapped in a new resource so Glide can
        // recycle it; otherwise the input resource is returned.
        if (!bitmap.equals(output)) {
            return BitmapResource.obtain(output, bitmapPool);
        }
        return decodedResource;
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal exactly when their radii match, which is what lets Glide reuse
        // cached transformed bitmaps.
        return obj instanceof GrayRoundedCornersTransformation && ((GrayRoundedCornersTransformation) obj).radius == this.radius;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, because instances that are equal always share
        // it.
        return 280603005;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key comes from the class identifier bytes and the radius. Changing ID_BYTES makes
        // previously cached results unreachable.
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes; for example, 16 becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }
}
