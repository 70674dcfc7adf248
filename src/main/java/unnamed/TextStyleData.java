/*
 * Immutable value holding a text string with its fonts and paint styling. equals compares every
 * field, using Intrinsics.areEqual for the text, colours and font names and == for the numbers.
 * hashCode folds the same fields in, one 31-based step each, through the helper mixers in
 * ProcessUtils, ViewInflater and HashMixer.
 */
package unnamed;

import java.util.List;

public final class TextStyleData extends StyleBase {
    public final float baselineShift;
    public final PaintSource fillColor;
    public final List fontNames;
    public final int fontStyle;
    public final int fontWeight;
    public final int justify;
    public final float lineHeight;
    public final float opacity;
    public final float scale;
    public final float spacing;
    public final PaintSource strokeColor;
    public final float strokeWidth;
    public final String text;
    public final float tracking;

    public TextStyleData(String text, List fontNames, int justify, PaintSource fillColor, float strokeWidth, PaintSource strokeColor, float tracking, float lineHeight, int fontWeight, int fontStyle, float baselineShift, float spacing, float scale, float opacity) {
        this.text = text;
        this.fontNames = fontNames;
        this.justify = justify;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.baselineShift = baselineShift;
        this.spacing = spacing;
        this.scale = scale;
        this.opacity = opacity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another TextStyleData can be equal.
        if (obj == null || TextStyleData.class != obj.getClass()) {
            return false;
        }
        TextStyleData textStyleData = (TextStyleData) obj;
        // All scalar and colour fields must match before the font name lists are compared.
        if (Intrinsics.areEqual(this.text, textStyleData.text) && Intrinsics.areEqual(this.fillColor, textStyleData.fillColor) && this.strokeWidth == textStyleData.strokeWidth && Intrinsics.areEqual(this.strokeColor, textStyleData.strokeColor) && this.tracking == textStyleData.tracking && this.lineHeight == textStyleData.lineHeight && this.fontWeight == textStyleData.fontWeight && this.fontStyle == textStyleData.fontStyle && this.baselineShift == textStyleData.baselineShift && this.spacing == textStyleData.spacing && this.scale == textStyleData.scale && this.opacity == textStyleData.opacity && this.justify == textStyleData.justify) {
            return Intrinsics.areEqual(this.fontNames, textStyleData.fontNames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode needs text to be non-null; the font names are mixed in first, starting from 31
        // times the text hash.
        int listHash = HashMixer.mixList(this.fontNames, this.text.hashCode() * 31, 31);
        PaintSource fill = this.fillColor;
        // A null fill or stroke colour adds 0; each step multiplies the running hash by 31 before
        // adding the next field.
        int fillHash = ProcessUtils.hashFloat((listHash + (fill != null ? fill.hashCode() : 0)) * 31, this.strokeWidth, 31);
        PaintSource stroke = this.strokeColor;
        int strokeHash = ProcessUtils.hashFloat(ProcessUtils.hashFloat((fillHash + (stroke != null ? stroke.hashCode() : 0)) * 31, this.tracking, 31), this.lineHeight, 31);
        // Integer fields go through ViewInflater.hashInt and float fields through
        // ProcessUtils.hashFloat, in the same order as the constructor arguments from fontWeight
        // on.
        int weightHash = ViewInflater.hashInt(this.fontWeight, strokeHash, 31);
        int restHash = ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ViewInflater.hashInt(this.fontStyle, weightHash, 31), this.baselineShift, 31), this.spacing, 31), this.scale, 31), this.opacity, 31);
        // justify is added last, without a further multiply.
        return Integer.hashCode(this.justify) + restHash;
    }
}
