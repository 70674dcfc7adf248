/*
 * Draws a bullet in the leading margin of the first line of the text the span is attached to,
 * handing bulletRadius and gapWidth packed into one long to BulletDrawer. The bullet's x is
 * widthPx minus first, clamped at 0, and its y is the midpoint of the line's top and bottom.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs

class IndentLeadingMarginSpan(
  @JvmField val bulletRadius: Float,
  @JvmField val gapWidth: Float,
  bulletsRem: Float,
  bulletColorProvide: BulletColorProvider,
  gapWidthOrListStartIndent: Float,
) : LeadingMarginSpan {
  @JvmField val first: Int
  @JvmField val rest: Int

  init {
    // Example: bulletRadius 4 and bulletsRem 6 give first 10; gapWidthOrListStartIndent 24 then
    // gives rest 14.
    first = Rounding.roundToInt(bulletRadius + bulletsRem)
    rest = Rounding.roundToInt(gapWidthOrListStartIndent) - first
  }

  override fun drawLeadingMargin(
    canvas: Canvas?,
    paint: Paint?,
    widthPx: Int,
    direction: Int,
    top: Int,
    baseline: Int,
    bottom: Int,
    text: CharSequence?,
    start: Int,
    end: Int,
    first: Boolean,
    layout: Layout?,
  ) {
    if (canvas != null) {
      val offsetTop = (top + bottom) / 2.0f
      val val_0 = widthPx - this.first
      // Example: widthPx 30 gives x 20; widthPx 8 gives -2, which is clamped to 0.
      val x = if (val_0 < 0) 0 else val_0
      // Only the line where the span begins gets a bullet. text must be a Spanned, since the cast
      // throws otherwise, and a null paint skips drawing.
      if ((text as Spanned).getSpanStart(this) == start && paint != null) {
        val originalStyle = paint.style
        val drawStyle = SolidFill.INSTANCE
        var savedAlpha: Int? = null
        if (drawStyle != SolidFill.INSTANCE) {
          throw NoWhenBranchMatchedException()
        }
        paint.style = Paint.Style.FILL
        // Both floats packed into one long, bulletRadius in the high 32 bits
        val high = bulletRadius.toRawBits().toLong()
        val size = (gapWidth.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        val drawer = BulletDrawer(this, size, direction, canvas, paint, x, offsetTop)
        if (!Float.NaN.isNaN()) {
          savedAlpha = paint.alpha
          paint.alpha = Math.rint(Float.NaN.toDouble()).toFloat().toInt()
        }
        drawer.draw()
        if (savedAlpha != null) {
          paint.alpha = savedAlpha
        }
        // Restoring the style leaves the paint as the caller passed it for the rest of the text.
        paint.style = originalStyle
      }
    }
  }

  override fun getLeadingMargin(first: Boolean): Int {
    val i = rest
    return if (i >= 0) 0 else abs(i)
  }
}
