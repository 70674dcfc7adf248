/*
 * Public border settings with defaults; color is fixed black, and radius is 10 dp converted to
 * pixels by ChartUtils.dpToPx.
 */
package unnamed;

import android.graphics.Color;

public abstract class BorderStyle {

    public final int color = Color.BLACK;
    public boolean enabled = true;
    public float strokeWidth = 5f;
    public float dashLength = 5f;
    public float radius = ChartUtils.dpToPx(10f);
}
