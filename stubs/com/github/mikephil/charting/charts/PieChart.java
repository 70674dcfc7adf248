// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served: a pie chart that turns its entries into slice angles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends PieRadarChartBase<PieData> {
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    /**
     * This class never reads these two flags, having no getter for them, unlike the library, where
     * the renderer draws entry labels when the second is on and shows slice values as percents
     * when the first is.
     */
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private CharSequence centerText = "";
    private int centerTextColor = 0xFF000000;
    private float centerTextSize = 12f;
    private float holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Each slice gets the share of 360 degrees that its value has of the sum. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.calcMinMax();
        PieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            drawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            total += drawAngles[i];
            absoluteAngles[i] = total;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float size = Math.min(contentWidth(), contentHeight());
        float left = contentLeft() + (contentWidth() - size) / 2f;
        float top = contentTop() + (contentHeight() - size) / 2f;
        RectF box = new RectF(left, top, left + size, top + size);
        float start = getRotationAngle();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawAngles.length; i++) {
            paint.setColor(mData.getDataSet().getColor(i));
            canvas.drawArc(box, start, drawAngles[i], true, paint);
            start += drawAngles[i];
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 2f * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), box.centerX(), box.centerY(), paint);
        }
    }

    /** The angle of each slice, in entry order, as last laid out. */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /** The angle at which each slice ends, measured from the rotation angle. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }
}
