/*
 * Renders a chart axis whose behaviour depends on a mode fixed at construction, and every
 * overridden method falls back to AxisRendererBase for the cases it does not handle. Mode 0 lays
 * the axis out horizontally across the content rectangle: labels go above or below it, and grid
 * and limit lines run vertically from top to bottom. Mode 1 computes tick values its own way and
 * draws labels around a RadarChart held in extra. renderAxisLabels and renderLimitLines are the
 * drawing entry points; they use transformedPositions, drawYLabels and the transformer to turn
 * values into pixels. The paths, rectangles and arrays kept in fields are reused from draw to
 * draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.LimitLine$LimitLabelPosition;
import com.github.mikephil.charting.components.YAxis$AxisDependency;
import com.github.mikephil.charting.components.YAxis$YAxisLabelPosition;

import java.util.ArrayList;

public final class YAxisRenderer extends AxisRendererBase {
    /**
     * Fixed at construction and read by every overridden method to choose its branch.
     */
    public final int mode;
    public Path path;
    /**
     * Holds a reusable four-float endpoint buffer outside mode 1, and the RadarChart in mode 1.
     */
    public Object extra;

    /**
     * Every mode except 1 gets a reusable Path, a float[4] buffer in extra and left-aligned limit
     * text. Mode 1 leaves path and extra null, so extra must be set to the chart before that mode
     * draws labels.
     */
    public YAxisRenderer(AxisBounds axisBounds, YAxisSettings yAxisSettings, ValueTransformer transformer, int mode) {
        super(axisBounds, yAxisSettings, transformer);
        this.mode = mode;
        switch (mode) {
            case 1:
                break;
            default:
                new Path();
                this.path = new Path();
                this.extra = new float[4];
                limitPaint.setTextAlign(Paint.Align.LEFT);
                break;
        }
    }

    @Override
    public void computeAxis(float f, float f2) {
        switch (this.mode) {
            case 0:
                AxisBounds viewPortHandler = (AxisBounds) this.axisBounds;
                RectF rectF = viewPortHandler.contentRect;
                RectF rectF2 = viewPortHandler.contentRect;
                // When the content is taller than 10 px and zoomed in, the visible range replaces
                // the given bounds. The left and right edges at the content top are mapped back to
                // values, and their x parts become the new minimum and maximum.
                if (rectF.height() > 10.0f && !viewPortHandler.isFullyZoomedOut()) {
                    float f3 = rectF2.left;
                    float f4 = rectF2.top;
                    ValueTransformer value = this.transformer;
                    DoublePoint position = value.toValues(f3, f4);
                    DoublePoint position2 = value.toValues(rectF2.right, rectF2.top);
                    f = (float) position.x;
                    f2 = (float) position2.x;
                    // Both DoublePoints go back with recycle as soon as their x values are read.
                    DoublePoint.recycle(position);
                    DoublePoint.recycle(position2);
                }
                // Otherwise f and f2 reach computeAxisValues unchanged.
                computeAxisValues(f, f2);
                return;
            default:
                super.computeAxis(f, f2);
                return;
        }
    }

    @Override
    public void computeAxisValues(float f, float f2) {
        switch (this.mode) {
            case 1:
                AxisSettings yAxis = this.axis;
                int size = yAxis.labelCount;
                double abs = Math.abs(f2 - f);
                // With no labels, or an empty or infinite range, the axis is left with no entries,
                // so the step computation below never runs on such input.
                if (size == 0 || abs <= 0.0d || Double.isInfinite(abs)) {
                    yAxis.entries = new float[0];
                    yAxis.entryCount = 0;
                    return;
                }
                // Take a range of 0 to 100 with 5 labels: the raw step is 20. If rounding keeps
                // 20, the magnitude i is 10, and 20 / 10 = 2 is not above 5, so the step stays 20.
                double y = ChartUtils.roundToSignificant(abs / size);
                double i = ChartUtils.roundToSignificant(Math.pow(10.0d, (int) Math.log10(y)));
                // A step more than five times its power of ten is replaced by ten times that
                // power; for example, 70 with magnitude 10 becomes 100.
                if (((int) (y / i)) > 5) {
                    y = Math.floor(i * 10.0d);
                }
                int i2 = 0;
                // d is the first multiple of the step at or above f, and e is the value nextUp
                // returns for the last multiple at or below f2. In the example they are 0 and the
                // value for 100, so the loop counts the 6 multiples from 0 to 100.
                double d = y == 0.0d ? 0.0d : Math.ceil(f / y) * y;
                double e = y == 0.0d ? 0.0d : ChartUtils.nextUp(Math.floor(f2 / y) * y);
                if (y != 0.0d) {
                    for (double d2 = d; d2 <= e; d2 += y) {
                        i2++;
                    }
                }
                // One entry more than the counted multiples is written, so the last entry lies a
                // step above the top multiple. In the example that adds 120, which then becomes
                // axisMaximum.
                int i3 = i2 + 1;
                yAxis.entryCount = i3;
                // The array only grows; entryCount, not its length, tells how many entries are
                // valid.
                if (yAxis.entries.length < i3) {
                    yAxis.entries = new float[i3];
                }
                for (int i4 = 0; i4 < i3; i4++) {
                    // Since -0.0 == 0.0 holds in Java, this stores positive zero in place of a
                    // negative zero.
                    if (d == 0.0d) {
                        d = 0.0d;
                    }
                    yAxis.entries[i4] = (float) d;
                    d += y;
                }
                // Steps below 1 take their decimals from their order of magnitude: 0.25 gives
                // ceil(0.60) = 1 and 0.05 gives ceil(1.30) = 2.
                if (y < 1.0d) {
                    yAxis.decimals = (int) Math.ceil(-Math.log10(y));
                } else {
                    yAxis.decimals = 0;
                }
                float[] fArr = yAxis.entries;
                float f3 = fArr[0];
                yAxis.axisMinimum = f3;
                yAxis.axisMaximum = fArr[i2];
                yAxis.axisRange = Math.abs(yAxis.axisMaximum - f3);
                return;
            default:
                super.computeAxisValues(f, f2);
                return;
        }
    }

    /**
     * Mode 0 draws every label on one baseline at f - f2 and takes each x from the even slots of
     * fArr. With 6 entries, drawBottomEntry off and drawTopEntry on, indexes 1 to 5 are drawn.
     */
    @Override
    public void drawYLabels(Canvas canvas, float f, float[] fArr, float f2) {
        switch (this.mode) {
            case 0:
                YAxisSettings axis = this.settings;
                // Throws a NullPointerException at this point if settings is null.
                axis.getClass();
                int i = axis.entryCount;
                int i2 = !axis.drawBottomEntry ? 1 : 0;
                int i3 = axis.drawTopEntry ? i : i - 1;
                Paint paint = this.labelPaint;
                paint.setTypeface(null);
                paint.setTextSize(axis.textSize);
                paint.setColor(axis.textColor);
                while (i2 < i3) {
                    canvas.drawText(axis.formattedLabel(i2), fArr[i2 * 2], f - f2, paint);
                    i2++;
                }
                return;
            default:
                super.drawYLabels(canvas, f, fArr, f2);
                return;
        }
    }

    /**
     * Mode 0 widens the content rectangle by the grid line width on the left and right only, so
     * lines at those edges keep their full width. The shared clipRectBuffer is overwritten on
     * every call.
     */
    @Override
    public RectF gridClippingRect() {
        switch (this.mode) {
            case 0:
                RectF rectF = ((AxisBounds) this.axisBounds).contentRect;
                RectF rectF2 = this.clipRectBuffer;
                rectF2.set(rectF);
                rectF2.inset(-this.axis.gridLineWidth, 0.0f);
                return rectF2;
            default:
                return super.gridClippingRect();
        }
    }

    /**
     * Mode 0 puts each entry value into the x slot of a pair and maps the pairs to pixels in
     * place. The array is reallocated only when the entry count changes. The y slots are not set
     * here; drawYLabels and linePath read only the x slots.
     */
    @Override
    public float[] transformedPositions() {
        switch (this.mode) {
            case 0:
                int length = this.tickPositions.length;
                YAxisSettings axis = this.settings;
                int i = axis.entryCount;
                if (length != i * 2) {
                    this.tickPositions = new float[i * 2];
                }
                float[] fArr = this.tickPositions;
                for (int i2 = 0; i2 < fArr.length; i2 += 2) {
                    fArr[i2] = axis.entries[i2 / 2];
                }
                this.transformer.toPixels(fArr);
                return fArr;
            default:
                return super.transformedPositions();
        }
    }

    /**
     * Mode 0 grid lines are vertical, running from the content top to the content bottom at the x
     * stored in fArr[i].
     */
    @Override
    public Path linePath(Path path, int i, float[] fArr) {
        switch (this.mode) {
            case 0:
                float f = fArr[i];
                AxisBounds viewPortHandler = (AxisBounds) this.axisBounds;
                path.moveTo(f, viewPortHandler.contentRect.top);
                path.lineTo(fArr[i], viewPortHandler.contentRect.bottom);
                return path;
            default:
                super.linePath(path, i, fArr);
                return path;
        }
    }

    @Override
    public final void renderAxisLabels(Canvas canvas) {
        int i = this.mode;
        YAxisSettings yAxis = this.settings;
        Paint paint = this.labelPaint;
        switch (i) {
            case 0:
                AxisBounds viewPortHandler = (AxisBounds) this.axisBounds;
                if (yAxis.enabled && yAxis.drawLabels) {
                    float[] e = transformedPositions();
                    paint.setTypeface(null);
                    paint.setTextSize(yAxis.textSize);
                    paint.setColor(yAxis.textColor);
                    // Centre alignment puts the middle of each label on its tick's x.
                    paint.setTextAlign(Paint.Align.CENTER);
                    float c = ChartUtils.dpToPx(2.5f);
                    float a = ChartUtils.textHeight(paint, "Q");
                    YAxis$AxisDependency axisDependency = yAxis.dependency;
                    YAxis$YAxisLabelPosition yAxisLabelPosition = yAxis.labelPosition;
                    YAxis$AxisDependency axisDependency2 = YAxis$AxisDependency.LEFT;
                    YAxis$YAxisLabelPosition yAxisLabelPosition2 = YAxis$YAxisLabelPosition.OUTSIDE_CHART;
                    // For a LEFT-dependent axis the baseline is 2.5 dp above the content top.
                    // Otherwise it is the content bottom plus the height of "Q" plus 2.5 dp,
                    // because text is drawn upward from its baseline.
                    drawYLabels(canvas, axisDependency == axisDependency2 ? (yAxisLabelPosition == yAxisLabelPosition2 ? viewPortHandler.contentRect.top : viewPortHandler.contentRect.top) - c : (yAxisLabelPosition == yAxisLabelPosition2 ? viewPortHandler.contentRect.bottom : viewPortHandler.contentRect.bottom) + a + c, e, yAxis.yOffset);
                    return;
                }
                return;
            default:
                RadarChart chart = (RadarChart) this.extra;
                if (yAxis.enabled && yAxis.drawLabels) {
                    // The top and bottom entries are skipped when their flags are off, the same
                    // rule drawYLabels uses.
                    int i2 = !yAxis.drawBottomEntry ? 1 : 0;
                    int i3 = yAxis.drawTopEntry ? yAxis.entryCount : yAxis.entryCount - 1;
                    paint.setTypeface(null);
                    paint.setTextSize(yAxis.textSize);
                    paint.setColor(yAxis.textColor);
                    FloatPoint center = chart.getCenterOffsets();
                    FloatPoint pOut = FloatPoint.obtain(0.0f, 0.0f);
                    float factor = chart.getFactor();
                    for (int i4 = i2; i4 < i3; i4++) {
                        // Each label sits along the rotation angle at a distance of (entry -
                        // axisMinimum) times the chart factor, moved 10 px right. At rotation 0,
                        // entry 40 with minimum 0 and factor 2 lands 80 px right of centre, and
                        // its text starts at 90.
                        float f = (yAxis.entries[i4] - yAxis.axisMinimum) * factor;
                        float rotationAngle = chart.getRotationAngle();
                        DisplayMetrics value = ChartUtils.metrics;
                        pOut.x = (float) ((Math.cos(Math.toRadians(rotationAngle)) * f) + center.x);
                        pOut.y = (float) ((Math.sin(Math.toRadians(rotationAngle)) * f) + center.y);
                        canvas.drawText(yAxis.formattedLabel(i4), pOut.x + 10.0f, pOut.y, paint);
                    }
                    // Both points are handed back with recycle once every label is drawn.
                    FloatPoint.recycle(center);
                    FloatPoint.recycle(pOut);
                    return;
                }
                return;
        }
    }

    /**
     * The mode 0 axis line is horizontal: along the content top for a LEFT-dependent axis and
     * along the bottom otherwise, the same edge renderAxisLabels picks.
     */
    @Override
    public void renderAxisLine(Canvas canvas) {
        switch (this.mode) {
            case 0:
                AxisBounds viewPortHandler = (AxisBounds) this.axisBounds;
                YAxisSettings yAxis = this.settings;
                if (yAxis.enabled && yAxis.drawAxisLine) {
                    int i = yAxis.axisLineColor;
                    Paint paint = this.axisPaint;
                    paint.setColor(i);
                    paint.setStrokeWidth(yAxis.axisLineWidth);
                    if (yAxis.dependency == YAxis$AxisDependency.LEFT) {
                        RectF rectF = viewPortHandler.contentRect;
                        float f = rectF.left;
                        float f2 = rectF.top;
                        canvas.drawLine(f, f2, rectF.right, f2, paint);
                        return;
                    }
                    RectF rectF2 = viewPortHandler.contentRect;
                    float f3 = rectF2.left;
                    float f4 = rectF2.bottom;
                    canvas.drawLine(f3, f4, rectF2.right, f4, paint);
                    return;
                }
                return;
            default:
                super.renderAxisLine(canvas);
                return;
        }
    }

    @Override
    public final void renderLimitLines(Canvas canvas) {
        switch (this.mode) {
            case 0:
                AxisBounds viewPortHandler = (AxisBounds) this.axisBounds;
                ArrayList arrayList = this.settings.limitLines;
                // A missing or empty list draws nothing and leaves the buffer and path untouched.
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                float[] fArr = (float[]) this.extra;
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                fArr[2] = 0.0f;
                fArr[3] = 0.0f;
                Path path = this.path;
                path.reset();
                for (int i = 0; i < arrayList.size(); i++) {
                    LimitLineModel limitLine = (LimitLineModel) arrayList.get(i);
                    if (limitLine.enabled) {
                        // Each line's clip sits between save and restoreToCount, so it does not
                        // narrow anything drawn later.
                        int save = canvas.save();
                        RectF clipRectangle = viewPortHandler.contentRect;
                        RectF rectF = viewPortHandler.contentRect;
                        RectF rectF2 = this.limitClipRect;
                        rectF2.set(clipRectangle);
                        // The clip is the content widened by the line width on each side, so a
                        // line on an edge is not cut.
                        rectF2.inset(-limitLine.lineWidth, 0.0f);
                        canvas.clipRect(rectF2);
                        // Both x slots take the limit value. After toPixels only x is kept,
                        // because y is then set to the content top and bottom to make a
                        // full-height line.
                        fArr[2] = limitLine.limit;
                        fArr[0] = limitLine.limit;
                        this.transformer.toPixels(fArr);
                        fArr[1] = rectF.top;
                        fArr[3] = rectF.bottom;
                        path.moveTo(fArr[0], fArr[1]);
                        path.lineTo(fArr[2], fArr[3]);
                        Paint limitLinePaint = this.limitPaint;
                        limitLinePaint.setStyle(Paint.Style.STROKE);
                        limitLinePaint.setColor(limitLine.lineColor);
                        limitLinePaint.setPathEffect(limitLine.dashEffect);
                        limitLinePaint.setStrokeWidth(limitLine.lineWidth);
                        canvas.drawPath(path, limitLinePaint);
                        // Resetting right after drawing stops the shared path from carrying this
                        // line into the next one.
                        path.reset();
                        String str = limitLine.label;
                        if (str != null && !str.equals("")) {
                            limitLinePaint.setStyle(limitLine.textStyle);
                            limitLinePaint.setPathEffect(null);
                            limitLinePaint.setColor(limitLine.textColor);
                            limitLinePaint.setTypeface(null);
                            limitLinePaint.setStrokeWidth(0.5f);
                            limitLinePaint.setTextSize(limitLine.textSize);
                            // Text is moved sideways by the line width plus xOffset, and
                            // vertically by 2 dp plus yOffset.
                            float f = limitLine.lineWidth + limitLine.xOffset;
                            float c = ChartUtils.dpToPx(2.0f) + limitLine.yOffset;
                            LimitLine$LimitLabelPosition limitLabelPosition = limitLine.labelPosition;
                            // The top positions add the text height because text is drawn upward
                            // from its baseline, while the bottom positions sit c above the
                            // content bottom. Any position other than the three named ones falls
                            // to the right-aligned text left of the line, near the bottom.
                            if (limitLabelPosition == LimitLine$LimitLabelPosition.RIGHT_TOP) {
                                float a = ChartUtils.textHeight(limitLinePaint, str);
                                limitLinePaint.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(str, fArr[0] + f, c + rectF.top + a, limitLinePaint);
                            } else if (limitLabelPosition == LimitLine$LimitLabelPosition.RIGHT_BOTTOM) {
                                limitLinePaint.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(str, fArr[0] + f, rectF.bottom - c, limitLinePaint);
                            } else if (limitLabelPosition == LimitLine$LimitLabelPosition.LEFT_TOP) {
                                limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(str, fArr[0] - f, rectF.top + c + ChartUtils.textHeight(limitLinePaint, str), limitLinePaint);
                            } else {
                                limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(str, fArr[0] - f, rectF.bottom - c, limitLinePaint);
                            }
                        }
                        canvas.restoreToCount(save);
                    }
                }
                return;
            default:
                RadarChart chart = (RadarChart) this.extra;
                ArrayList limitLines = this.settings.limitLines;
                // A null list skips this branch entirely; an empty list only obtains and recycles
                // the two points.
                if (limitLines != null) {
                    chart.getSliceAngle();
                    chart.getFactor();
                    FloatPoint center = chart.getCenterOffsets();
                    FloatPoint pOut = FloatPoint.obtain(0.0f, 0.0f);
                    int i2 = 0;
                    while (i2 < limitLines.size()) {
                        LimitLineModel limitLine2 = (LimitLineModel) limitLines.get(i2);
                        if (!limitLine2.enabled) {
                            i2++;
                            continue;
                        }
                        int i3 = limitLine2.lineColor;
                        Paint limitLinePaint2 = this.limitPaint;
                        limitLinePaint2.setColor(i3);
                        limitLinePaint2.setPathEffect(limitLine2.dashEffect);
                        limitLinePaint2.setStrokeWidth(limitLine2.lineWidth);
                        chart.getYChartMin();
                        this.path.reset();
                        // the chart's data cannot be cast to the type this path needs
                        chart.getData().getClass();
                        throw new ClassCastException();
                    }
                    // center and pOut are handed back with recycle after the loop.
                    FloatPoint.recycle(center);
                    FloatPoint.recycle(pOut);
                }
                return;
        }
    }
}
