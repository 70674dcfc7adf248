/*
 * Adapts a bitmap-only transformation to the generic resource transformation contract. transform
 * checks the target size and resolves the original-size marker to the bitmap's own dimensions. It
 * then hands the bitmap and a pool taken from the context to the subclass's transformBitmap, and
 * wraps any new bitmap for that pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BaseBitmapTransform implements ResourceTransformation {
   /**
    * Returning a bitmap equal to the input makes transform hand back the original resource instead
    * of wrapping a new one.
    */
   public abstract Bitmap transformBitmap(BitmapCache pool, Bitmap toTransform, int outWidth, int outHeight);

   @Override
   public final DecodedResource transform(Context context, DecodedResource resource, int outWidth, int outHeight) {
      if(Constants.isValidDimensions(outWidth, outHeight)) {
         BitmapCache pool = com.bumptech.glide.a.a(context).c;
         Bitmap toTransform = (Bitmap) resource.get();
         // Integer.MIN_VALUE marks a side to keep at its original size; for example, a width of
         // MIN_VALUE on a 640px-wide bitmap becomes 640.
         int sizeOriginal = Integer.MIN_VALUE;
         if(outWidth == sizeOriginal) {
            outWidth = toTransform.getWidth();
         }

         if(outHeight == sizeOriginal) {
            outHeight = toTransform.getHeight();
         }

         Bitmap transformed = this.transformBitmap(pool, toTransform, outWidth, outHeight);
         DecodedResource result;
         if(toTransform.equals(transformed)) {
            result = resource;
         } else {
            result = PooledBitmapResource.obtain(pool, transformed);
         }

         return result;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Cannot apply transformation on width: ");
         message.append(outWidth);
         message.append(" or height: ");
         message.append(outHeight);
         message.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
         throw new IllegalArgumentException(message.toString());
      }
   }
}
