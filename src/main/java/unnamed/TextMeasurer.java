package unnamed;

import android.text.TextPaint;

/**
 * Holds a TextPaint set to text size 10, plus one static per-thread slot shared by all instances.
 */
public final class TextMeasurer implements PaintProvider {
   public static final ThreadLocal threadCache = new ThreadLocal();
   public final TextPaint paint;

   public TextMeasurer() {
      TextPaint textPaint = new TextPaint();
      this.paint = textPaint;
      textPaint.setTextSize(10.0F);
   }
}
