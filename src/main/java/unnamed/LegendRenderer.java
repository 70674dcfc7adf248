/*
 * Builds and draws a chart legend in two passes. computeLegend turns each data set's colours and
 * labels into LegendEntry objects, stores them on the shared LegendSettings, and measures the
 * space they need. drawLegend then reads those entries, sizes and lists to place each form and
 * label, and calls drawForm for the shapes. computeLegend must run first and on the same entries,
 * because drawing indexes calculatedLabelSizes by entry position. Both passes set the label paint
 * from the settings' text size and colour, so measured and drawn widths agree.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.components.Legend$LegendDirection;
import com.github.mikephil.charting.components.Legend$LegendForm;
import com.github.mikephil.charting.components.Legend$LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend$LegendOrientation;
import com.github.mikephil.charting.components.Legend$LegendVerticalAlignment;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public final class LegendRenderer extends BaseRenderer {
    /**
     * Settings shared by both passes: computeLegend writes the entries, the needed sizes and the
     * calculated lists into it, and drawLegend reads them back.
     */
    public LegendSettings     legend;
    /**
     * Paint for label text; each pass sets its size and colour from the legend before measuring or
     * drawing.
     */
    public Paint              labelPaint;
    /**
     * Paint for the forms; drawForm overwrites its colour and style on every call.
     */
    public Paint              formPaint;
    /**
     * Path reused for LINE forms and reset before each use.
     */
    public Path               formPath;
    /**
     * Buffer that drawLegend fills with the label paint's font metrics.
     */
    public Paint.FontMetrics  fontMetrics;
    /**
     * Scratch list reused across calls; computeLegend clears it first. These fields are
     * dereferenced without null checks, so each must be assigned before either pass runs.
     */
    public ArrayList          entries;

    public LegendRenderer(Object obj) {
        super(obj);
    }

    /**
     * Rebuilds the legend entries from data and sets neededWidth and neededHeight; for horizontal
     * orientation it also refills the break, label-size and line-size lists that drawLegend reads.
     */
    public final void computeLegend(ChartData data) {
        Paint labelPaint = this.labelPaint;
        LegendSettings legendSettings = this.legend;
        ArrayList entries = this.entries;
        // The list is reused, so without this clear the entries from the previous call would be
        // repeated.
        entries.clear();
        Legend$LegendForm none = Legend$LegendForm.NONE;
        // A null dataSets list counts as zero sets and leaves an empty entries array.
        for (int i = 0; i < (data.dataSets == null ? 0 : data.dataSets.size()); i++) {
            IDataSet dataSet = data.getDataSetByIndex(i);
            DataSet set = (DataSet) dataSet;
            ArrayList colors = set.colors;
            int entryCount = set.entries.size();
            Legend$LegendForm defaultForm = Legend$LegendForm.DEFAULT;
            if (dataSet instanceof PieDataSet) {
                DataSet pieSet = (PieDataSet) dataSet;
                // One entry per slice, capped at the shorter of the colour and entry lists; for
                // example, 3 colours and 5 slices give 3 entries.
                for (int j = 0; j < colors.size() && j < entryCount; j++) {
                    entries.add(new LegendEntry(((PieEntry) pieSet.getEntryForIndex(j)).label, defaultForm, ((Integer) colors.get(j)).intValue()));
                }
                if (pieSet.label != null) {
                    // 1122867 marks an entry that only carries the data set label
                    entries.add(new LegendEntry(set.label, none, 1122867));
                }
            } else {
                // Example: with 3 colours and 10 entries, j = 0 and j = 1 get null labels and j =
                // 2 gets the set label. With only 2 entries, just j = 1 is labelled. Entries with
                // null labels are laid out as a stack beside the labelled one.
                for (int j = 0; j < colors.size() && j < entryCount; j++) {
                    // only the last colour of a data set gets the label
                    String label = j < colors.size() - 1 && j < entryCount - 1 ? null : ((DataSet) data.getDataSetByIndex(i)).label;
                    entries.add(new LegendEntry(label, defaultForm, ((Integer) colors.get(j)).intValue()));
                }
            }
        }
        // The measuring below and drawLegend read this array, not the scratch list.
        legendSettings.entries = (LegendEntry[]) entries.toArray(new LegendEntry[entries.size()]);
        // Set before any measureText call, because the widths depend on the text size.
        labelPaint.setTextSize(legendSettings.textSize);
        labelPaint.setColor(legendSettings.textColor);
        ContentMatrixHelper viewPortHandler = (ContentMatrixHelper) this.viewPortHandler;
        ArrayList breakPoints = legendSettings.calculatedLabelBreakPoints;
        ArrayList labelSizes = legendSettings.calculatedLabelSizes;
        ArrayList lineSizes = legendSettings.calculatedLineSizes;
        float formSizeDp = legendSettings.formSize;
        // The settings hold sizes in dp and the layout works in pixels, so each size is converted
        // once here.
        float formSize = ChartUtils.convertDpToPixel(formSizeDp);
        float stackSpace = ChartUtils.convertDpToPixel(legendSettings.stackSpace);
        float formToTextSpaceDp = legendSettings.formToTextSpace;
        float formToTextSpace = ChartUtils.convertDpToPixel(formToTextSpaceDp);
        float xEntrySpace = ChartUtils.convertDpToPixel(legendSettings.xEntrySpace);
        // The vertical gap between entries is fixed at 0 px.
        float yEntrySpace = ChartUtils.convertDpToPixel(0.0F);
        LegendEntry[] legendEntries = legendSettings.entries;
        int entryCount = legendEntries.length;
        ChartUtils.convertDpToPixel(formToTextSpaceDp);
        float maxLabelWidth = 0.0F;
        float maxFormSize = 0.0F;
        for (LegendEntry legendEntry : legendSettings.entries) {
            // entries carry no form size of their own (NaN), so the legend's one applies
            float entryFormSize = ChartUtils.convertDpToPixel(Float.isNaN(Float.NaN) ? formSizeDp : Float.NaN);
            if (entryFormSize > maxFormSize) {
                maxFormSize = entryFormSize;
            }
            String label = legendEntry.label;
            if (label != null) {
                float labelWidth = (int) labelPaint.measureText(label);
                if (labelWidth > maxLabelWidth) {
                    maxLabelWidth = labelWidth;
                }
            }
        }
        // The tallest label height, found with calcTextHeight, is stored as textHeightMax; with no
        // labelled entries it stays 0.
        float maxTextHeight = 0.0F;
        for (LegendEntry legendEntry : legendSettings.entries) {
            String label = legendEntry.label;
            if (label != null) {
                float textHeight = ChartUtils.calcTextHeight(labelPaint, label);
                if (textHeight > maxTextHeight) {
                    maxTextHeight = textHeight;
                }
            }
        }
        legendSettings.textHeightMax = maxTextHeight;
        // Ordinal 0 takes the horizontal branch and ordinal 1 the vertical one. Any other value
        // skips both, and only the offsets at the end are added.
        int orientation = legendSettings.orientation.ordinal();
        if (orientation != 0) {
            if (orientation == 1) {
                // vertical
                Paint.FontMetrics metrics = ChartUtils.fontMetricsBuffer;
                labelPaint.getFontMetrics(metrics);
                // Height of one text line, descent minus ascent; for example, an ascent of -15 and
                // a descent of 4 give 19.
                float labelLineHeight = metrics.descent - metrics.ascent;
                float maxWidth = 0.0F;
                float maxHeight = 0.0F;
                float width = 0.0F;
                boolean wasStacked = false;
                for (int i = 0; i < entryCount; i++) {
                    LegendEntry legendEntry = legendEntries[i];
                    boolean drawingForm = legendEntry.form != none;
                    float entryFormSize = Float.isNaN(Float.NaN) ? formSize : ChartUtils.convertDpToPixel(Float.NaN);
                    String label = legendEntry.label;
                    // width tracks the current row. A new row starts unless the previous entry had
                    // no label, in which case forms keep accumulating on the same row.
                    if (!wasStacked) {
                        width = 0.0F;
                    }
                    if (drawingForm) {
                        if (wasStacked) {
                            width += stackSpace;
                        }
                        width += entryFormSize;
                    }
                    // A labelled entry that follows a run of label-less entries closes that row.
                    // The row's width joins maxWidth and the height grows by one line before the
                    // label row starts at 0.
                    if (label != null) {
                        if (drawingForm && !wasStacked) {
                            width += formToTextSpace;
                        } else if (wasStacked) {
                            maxWidth = Math.max(maxWidth, width);
                            maxHeight += labelLineHeight + yEntrySpace;
                            width = 0.0F;
                            wasStacked = false;
                        }
                        // Example: an 8 px form, 5 px formToTextSpace and a 40 px label give a 53
                        // px row.
                        width += (float) (int) labelPaint.measureText(label);
                        // Every labelled entry except the last adds one line, so three labelled
                        // entries with 19 px lines give a neededHeight of 38.
                        if (i < entryCount - 1) {
                            maxHeight = labelLineHeight + yEntrySpace + maxHeight;
                        }
                    } else {
                        // A label-less entry keeps the row open (wasStacked) and adds stackSpace
                        // unless it is the last entry.
                        width += entryFormSize;
                        if (i < entryCount - 1) {
                            width += stackSpace;
                        }
                        wasStacked = true;
                    }
                    maxWidth = Math.max(maxWidth, width);
                }
                legendSettings.neededWidth = maxWidth;
                legendSettings.neededHeight = maxHeight;
            }
        } else {
            // horizontal
            Paint.FontMetrics metrics = ChartUtils.fontMetricsBuffer;
            labelPaint.getFontMetrics(metrics);
            float labelLineHeight = metrics.descent - metrics.ascent;
            labelPaint.getFontMetrics(metrics);
            // Gap between lines: the space from top to ascent plus bottom, plus the 0 px
            // yEntrySpace.
            float labelLineSpacing = metrics.ascent - metrics.top + metrics.bottom + yEntrySpace;
            viewPortHandler.contentRect.width();
            // The three lists live on the settings and are refilled from scratch, so their indexes
            // match this entries array.
            breakPoints.clear();
            labelSizes.clear();
            lineSizes.clear();
            int stackedStartIndex = -1;
            float maxLineWidth = 0.0F;
            float entryWidth = 0.0F;
            float lineWidth = 0.0F;
            for (int i = 0; i < entryCount; i++) {
                LegendEntry legendEntry = legendEntries[i];
                boolean drawingForm = legendEntry.form != none;
                float entryFormSize = Float.isNaN(Float.NaN) ? formSize : ChartUtils.convertDpToPixel(Float.NaN);
                String label = legendEntry.label;
                // Every entry is marked with no break, so all entries fall on one line; lineSizes
                // ends with exactly one element, or none for an empty legend.
                breakPoints.add(Boolean.FALSE);
                float requiredWidth;
                // stackedStartIndex is -1 outside a run of label-less entries; inside a run, the
                // width continues from the previous entry plus stackSpace.
                if (stackedStartIndex == -1) {
                    requiredWidth = 0.0F;
                } else {
                    requiredWidth = entryWidth + stackSpace;
                }
                if (label != null) {
                    labelSizes.add(ChartUtils.calcTextSize(labelPaint, label));
                    // labelSizes is indexed by entry position, so element i is this entry's label
                    // size.
                    entryWidth = requiredWidth + (drawingForm ? formToTextSpace + entryFormSize : 0.0F) + ((FSize) labelSizes.get(i)).width;
                } else {
                    // A zero size keeps labelSizes aligned with the entries; the pooled object is
                    // zeroed because it may still hold old values.
                    FSize emptySize = (FSize) FSize.pool.get();
                    emptySize.width = 0.0F;
                    emptySize.height = 0.0F;
                    labelSizes.add(emptySize);
                    // An entry with form NONE and no label takes no width.
                    if (!drawingForm) {
                        entryFormSize = 0.0F;
                    }
                    entryWidth = requiredWidth + entryFormSize;
                    if (stackedStartIndex == -1) {
                        stackedStartIndex = i;
                    }
                }
                // The line grows only at labelled entries, which carry any preceding stack in
                // entryWidth, or at the last entry. xEntrySpace is added unless the line is still
                // 0 wide; for example, widths 53 and 60 with a 6 px gap give 53, then 119.
                if (label != null || i == entryCount - 1) {
                    lineWidth = (lineWidth == 0.0F ? 0.0F : xEntrySpace) + entryWidth + lineWidth;
                    // The final entry records the single line size, with labelLineHeight as its
                    // height.
                    if (i == entryCount - 1) {
                        FSize lineSize = (FSize) FSize.pool.get();
                        lineSize.width = lineWidth;
                        lineSize.height = labelLineHeight;
                        lineSizes.add(lineSize);
                        maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    }
                }
                if (label != null) {
                    stackedStartIndex = -1;
                }
            }
            legendSettings.neededWidth = maxLineWidth;
            float linesHeight = labelLineHeight * lineSizes.size();
            // Height is one labelLineHeight per line plus labelLineSpacing between lines; one line
            // gives just labelLineHeight and an empty legend gives 0.
            legendSettings.neededHeight = labelLineSpacing * (lineSizes.size() == 0 ? 0 : lineSizes.size() - 1) + linesHeight;
        }
        // Offsets are added after either branch, so the needed sizes include them; drawLegend's
        // CENTER and RIGHT placements use these totals.
        legendSettings.neededHeight += legendSettings.yOffset;
        legendSettings.neededWidth += legendSettings.xOffset;
    }

    /**
     * Draws the entry's form with its left edge at x and its vertical centre on y. DEFAULT
     * resolves to the legend's defaultForm, and ordinals other than 2 to 5 draw nothing.
     */
    public final void drawForm(Canvas canvas, float x, float y, LegendEntry legendEntry, LegendSettings legendSettings) {
        Path path = this.formPath;
        Paint paint = this.formPaint;
        int formColor = legendEntry.formColor;
        // these colour values mark entries without a visible form
        if (formColor == 1122868 || formColor == 1122867 || formColor == 0) {
            return;
        }
        // The canvas state is saved here and restored to this count after drawing; paint changes
        // are not undone.
        int save = canvas.save();
        Legend$LegendForm form = legendEntry.form;
        if (form == Legend$LegendForm.DEFAULT) {
            form = legendSettings.defaultForm;
        }
        paint.setColor(formColor);
        // Float.isNaN(Float.NaN) is always true, so the legend's formSize is used; a 16 px size
        // gives a half of 8 px.
        float formSize = ChartUtils.convertDpToPixel(Float.isNaN(Float.NaN) ? legendSettings.formSize : Float.NaN);
        float half = formSize / 2.0f;
        switch (form.ordinal()) {
            case 2:
            case 4:
                // DEFAULT and CIRCLE
                paint.setStyle(Paint.Style.FILL);
                // Centred at x + half, so a circle fills the same x to x+formSize span as a
                // square; with 16 px the centre is x+8 and the radius 8.
                canvas.drawCircle(x + half, y, half, paint);
                break;
            case 3:
                // SQUARE
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - half, x + formSize, y + half, paint);
                break;
            case 5:
                // LINE
                float lineWidth = ChartUtils.convertDpToPixel(Float.isNaN(Float.NaN) ? legendSettings.formLineWidth : Float.NaN);
                // Line forms switch the shared paint to stroke with the legend's line width and
                // clear any path effect.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(lineWidth);
                paint.setPathEffect(null);
                // The path is reused, so reset drops the previous segment before the formSize-long
                // horizontal line is added.
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + formSize, y);
                canvas.drawPath(path, paint);
                break;
        }
        canvas.restoreToCount(save);
    }

    /**
     * Draws the entries that computeLegend built; nothing is drawn when the legend is disabled. It
     * reads neededWidth and neededHeight and indexes calculatedLabelSizes by entry, so that pass
     * must have run on the same entries.
     */
    public final void drawLegend(Canvas canvas) {
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        Paint paint = this.labelPaint;
        ContentMatrixHelper viewPortHandler = (ContentMatrixHelper) this.viewPortHandler;
        LegendSettings legendSettings = this.legend;
        if (legendSettings.enabled) {
            // Uses the same text size and colour as computeLegend, so drawn label widths match the
            // measured ones.
            paint.setTextSize(legendSettings.textSize);
            paint.setColor(legendSettings.textColor);
            DisplayMetrics displayMetrics = ChartUtils.displayMetrics;
            paint.getFontMetrics(fontMetrics);
            float labelLineHeight = fontMetrics.descent - fontMetrics.ascent;
            paint.getFontMetrics(fontMetrics);
            // Line spacing as in computeLegend: the top-to-ascent gap plus bottom, with a 0 dp
            // extra.
            float lineSpacing = fontMetrics.ascent - fontMetrics.top + fontMetrics.bottom;
            float labelLineSpacing = ChartUtils.convertDpToPixel(0.0f) + lineSpacing;
            // Forms are drawn this far below the top of a line, while text baselines sit at
            // labelLineHeight; a 19 px line and a 14 px "ABC" height give 12.
            float formYOffset = labelLineHeight - ChartUtils.calcTextHeight(paint, "ABC") / 2.0f;
            LegendEntry[] legendEntryArr = legendSettings.entries;
            float formToTextSpace = ChartUtils.convertDpToPixel(legendSettings.formToTextSpace);
            float xEntrySpace = ChartUtils.convertDpToPixel(legendSettings.xEntrySpace);
            Legend$LegendOrientation orientation = legendSettings.orientation;
            Legend$LegendHorizontalAlignment horizontalAlignment = legendSettings.horizontalAlignment;
            Legend$LegendVerticalAlignment verticalAlignment = legendSettings.verticalAlignment;
            Legend$LegendDirection direction = legendSettings.direction;
            float formSize = ChartUtils.convertDpToPixel(legendSettings.formSize);
            float stackSpace = ChartUtils.convertDpToPixel(legendSettings.stackSpace);
            float yOffset = legendSettings.yOffset;
            float xOffset = legendSettings.xOffset;
            // originPosX is the x where drawing starts; any alignment ordinal other than 0, 1 or 2
            // starts at 0.
            int alignment = horizontalAlignment.ordinal();
            Legend$LegendOrientation vertical = Legend$LegendOrientation.VERTICAL;
            Legend$LegendDirection leftToRight = Legend$LegendDirection.LEFT_TO_RIGHT;
            Legend$LegendDirection rightToLeft = Legend$LegendDirection.RIGHT_TO_LEFT;
            float originPosX;
            if (alignment != 0) {
                if (alignment != 1) {
                    if (alignment != 2) {
                        originPosX = 0.0f;
                    } else {
                        // RIGHT
                        originPosX = (orientation == vertical ? viewPortHandler.viewWidth : viewPortHandler.contentRect.right) - xOffset;
                        if (direction == leftToRight) {
                            originPosX -= legendSettings.neededWidth;
                        }
                    }
                } else {
                    // CENTER
                    float center;
                    // Vertical legends centre on the view and horizontal ones on the content
                    // rectangle.
                    if (orientation == vertical) {
                        center = viewPortHandler.viewWidth / 2.0f;
                    } else {
                        RectF rectF = viewPortHandler.contentRect;
                        center = rectF.width() / 2.0f + rectF.left;
                    }
                    originPosX = center + (direction == leftToRight ? xOffset : -xOffset);
                    // Vertical legends also shift by half their width; viewWidth 400, neededWidth
                    // 120 and xOffset 5, drawn left to right, give 205 - 55 = 150.
                    if (orientation == vertical) {
                        double shift;
                        if (direction == leftToRight) {
                            shift = -legendSettings.neededWidth / 2.0 + xOffset;
                        } else {
                            shift = legendSettings.neededWidth / 2.0 - xOffset;
                        }
                        originPosX = (float) (originPosX + shift);
                    }
                }
            } else {
                // LEFT
                if (orientation != vertical) {
                    xOffset += viewPortHandler.contentRect.left;
                }
                // Right-to-left drawing moves leftward, so it starts at the far end; neededWidth
                // 120 and xOffset 5 give 125.
                if (direction == rightToLeft) {
                    originPosX = legendSettings.neededWidth + xOffset;
                } else {
                    originPosX = xOffset;
                }
            }
            int orientationIndex = orientation.ordinal();
            Legend$LegendForm none = Legend$LegendForm.NONE;
            Legend$LegendHorizontalAlignment centerAlignment = Legend$LegendHorizontalAlignment.CENTER;
            if (orientationIndex != 0) {
                if (orientationIndex == 1) {
                    // vertical legend
                    int verticalIndex = verticalAlignment.ordinal();
                    // Vertical ordinal 0 starts yOffset below the top: the view's top when centred
                    // horizontally, otherwise the content rectangle's. Ordinal 1 centres
                    // neededHeight in the view, ordinal 2 ends yOffset above the bottom, and any
                    // other gives 0.
                    float posY = verticalIndex != 0
                            ? verticalIndex != 1
                            ? verticalIndex != 2 ? 0.0f : (horizontalAlignment == centerAlignment ? viewPortHandler.viewHeight : viewPortHandler.contentRect.bottom) - (legendSettings.neededHeight + yOffset)
                            : viewPortHandler.viewHeight / 2.0f - legendSettings.neededHeight / 2.0f + legendSettings.yOffset
                            : (horizontalAlignment == centerAlignment ? 0.0f : viewPortHandler.contentRect.top) + yOffset;
                    // stack is the x advance taken by the current run of label-less forms, which
                    // sit side by side on one row.
                    boolean wasStacked = false;
                    float stack = 0.0f;
                    for (int i = 0; i < legendEntryArr.length; i++) {
                        LegendEntry legendEntry = legendEntryArr[i];
                        String label = legendEntry.label;
                        boolean drawingForm = legendEntry.form != none;
                        float entryFormSize;
                        if (Float.isNaN(Float.NaN)) {
                            entryFormSize = formSize;
                        } else {
                            entryFormSize = ChartUtils.convertDpToPixel(Float.NaN);
                        }
                        float posX;
                        if (drawingForm) {
                            // With stack at 0, a left-to-right form starts at the origin and a
                            // right-to-left form ends there.
                            posX = direction == leftToRight ? originPosX + stack : originPosX - (entryFormSize - stack);
                            drawForm(canvas, posX, posY + formYOffset, legendEntry, this.legend);
                            if (direction == leftToRight) {
                                posX += entryFormSize;
                            }
                        } else {
                            posX = originPosX;
                        }
                        if (label != null) {
                            // After a run of label-less entries, the label returns to originPosX
                            // and is drawn one line lower than those forms.
                            if (drawingForm && !wasStacked) {
                                posX += direction == leftToRight ? formToTextSpace : -formToTextSpace;
                            } else if (wasStacked) {
                                posX = originPosX;
                            }
                            if (direction == rightToLeft) {
                                // Right-to-left labels shift left by their width so that they end
                                // at posX.
                                posX -= (float) (int) paint.measureText(label);
                            }
                            if (!wasStacked) {
                                canvas.drawText(label, posX, posY + labelLineHeight, paint);
                            } else {
                                posY = labelLineHeight + labelLineSpacing + posY;
                                canvas.drawText(label, posX, posY + labelLineHeight, paint);
                            }
                            // Each labelled entry moves posY down by one line plus spacing and
                            // ends any stack.
                            posY = labelLineHeight + labelLineSpacing + posY;
                            stack = 0.0f;
                        } else {
                            // Label-less entries keep posY and push the next form right; 16 px
                            // forms with 3 px stackSpace place the next form 19 px further along.
                            stack = entryFormSize + stackSpace + stack;
                            wasStacked = true;
                        }
                    }
                }
            } else {
                // horizontal legend
                ArrayList lineSizes = legendSettings.calculatedLineSizes;
                ArrayList labelSizes = legendSettings.calculatedLabelSizes;
                ArrayList breakPoints = legendSettings.calculatedLabelBreakPoints;
                int verticalIndex = verticalAlignment.ordinal();
                // Vertical ordinal 0 keeps posY at yOffset, 1 centres neededHeight in the view, 2
                // places it yOffset above the bottom, and any other gives 0.
                float posY = yOffset;
                if (verticalIndex != 0) {
                    posY = verticalIndex != 1 ? verticalIndex != 2 ? 0.0f : viewPortHandler.viewHeight - yOffset - legendSettings.neededHeight : (viewPortHandler.viewHeight - legendSettings.neededHeight) / 2.0f + yOffset;
                }
                int lineIndex = 0;
                float posX = originPosX;
                for (int i = 0; i < legendEntryArr.length; i++) {
                    LegendEntry legendEntry = legendEntryArr[i];
                    String label = legendEntry.label;
                    boolean drawingForm = legendEntry.form != none;
                    float entryFormSize;
                    if (Float.isNaN(Float.NaN)) {
                        entryFormSize = formSize;
                    } else {
                        entryFormSize = ChartUtils.convertDpToPixel(Float.NaN);
                    }
                    // A break moves to the next line and back to the origin; the size check stops
                    // lookups past the end of the list.
                    if (i < breakPoints.size() && (Boolean) breakPoints.get(i)) {
                        posY = labelLineHeight + labelLineSpacing + posY;
                        posX = originPosX;
                    }
                    // With centre alignment, each line start moves half the line's width away from
                    // the centre origin; a 119 px line at origin 200, drawn left to right, starts
                    // at 140.5. After the shift posX no longer equals the origin, so each line is
                    // shifted only once.
                    if (posX == originPosX && horizontalAlignment == centerAlignment && lineIndex < lineSizes.size()) {
                        posX = (direction == rightToLeft ? ((FSize) lineSizes.get(lineIndex)).width : -((FSize) lineSizes.get(lineIndex)).width) / 2.0f + posX;
                        lineIndex++;
                    }
                    boolean isStacked = label == null;
                    // Right-to-left drawing moves left before the form is drawn and left-to-right
                    // drawing advances after it, so the form lies on the side the direction is
                    // heading.
                    if (drawingForm) {
                        if (direction == rightToLeft) {
                            posX -= entryFormSize;
                        }
                        drawForm(canvas, posX, posY + formYOffset, legendEntry, this.legend);
                        if (direction == leftToRight) {
                            posX += entryFormSize;
                        }
                    }
                    if (!isStacked) {
                        if (drawingForm) {
                            posX += direction == rightToLeft ? -formToTextSpace : formToTextSpace;
                        }
                        if (direction == rightToLeft) {
                            // labelSizes must have an element at index i, which computeLegend
                            // supplies for every entry.
                            posX -= ((FSize) labelSizes.get(i)).width;
                        }
                        canvas.drawText(label, posX, posY + labelLineHeight, paint);
                        if (direction == leftToRight) {
                            posX += ((FSize) labelSizes.get(i)).width;
                        }
                        // Each label is followed by an xEntrySpace gap; label-less entries get
                        // stackSpace instead.
                        posX += direction == rightToLeft ? -xEntrySpace : xEntrySpace;
                    } else {
                        posX += direction == rightToLeft ? -stackSpace : stackSpace;
                    }
                }
            }
        }
    }

}
