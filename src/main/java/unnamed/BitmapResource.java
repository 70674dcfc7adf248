/*
 * Wraps a decoded image in one of two modes chosen by the constructor. With kind 0 it holds a
 * Bitmap plus the BitmapPool it goes back to. With kind 1 it holds Resources plus an inner
 * DecodedResource, and each get wraps the inner bitmap in a BitmapDrawable. Every accessor
 * switches on kind and casts value and delegate to match, so the runtime types of those two fields
 * depend on kind. Size and recycling forward to the pool or the inner resource, and prepareForDraw
 * warms the bitmap or forwards to an inner resource that is Preparable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A {@link DecodedResource} holding either a bitmap with its pool or a wrapped bitmap resource
 * that is handed out as a {@link BitmapDrawable}.
 */
public final class BitmapResource implements DecodedResource, Preparable {
  /**
   * A Bitmap when kind is 0, a Resources when kind is 1.
   */
  public final Object value;
  /**
   * A BitmapPool when kind is 0, the wrapped DecodedResource when kind is 1.
   */
  public final Object delegate;
  // 0: bitmap with its pool, 1: resources with a wrapped bitmap resource
  public final int kind;

  public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
    kind = 0;
    Preconditions2.checkNotNull(bitmap, "Bitmap must not be null");
    this.value = bitmap;
    Preconditions2.checkNotNull(bitmapPool, "BitmapPool must not be null");
    this.delegate = bitmapPool;
  }

  public BitmapResource(Resources resources, DecodedResource decodedResource) {
      kind = 1;
    Preconditions2.checkNotNull(resources, "Argument must not be null");
    value = resources;
    Preconditions2.checkNotNull(decodedResource, "Argument must not be null");
    delegate = decodedResource;
  }

  /**
   * Returns null for a null bitmap instead of passing it on to the constructor's not-null check.
   */
  public static BitmapResource wrap(BitmapPool bitmapPool, Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    } else {
      return new BitmapResource(bitmapPool, bitmap);
    }
  }

    @Override
  public final Class getResourceClass() {
      switch (kind) {
          case 0:
              return Bitmap.class;
          default:
              return BitmapDrawable.class;
      }
  }

    @Override
  public final Object get() {
    switch (kind) {
        case 0:
            return (Bitmap) value;
        default:
            // Builds a new drawable on every call, around whatever bitmap the inner resource
            // returns at that moment.
            return new BitmapDrawable((Resources) value, (Bitmap) ((DecodedResource) delegate).get());
    }
  }

  @Override
  public final int getSize() {
      switch (kind) {
          case 0:
              // Byte count of the held bitmap as computed by Constants.
              return Constants.getBitmapByteSize((Bitmap) value);
          default:
              return ((DecodedResource) delegate).getSize();
      }
  }

  @Override
  public final void recycle() {
      switch (kind) {
          // Hands the bitmap back to the pool it was constructed with.
          case 0:
              ((BitmapPool) delegate).put((Bitmap) value);
              break;
          default:
              ((DecodedResource) delegate).recycle();
              break;
      }
  }

  @Override
  public final void prepareForDraw() {
      switch (kind) {
          case 0:
              ((Bitmap) value).prepareToDraw();
              break;
          default:
              DecodedResource current = (DecodedResource) this.delegate;
              // Only inner resources that also implement Preparable are warmed; any other inner
              // resource is skipped.
              if (current instanceof Preparable) {
                  ((Preparable) current).prepareForDraw();
              }
              break;
      }

  }
}
