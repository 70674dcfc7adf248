/*
 * Draws a Y axis on a chart canvas: its tick labels, the axis line, horizontal grid lines, and
 * limit lines with their labels. Tick values from the settings' entries go into the odd slots of a
 * flat x,y array, and the transformer converts them to pixels. Labels and grid lines then read
 * only the y pixel from those slots. Rectangles, paths and point arrays are fields reused and
 * reset between draws. Grid and limit drawing save the canvas, clip to the content rectangle grown
 * by the line width, and restore it afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine$LimitLabelPosition;
import com.github.mikephil.charting.components.YAxis$AxisDependency;
import com.github.mikephil.charting.components.YAxis$YAxisLabelPosition;

import java.util.ArrayList;

public class AxisRendererBase extends BaseAxisRenderer {
    public final RectF clipRectBuffer = new RectF();
    public final RectF limitClipRect = new RectF();
    public final Path limitLinePath = new Path();
    public final Path gridPath = new Path();
    public final YAxisSettings settings;
    /**
     * Two-slot x,y buffer reused for the pixel position of each limit line in turn.
     */
    public final float[] limitPoints = new float[2];
    /**
     * Flat x,y pairs, one pair per axis entry. It is reallocated only when the entry count
     * changes, so the same array is reused across calls.
     */
    public float[] tickPositions = new float[2];

    public AxisRendererBase(ContentMatrixHelper viewPortHandler, YAxisSettings settings, ChartHolder yAxisTransformer) {
        super(viewPortHandler, yAxisTransformer, settings);
        // Allocated but never used.
        new Path();
        new RectF();
        this.settings = settings;
        // The label paint gets black 10 dp text only when a view port handler is given.
        if (viewPortHandler != null) {
            fillPaint.setColor(Color.BLACK);
            fillPaint.setTextSize(ChartUtils.convertDpToPixel(10f));

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(1f);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    public void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        YAxisSettings yAxis = this.settings;
        // Skips the first entry when the bottom label is off and the last entry when the top label
        // is off. For example, entryCount 5 with both off draws indices 1 to 3, each at y pixel
        // positions[i*2+1].
        final int from = !yAxis.drawBottomLabel ? 1 : 0;
        final int to = yAxis.drawTopLabel ? yAxis.entryCount : yAxis.entryCount - 1;

        for (int i = from; i < to; i++) {
            canvas.drawText(yAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, fillPaint);
        }
    }

    /**
     * returns the content rect grown vertically by the grid line width,
     * used to clip the grid lines
     */
    public RectF computeGridClipRect() {
        RectF contentRect = ((ContentMatrixHelper) viewPortHandler).contentRect;
        RectF clipRect = clipRectBuffer;
        clipRect.set(contentRect);
        // A negative inset grows the rectangle. A grid width of 1 turns top 10 and bottom 100 into
        // 9 and 101, so lines on the edges keep their full width.
        clipRect.inset(0.f, -this.axis.gridLineWidth);
        return clipRect;
    }

    public float[] computeTickPositions() {
        if (tickPositions.length != this.settings.entryCount * 2) {
            tickPositions = new float[this.settings.entryCount * 2];
        }
        // Only the y slots are written with entry values. The x slots are never reset, and the
        // callers here read only the y slots after conversion.
        float[] ps = tickPositions;
        for (int i = 0; i < ps.length; i += 2)
            ps[i + 1] = settings.entries[i / 2];

        transformer.pointValuesToPixel(ps);
        return ps;
    }

    public Path linePathForTick(Path gridPath, int index, float[] tickPositions) {
        ContentMatrixHelper vph = (ContentMatrixHelper) this.viewPortHandler;
        // index must be the even x slot of a pair, since the y pixel is read one slot later; the
        // line spans the full content width at that height.
        int p2y = index + 1;
        gridPath.moveTo(vph.contentRect.left, tickPositions[p2y]);
        gridPath.lineTo(vph.contentRect.right, tickPositions[p2y]);

        return gridPath;
    }

    public void drawAxisLabels(Canvas canvas) {
        ContentMatrixHelper vph = (ContentMatrixHelper) this.viewPortHandler;
        YAxisSettings yAxis = this.settings;

        if (yAxis.enabled && yAxis.drawLabelsEnabled) {
            float[] positions = computeTickPositions();

            Paint paint = fillPaint;
            paint.setTypeface(null);
            paint.setTextSize(yAxis.textSize);
            paint.setColor(yAxis.textColor);
            float labelStartOffset = yAxis.xOffset;
            // Baseline shift below each tick is the measured text height divided by 2.5 plus
            // yOffset; a height of 10 with yOffset 0 moves each label down 4 px.
            float offset = ChartUtils.calcTextHeight(paint, "") / 2.5f + yAxis.yOffset;
            YAxis$AxisDependency dependency = yAxis.axisDependency;
            YAxis$YAxisLabelPosition labelPosition = yAxis.labelPosition;
            float xPosition;
            // Outside labels sit beyond the content edge and inside labels within it, each offset
            // by xOffset. The alignment makes the text extend away from that anchor x.
            if (dependency == YAxis$AxisDependency.LEFT) {
                if (labelPosition == YAxis$YAxisLabelPosition.OUTSIDE_CHART) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    xPosition = vph.contentRect.left - labelStartOffset;
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    xPosition = vph.contentRect.left + labelStartOffset;
                }
            } else {
                if (labelPosition == YAxis$YAxisLabelPosition.OUTSIDE_CHART) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    xPosition = vph.contentRect.right + labelStartOffset;
                } else {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    xPosition = vph.contentRect.right - labelStartOffset;
                }
            }
            drawLabels(canvas, xPosition, positions, offset);
        }
    }

    public void drawAxisLine(Canvas canvas) {
        ContentMatrixHelper vph = (ContentMatrixHelper) this.viewPortHandler;
        YAxisSettings yAxis = this.settings;

        // The line is drawn on the left content edge for a left-dependent axis and on the right
        // edge otherwise.
        if (yAxis.enabled && yAxis.drawAxisLineEnabled) {
            axisPaint.setColor(yAxis.axisLineColor);
            axisPaint.setStrokeWidth(yAxis.axisLineWidth);
            if (yAxis.axisDependency == YAxis$AxisDependency.LEFT) {
                canvas.drawLine(vph.contentRect.left, vph.contentRect.top, vph.contentRect.left, vph.contentRect.bottom, axisPaint);
            } else {
                canvas.drawLine(vph.contentRect.right, vph.contentRect.top, vph.contentRect.right, vph.contentRect.bottom, axisPaint);
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        YAxisSettings yAxis = this.settings;
        if (!yAxis.enabled) {
            return;
        }

        if (yAxis.drawGridLinesEnabled) {
            // The save count lets restoreToCount remove the clip afterwards, so later drawing is
            // not limited to the grid area.
            int clip = canvas.save();
            canvas.clipRect(computeGridClipRect());

            float[] positions = computeTickPositions();

            gridPaint.setColor(yAxis.gridColor);
            gridPaint.setStrokeWidth(yAxis.gridLineWidth);
            gridPaint.setPathEffect(null);
            Path gridLinePath = this.gridPath;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i += 2) {
                canvas.drawPath(linePathForTick(gridLinePath, i, positions), gridPaint);
                // Resetting after each drawPath keeps every call to a single line instead of
                // redrawing all earlier lines on top.
                gridLinePath.reset();
            }
            canvas.restoreToCount(clip);
        }
    }

    public void drawLimitLines(Canvas canvas) {
        ArrayList<LimitLineModel> limitLines = settings.limitLines;
        // A null or empty list draws nothing and touches no canvas state.
        if (limitLines == null || limitLines.size() <= 0) {
            return;
        }

        float[] pts = limitPoints;
        // Only pts[1] is set for each line. pts[0] is cleared once here, and the x pixel it
        // becomes is never read.
        pts[0] = 0f;
        pts[1] = 0f;
        Path limitLinePath = this.limitLinePath;
        limitLinePath.reset();
        ContentMatrixHelper vph = (ContentMatrixHelper) this.viewPortHandler;

        for (int i = 0; i < limitLines.size(); i++) {
            LimitLineModel l = limitLines.get(i);
            // Disabled lines are skipped before any save, so there is nothing to restore for them.
            if (!l.enabled)
                continue;
            // Each enabled line gets its own save, its own clip grown by its line width, and a
            // matching restore at the end of the iteration.
            int clipRestoreCount = canvas.save();
            RectF clipRect = vph.contentRect;
            RectF redrawRegion = vph.contentRect;
            RectF rect = limitClipRect;
            rect.set(clipRect);
            rect.inset(0.f, -l.lineWidth);
            canvas.clipRect(rect);
            Paint.Style originalStyle = Paint.Style.STROKE;
            Paint.Style style = originalStyle;
            Paint paint = labelPaint;
            paint.setStyle(style);
            paint.setColor(l.lineColor);
            paint.setStrokeWidth(l.lineWidth);
            paint.setPathEffect(l.dashPathEffect);
            pts[1] = l.limit;
            transformer.pointValuesToPixel(pts);
            limitLinePath.moveTo(redrawRegion.left, pts[1]);
            limitLinePath.lineTo(redrawRegion.right, pts[1]);
            canvas.drawPath(limitLinePath, paint);
            // Cleared so the next limit line's path does not also contain this one.
            limitLinePath.reset();
            String label = l.label;
            // A label is drawn only when it is non-null and non-empty. The same paint is switched
            // from the line stroke to the line's text style.
            if (label != null && !label.equals("")) {
                paint.setStyle(l.style);
                paint.setPathEffect(null);
                paint.setColor(l.textColor);
                paint.setTypeface(null);
                paint.setStrokeWidth(0.5f);
                paint.setTextSize(l.textSize);

                float labelLineHeight = ChartUtils.calcTextHeight(paint, label);
                float xOffset = ChartUtils.convertDpToPixel(4f) + l.xOffset;
                // With lineWidth 1, text height 10 and yOffset 2, this gives 13. Top positions
                // then put the baseline at y-3, just above the line, and bottom positions put it
                // at y+13, below the line.
                float yOffset = l.lineWidth + labelLineHeight + l.yOffset;
                LimitLine$LimitLabelPosition position = l.labelPosition;
                if (position == LimitLine$LimitLabelPosition.RIGHT_TOP) {
                    float x = redrawRegion.right - xOffset;
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, x, pts[1] - yOffset + labelLineHeight, paint);
                } else if (position == LimitLine$LimitLabelPosition.RIGHT_BOTTOM) {
                    float x = redrawRegion.right - xOffset;
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, x, pts[1] + yOffset, paint);
                } else if (position == LimitLine$LimitLabelPosition.LEFT_TOP) {
                    float x = redrawRegion.left + xOffset;
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, x, pts[1] - yOffset + labelLineHeight, paint);
                } else {
                    float x = redrawRegion.left + xOffset;
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, x, pts[1] + yOffset, paint);
                }
            }
            canvas.restoreToCount(clipRestoreCount);
        }
    }
}
