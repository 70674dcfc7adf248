/*
 * Deferred drawing step that paints a rounded rectangle at startX, vertically centred on centerY,
 * when get is called. The corner radius is half of the float from SizeValue.toFloat(size), and the
 * rectangle spans from the origin to size. Shapes that RoundRectUtils does not report as simple go
 * through a Path. Simple ones use Canvas.drawRoundRect directly.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RoundRectDrawer
  implements ValueSupplier
{
  public final long size;
  public final int cornerRadius;
  public final Canvas canvas;
  public final Paint paint;
  public final int startX;
  public final float centerY;
  
  public RoundRectDrawer(IndentLeadingMarginSpan span, long size, int cornerRadius, Canvas canvas, Paint paint, int startX, float centerY)
  {
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.canvas = canvas;
    this.paint = paint;
    this.startX = startX;
    this.centerY = centerY;
  }
  
  @Override
  public final Object get()
  {
    long sizeValue = size;
    float half = SizeValue.toFloat(sizeValue) / 2.0F;
    // Pack the same radius into both halves of a long (x and y radius)
    long radius = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xFFFFFFFFL;
    // Bounds run from origin 0 to size, so they are then shifted to startX and centred on centerY
    // instead of being drawn where they are.
    BoundsData bounds = PackedRectUtils.createRect(0L, sizeValue);
    RoundRect roundRect = new RoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, radius, radius);
    new ParamsWrapper(roundRect);
    float left = startX;
    Canvas canvas2 = canvas;
    Paint paint2 = paint;
    float centerY2 = centerY;
    // For a non-simple shape the canvas is saved, translated and restored around the path draw, so
    // the translation does not reach later drawing on the same canvas.
    if (!RoundRectUtils.isSimple(roundRect))
    {
      PathTarget path = PathFactory.create();
      PathUtils.addRoundRect(path, roundRect);
      canvas2.save();
      canvas2.translate(left, centerY2 - roundRect.getHeight() / 2.0F);
      canvas2.drawPath(path.path, paint2);
      canvas2.restore();
    }
    else
    {
      // The upper 32 bits hold the x radius; both halves were packed with the same value, so it
      // also serves as the y radius.
      float radiusX = Float.intBitsToFloat((int)(radius >> 32));
      float top = centerY2 - roundRect.getHeight() / 2.0F;
      float height = roundRect.getHeight();
      // Top and bottom lie half the height above and below centerY, so a height of 10 gives
      // centerY - 5 to centerY + 5; the right edge is the width times the cornerRadius field,
      // offset by left.
      canvas2.drawRoundRect(left, top, roundRect.getWidth() * cornerRadius + left, height / 2.0F + centerY2, radiusX, radiusX, paint2);
    }
    return Unit.INSTANCE;
  }
}
