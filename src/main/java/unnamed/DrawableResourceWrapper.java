/*
 * Wraps a non-null Drawable as a cached resource whose behavior depends on kind: 0 means an
 * AnimatedGifDrawable backed by a frame decoder, and any other value means a plain drawable. get
 * hands out a separate instance when a constant state exists, getSize estimates bytes, initialize
 * readies the current bitmap for drawing, and recycle, for kind 0 only, stops the animation and
 * returns frames and buffers to their pools.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper implements DecodedResource, Preparable {

  public final int kind;

  public final Drawable drawable;

  @Override
  public final Class getResourceClass() {
    // With kind 0 the class is fixed rather than read from the drawable, so the drawable must
    // really be an AnimatedGifDrawable.
    switch (kind) {
      case 0:
        return AnimatedGifDrawable.class;

      default:
        return drawable.getClass();
    }
  }

  @Override
  public final Drawable get() {
    Drawable current = this.drawable;
    Drawable.ConstantState constantState = current.getConstantState();
    // Returns a separate instance built from the constant state; without one, the wrapped instance
    // itself is returned.
    return constantState == null ? current : constantState.newDrawable();
  }

  @Override
  public final int getSize() {
    switch (kind) {
      case 0: {
        GifFrameState frameState = ((GifFrameState) ((AnimatedGifDrawable) this.drawable).state.frameState);
        FrameDecoder decoder = frameState.decoder;
        // Input buffer limit plus pixel bytes plus four bytes per color entry, e.g. limit 10000,
        // 4096 pixels and 256 colors give 10000 + 4096 + 1024 = 15120, before extraSize is added.
        int result = decoder.buffer.limit() + decoder.pixelBuffer.length + decoder.colorTable.length * 4;
        return result + frameState.extraSize;
      }

      default: {
        Drawable current = this.drawable;
        int intrinsicWidth = current.getIntrinsicWidth();
        // Four bytes per pixel, e.g. 100x50 gives 20000; a zero or negative product, as when
        // exactly one dimension is -1, becomes 1.
        return Math.max(1, current.getIntrinsicHeight() * intrinsicWidth * 4);
      }
    }
  }

  @Override
  public final void recycle() {
    switch (kind) {
      case 0: {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
        gifDrawable.stop();
        gifDrawable.recycled = true;
        GifFrameState frameState = (GifFrameState) gifDrawable.state.frameState;
        RequestManagerTracker tracker = frameState.requestManager;
        frameState.frameQueue.clear();
        Bitmap frame = frameState.currentFrame;
        if (frame != null) {
          // The shown frame goes back to the bitmap pool and the field is cleared so it is not
          // handed back twice.
          frameState.bitmapPool.put(frame);
          frameState.currentFrame = null;
        }

        frameState.ready = false;
        // Each frame target is untracked once and then nulled, so a later pass skips it.
        FrameTarget firstTarget = frameState.firstFrameTarget;
        if (firstTarget != null) {
          tracker.untrack(firstTarget);
          frameState.firstFrameTarget = null;
        }

        FrameTarget nextTarget = frameState.nextFrameTarget;
        if (nextTarget != null) {
          tracker.untrack(nextTarget);
          frameState.nextFrameTarget = null;
        }

        FrameTarget lastTarget = frameState.lastFrameTarget;
        if (lastTarget != null) {
          tracker.untrack(lastTarget);
          frameState.lastFrameTarget = null;
        }

        FrameDecoder decoder = frameState.decoder;
        DatabaseOpener pools = decoder.pools;
        decoder.lastBitmap = null;
        byte[] bytes = decoder.pixelBuffer;
        if (bytes != null) {
          // Arrays are handed to the pool only when one is configured; otherwise nothing is
          // returned for them.
          ArrayRecycler pixelRecycler = (ArrayRecycler) pools.arrayPool;
          if (pixelRecycler != null) {
            pixelRecycler.put(bytes);
          }
        }

        int[] colors = decoder.colorTable;
        if (colors != null) {
          ArrayRecycler colorRecycler = (ArrayRecycler) pools.arrayPool;
          if (colorRecycler != null) {
            colorRecycler.put(colors);
          }
        }

        Bitmap nextFrame = decoder.nextFrame;
        if (nextFrame != null) {
          ((BitmapRecycler) pools.bitmapPool).put(nextFrame);
        }

        decoder.nextFrame = null;
        decoder.buffer = null;
        decoder.frameSource = null;
        bytes = decoder.workBuffer;
        if (bytes != null) {
          ArrayRecycler workRecycler = (ArrayRecycler) pools.arrayPool;
          if (workRecycler != null) {
            workRecycler.put(bytes);
          }
        }

        frameState.released = true;
        return;
      }

      default:
        return;
    }
  }

  @Override
  public void initialize() {
    switch (kind) {
      // Assumes a current frame exists; a null frame here throws NullPointerException.
      case 0:
        ((GifFrameState) ((AnimatedGifDrawable) this.drawable).state.frameState).currentFrame.prepareToDraw();
        return;

      default:
        Drawable current = this.drawable;
        // Only bitmap and GIF drawables get their bitmap prepared; any other drawable is left as
        // is.
        if (current instanceof BitmapDrawable) {
          ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof AnimatedGifDrawable) {
          ((GifFrameState) ((AnimatedGifDrawable) current).state.frameState).currentFrame.prepareToDraw();
        }

        return;
    }
  }

  public DrawableResourceWrapper(Drawable drawable, int kind) {
    this.kind = kind;
    Preconditions2.checkNotNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  private final void reset() {
  }

}
