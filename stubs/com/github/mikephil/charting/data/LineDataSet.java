// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served: entries drawn as one line.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * This width and the circle radius below are kept as given after their checks, unlike the
     * library, which converts both from dp to pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0f, Math.min(10f, width));
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            circleRadius = radius;
        }
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
