/*
 * Line chart data set that keeps style settings as public fields with defaults. Field initializers
 * run after the super constructor and before the body, so the body's values win. For example,
 * cubicIntensity goes from 0.5 to ChartUtils.dpToPx(0.5F), and colors2 ends as a one-entry list
 * holding the same rgb(140, 234, 255) as defaultColor.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public final class StyledLineDataSet extends EntryDataSet implements LineSeriesStyle {

    public int fillColor = Color.rgb(255, 187, 115);

    public boolean drawCircles = true;

    public boolean drawCircleHole = true;

    public float cubicIntensity = 0.5F;

    public final int defaultColor;

    public int fillAlpha;
    public float lineWidth;

    public boolean stepped;

    public LineDataSet.Mode mode;
    public ArrayList colors2;

    public final int highlightColor;

    public float circleRadius;

    public final float circleHoleRadius;

    public final float dashFactor;

    public final MediaSourceHelper formatter;

    public boolean visible2;
    public Drawable fillDrawable;

    /**
     * Replaces the constructor's raw 8 with 5 dp converted to pixels.
     */
    public final void resetCircleRadius() {
        circleRadius = ChartUtils.dpToPx(5.0F);
    }

    /**
     * Sets the width to dpToPx(0), replacing the constructor's raw 2.5.
     */
    public final void resetLineWidth() {
        lineWidth = ChartUtils.dpToPx(0.0F);
    }

    public final boolean highlightEnabled2;

    public StyledLineDataSet(String label, ArrayList entries) {
        super(label, entries);
        cubicIntensity = ChartUtils.dpToPx(0.5F);
        defaultColor = Color.rgb(140, 234, 255);
        fillAlpha = 85;
        lineWidth = 2.5F;
        stepped = false;
        mode = LineDataSet.Mode.LINEAR;
        colors2 = null;
        highlightColor = -1;
        circleRadius = 8.0F;
        circleHoleRadius = 4.0F;
        dashFactor = 0.2F;
        formatter = new MediaSourceHelper();
        visible2 = true;
        highlightEnabled2 = true;
        // The list is filled after the null assignment above, so colors2 is not null once
        // construction ends.
        ArrayList list = new ArrayList<>();
        colors2 = list;
        list.clear();
        list.add(Integer.valueOf(Color.rgb(140, 234, 255)));
    }

}
