/*
 * Renders an axis in one of two ways, chosen by the constructor's mode. In mode 0 the axis values
 * run vertically: entries and limit values go into the y slot of point pairs, the transformer maps
 * them to pixels, and they are drawn as horizontal grid lines, horizontal limit lines and labels
 * beside the left or right edge of the content rectangle. Any other mode defers to the base class,
 * except that it draws no limit lines and reads the chart field as a radar chart when drawing
 * labels. The inherited paints, rectangles and point buffer are reset and reused on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;

import java.util.ArrayList;

public final class ChartAxisRenderer extends AxisRendererBase {
    // Holds the limit-line path in mode 0 and the radar chart otherwise.
    public Object chart;
    /**
     * 0 selects the vertical value layout, and any other value takes each method's default branch.
     */
    public final int mode;

    public ChartAxisRenderer(ContentMatrixHelper viewPortHandler, AxisSettings xAxis, AutoBlackBinding trans, int mode) {
        super(viewPortHandler, xAxis, trans);
        this.mode = mode;
    }

    private final void drawLabelPlaceholder(Canvas canvas) {
    }

    /**
     * In mode 0, the given range is replaced by the values at the bottom-left and top-left pixels
     * of the content rectangle, so the bottom edge gives minY and the top edge gives maxY. This
     * happens only when the content is wider than 10 pixels and the viewport's isHeightFitting
     * check is false; otherwise the caller's range goes to setLinePoints unchanged.
     */
    @Override // unnamed.AxisRendererBase
    public void computeLinePoints(float minY, float maxY) {
        switch (mode) {
            case 0: {
                RectF contentRect = ((ContentMatrixHelper) this.viewport).contentRect;
                RectF contentRect2 = ((ContentMatrixHelper) this.viewport).contentRect;
                if (contentRect.width() > 10.0f && !((ContentMatrixHelper) this.viewport).isHeightFitting()) {
                    PixelPoint p1 = this.transformer.pixelToValue(contentRect2.left, contentRect2.bottom);
                    PixelPoint p2 = this.transformer.pixelToValue(contentRect2.left, contentRect2.top);
                    minY = (float) p1.y;
                    maxY = (float) p2.y;
                    // The pooled points are handed back only after their y values have been copied
                    // out.
                    PixelPoint.recycle(p1);
                    PixelPoint.recycle(p2);
                }
                setLinePoints(minY, maxY);
                return;
            }
            default:
                super.computeLinePoints(minY, maxY);
                return;
        }
    }

    /**
     * In mode 0, the content rectangle is copied into the reused gridRect and grown by the axis
     * padding above and below. For example, top 10, bottom 110 and padding 2 give 8 to 112. The
     * same gridRect object is returned on every call, so a caller must not keep it across calls.
     */
    @Override // unnamed.AxisRendererBase
    public RectF getGridClippingRect() {
        switch (mode) {
            case 0: {
                RectF rect = ((ContentMatrixHelper) this.viewport).contentRect;
                RectF rect2 = this.gridRect;
                rect2.set(rect);
                rect2.inset(0.0f, -this.config.padding);
                return rect2;
            }
            default:
                return super.getGridClippingRect();
        }
    }

    /**
     * In mode 0, labelWidth is xOffset times 3.5 plus the rotated label width, truncated to an
     * int. labelHeight is the rotated height, rounded. For example, xOffset 4 and rotated width
     * 30.6 give 44.6, which is stored as 44, and a rotated height of 12.5 is stored as 13.
     */
    @Override // unnamed.AxisRendererBase
    public void computeLabelSize() {
        switch (mode) {
            case 0: {
                AxisSettings axis = this.axis;
                Paint paint = this.textPaint;
                // The typeface and size are set before measuring, the same way drawAxisLabels sets
                // them, so the measured size matches the drawn text.
                paint.setTypeface(null);
                paint.setTextSize(axis.textSize);
                FloatSize labelSize = ChartMetrics.calcTextSize(paint, axis.getLongestLabel());
                float labelWidth = labelSize.width;
                float paddedWidth = (int) (axis.xOffset * 3.5f + labelWidth);
                float labelHeight = labelSize.height;
                FloatSize rotatedSize = ChartMetrics.getSizeOfRotatedRectangle(labelWidth, labelHeight);
                Math.round(paddedWidth);
                Math.round(labelHeight);
                axis.labelWidth = (int) (axis.xOffset * 3.5f + rotatedSize.width);
                axis.labelHeight = Math.round(rotatedSize.height);
                // The pooled size goes back only after both of its dimensions have been copied
                // into the axis.
                FloatSize.pool.recycle(rotatedSize);
                return;
            }
            default:
                super.computeLabelSize();
                return;
        }
    }

    /**
     * In mode 0, one (x, y) pair is built per entry, with x left at 0 and the entry value in y.
     * All pairs are converted to pixels in one call. With three entries the array has six slots,
     * and the values sit at indexes 1, 3 and 5. Pair index i2 maps back to entry i2 / 2, and the
     * label is formatted from that raw value rather than from the pixel.
     */
    @Override // unnamed.AxisRendererBase
    public void drawLabels(Canvas canvas, float positionX, PooledPointF anchor) {
        switch (mode) {
            case 0: {
                AxisConfig axis = this.axis;
                int size = axis.entryCount * 2;
                float[] positions = new float[size];
                for (int i = 0; i < size; i += 2) {
                    positions[i + 1] = axis.entries[i / 2];
                }
                this.transformer.pointValuesToPixel(positions);
                int i2 = 0;
                while (i2 < size) {
                    float y = positions[i2 + 1];
                    if (((ContentMatrixHelper) this.viewport).isYVisible(y)) {
                        String lableName = axis.getValueFormatter().format(axis.entries[i2 / 2]);
                        drawLabel(canvas, lableName, positionX, y, anchor);
                    }
                    i2 += 2;
                }
                return;
            }
            default:
                super.drawLabels(canvas, positionX, anchor);
                return;
        }
    }

    /**
     * In mode 0, x is ignored and one horizontal line is drawn across the content width at pixel
     * y. The path is then reset so it is empty for its next use.
     */
    @Override // unnamed.AxisRendererBase
    public void drawGridLine(Canvas canvas, float x, float y, Path gridLinePath) {
        switch (mode) {
            case 0: {
                ContentMatrixHelper viewport = (ContentMatrixHelper) this.viewport;
                gridLinePath.moveTo(viewport.contentRect.right, y);
                gridLinePath.lineTo(viewport.contentRect.left, y);
                canvas.drawPath(gridLinePath, this.gridPaint);
                gridLinePath.reset();
                return;
            }
            default:
                super.drawGridLine(canvas, x, y, gridLinePath);
                return;
        }
    }

    /**
     * In mode 0, the axis line is vertical. TOP and TOP_INSIDE draw it on the right edge, BOTTOM
     * and BOTTOM_INSIDE on the left edge, and BOTH_SIDED on both edges. Any other position draws
     * nothing, and nothing at all is drawn unless both the axis and its line are enabled.
     */
    @Override // unnamed.AxisRendererBase
    public void drawAxisLine(Canvas canvas) {
        switch (mode) {
            case 0: {
                ContentMatrixHelper viewport = (ContentMatrixHelper) this.viewport;
                AxisSettings axis = this.axis;
                boolean drawAxisLine = axis.drawAxisLineEnabled;
                XAxis.XAxisPosition position = axis.position;
                if (drawAxisLine && axis.enabled) {
                    int axisLineColor = axis.axisLineColor;
                    Paint paint = this.axisLinePaint;
                    paint.setColor(axisLineColor);
                    paint.setStrokeWidth(axis.axisLineWidth);
                    if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE || position == XAxis.XAxisPosition.BOTH_SIDED) {
                        RectF contentRect = viewport.contentRect;
                        canvas.drawLine(contentRect.right, contentRect.top, contentRect.right, contentRect.bottom, paint);
                    }
                    if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE || position == XAxis.XAxisPosition.BOTH_SIDED) {
                        RectF contentRect = viewport.contentRect;
                        canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, paint);
                    }
                }
                return;
            }
            default:
                super.drawAxisLine(canvas);
                return;
        }
    }

    /**
     * In mode 0, each enabled limit line is drawn as a horizontal stroke at the pixel height of
     * its value, followed by its label if the label is non-empty. Any other mode draws nothing.
     */
    @Override // unnamed.AxisRendererBase
    public final void drawLimitLines(Canvas canvas) {
        switch (mode) {
            case 0: {
                ContentMatrixHelper viewport = (ContentMatrixHelper) this.viewport;
                ArrayList limitLines = this.axis.limitLines;
                if (limitLines != null && limitLines.size() > 0) {
                    float[] position = this.linePoints;
                    position[0] = 0.0f;
                    position[1] = 0.0f;
                    Path limitLinePath = (Path) this.chart;
                    limitLinePath.reset();
                    for (int i = 0; i < limitLines.size(); i++) {
                        LimitLineModel l = (LimitLineModel) limitLines.get(i);
                        if (l.enabled) {
                            // Each line gets its own save and clip, restored at the end of its
                            // pass, so the clip does not carry over to the next line. The clip is
                            // the content rectangle grown by the line width above and below.
                            int clipRestoreCount = canvas.save();
                            RectF contentRect = viewport.contentRect;
                            RectF contentRect2 = viewport.contentRect;
                            RectF clipRect = this.clipRect;
                            clipRect.set(contentRect);
                            clipRect.inset(0.0f, -l.lineWidth);
                            canvas.clipRect(clipRect);
                            Paint limitPaint = this.limitPaint;
                            limitPaint.setStyle(Paint.Style.STROKE);
                            limitPaint.setColor(l.lineColor);
                            limitPaint.setStrokeWidth(l.lineWidth);
                            limitPaint.setPathEffect(l.dashPathEffect);
                            // The limit value is written into the y slot before every conversion
                            // because the conversion overwrites the array in place.
                            position[1] = l.limit;
                            this.transformer.pointValuesToPixel(position);
                            limitLinePath.moveTo(contentRect2.left, position[1]);
                            limitLinePath.lineTo(contentRect2.right, position[1]);
                            canvas.drawPath(limitLinePath, limitPaint);
                            limitLinePath.reset();
                            String label = l.label;
                            if (label != null && !label.equals("")) {
                                // The text uses the line's text style, no dash effect and a 0.5
                                // stroke, replacing the settings used to draw the line itself.
                                limitPaint.setStyle(l.textStyle);
                                limitPaint.setPathEffect(null);
                                limitPaint.setColor(l.textColor);
                                limitPaint.setStrokeWidth(0.5f);
                                limitPaint.setTextSize(l.textSize);
                                float labelLineHeight = ChartMetrics.calcTextSize(limitPaint, label).height;
                                // The top positions add the text height back, so the baseline sits
                                // lineWidth plus yOffset above the line. For example, a line at
                                // 200 with width 2 and yOffset 3 puts a top label's baseline at
                                // 195. The bottom positions put it at 200 + 2 + text height + 3.
                                float xOffset = ChartMetrics.convertDpToPixel(4.0f) + l.xOffset;
                                float yOffset = l.lineWidth + labelLineHeight + l.yOffset;
                                LimitLine.LimitLabelPosition labelPosition = l.labelPosition;
                                if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                                    limitPaint.setTextAlign(Paint.Align.RIGHT);
                                    canvas.drawText(label, contentRect2.right - xOffset, (position[1] - yOffset) + labelLineHeight, limitPaint);
                                } else if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                                    limitPaint.setTextAlign(Paint.Align.RIGHT);
                                    canvas.drawText(label, contentRect2.right - xOffset, position[1] + yOffset, limitPaint);
                                } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP) {
                                    limitPaint.setTextAlign(Paint.Align.LEFT);
                                    canvas.drawText(label, contentRect2.left + xOffset, (position[1] - yOffset) + labelLineHeight, limitPaint);
                                } else {
                                    limitPaint.setTextAlign(Paint.Align.LEFT);
                                    canvas.drawText(label, contentRect2.left + xOffset, position[1] + yOffset, limitPaint);
                                }
                            }
                            canvas.restoreToCount(clipRestoreCount);
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * In mode 0, labels are drawn with a pooled anchor whose y is 0.5. TOP places them at the
     * right edge plus xOffset with anchor x 0. TOP_INSIDE uses the right edge minus xOffset,
     * BOTTOM the left edge minus xOffset and BOTTOM_INSIDE the left edge plus xOffset, each with
     * anchor x 1. Any other position, such as BOTH_SIDED, draws the full label set twice, once on
     * each side.
     */
    @Override // unnamed.AxisRendererBase
    public final void drawAxisLabels(Canvas canvas) {
        switch (mode) {
            case 0: {
                ContentMatrixHelper viewport = (ContentMatrixHelper) this.viewport;
                AxisSettings axis = this.axis;
                if (axis.enabled && axis.drawLabelsEnabled) {
                    float xOffset = axis.xOffset;
                    Paint paint = this.textPaint;
                    paint.setTypeface(null);
                    paint.setTextSize(axis.textSize);
                    paint.setColor(axis.textColor);
                    PooledPointF anchor = PooledPointF.obtain(0.0f, 0.0f);
                    XAxis.XAxisPosition position = axis.position;
                    if (position == XAxis.XAxisPosition.TOP) {
                        anchor.x = 0.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.right + xOffset, anchor);
                    } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                        anchor.x = 1.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.right - xOffset, anchor);
                    } else if (position == XAxis.XAxisPosition.BOTTOM) {
                        anchor.x = 1.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.left - xOffset, anchor);
                    } else if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        anchor.x = 1.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.left + xOffset, anchor);
                    } else {
                        anchor.x = 0.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.right + xOffset, anchor);
                        anchor.x = 1.0f;
                        anchor.y = 0.5f;
                        drawLabels(canvas, viewport.contentRect.left - xOffset, anchor);
                    }
                    // The anchor goes back to the pool only after every drawLabels call that uses
                    // it has finished.
                    PooledPointF.recycle(anchor);
                }
                return;
            }
            default: {
                RadarChart radarChart = (RadarChart) this.chart;
                AxisSettings axis = this.axis;
                if (axis.enabled && axis.drawLabelsEnabled) {
                    PooledPointF.obtain(0.5f, 0.25f);
                    Paint paint = this.textPaint;
                    paint.setTypeface(null);
                    paint.setTextSize(axis.textSize);
                    paint.setColor(axis.textColor);
                    radarChart.getSliceAngle();
                    radarChart.getFactor();
                    radarChart.getCenterOffsets();
                    PooledPointF.obtain(0.0f, 0.0f);
                    radarChart.getData().getClass();
                    // The chart data is not of the type this renderer expects.
                    throw new ClassCastException();
                }
                return;
            }
        }
    }
}
