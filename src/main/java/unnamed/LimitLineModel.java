/*
 * Settings for one chart limit line at a given value, with fixed defaults for width, color, fill
 * style, dash and label position.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine$LimitLabelPosition;

public final class LimitLineModel extends BorderStyle {

  public final Paint.Style style;

  public final LimitLine$LimitLabelPosition labelPosition;

  public float limit;

  public float lineWidth;

  public int lineColor;

  public DashPathEffect dashPathEffect;

  public LimitLineModel(float f) {
    this.limit = 0.0f;
    this.lineWidth = 2.0f;
    this.lineColor = Color.rgb(237, 91, 91);
    this.style = Paint.Style.FILL_AND_STROKE;
    this.dashPathEffect = null;
    this.labelPosition = LimitLine$LimitLabelPosition.RIGHT_TOP;
    // The 0 assigned earlier is overwritten here, so limit ends up equal to f.
    this.limit = f;
    this.label = "";
  }

  public final String label;
}
