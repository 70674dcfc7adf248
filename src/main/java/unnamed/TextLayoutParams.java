/*
 * Takes the layout-affecting settings of a PrecomputedText.Params (paint, text direction, break
 * strategy and hyphenation frequency) and gives them value equality. equals compares individual
 * paint attributes rather than the TextPaint objects themselves. hashCode hashes most of those
 * attributes, and toString prints them. Two instances built from different Params with matching
 * attributes are therefore equal.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Text layout parameters taken from {@link PrecomputedText.Params}.
 */
public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        paint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams param = (TextLayoutParams) o;

        // The integer fields are checked first, so differing strategies return false before any
        // paint getter is called.
        if (breakStrategy != param.breakStrategy
                || hyphenationFrequency != param.hyphenationFrequency) {
            return false;
        }

        // Float attributes are compared with !=, so 14f and 14.0001f differ. Font feature settings
        // use TextUtils.equals, which treats two nulls as equal.
        if (paint.getTextSize() != param.paint.getTextSize()
                || paint.getTextScaleX() != param.paint.getTextScaleX()
                || paint.getTextSkewX() != param.paint.getTextSkewX()
                || paint.getLetterSpacing() != param.paint.getLetterSpacing()
                || paint.isElegantTextHeight() != param.paint.isElegantTextHeight()
                || !TextUtils.equals(
                paint.getFontFeatureSettings(), param.paint.getFontFeatureSettings())
                || paint.getFlags() != param.paint.getFlags()) {
            return false;
        }
        // Locale lists must be equal as whole LocaleList values.
        if (!paint.getTextLocales().equals(param.paint.getTextLocales())) {
            return false;
        }

        // Two null typefaces match; a null and a non-null typeface do not.
        if (paint.getTypeface() == null) {
            if (param.paint.getTypeface() != null) {
                return false;
            }
        } else if (!paint.getTypeface().equals(param.paint.getTypeface())) {
            return false;
        }

        // Text direction heuristics are compared by reference.
        if (textDirection != param.textDirection) {
            return false;
        }

        return true;
    }

    @Override public final int hashCode() {
        // Hashes a subset of what equals compares: every attribute except font feature settings.
        return Objects.hash((paint.getTextSize()),
                (paint.getTextScaleX()),
                (paint.getTextSkewX()),
                (paint.getLetterSpacing()),
                (paint.getFlags()),
                (paint.getTextLocales()),
                (paint.getTypeface()),
                (paint.isElegantTextHeight()),
                textDirection,
                breakStrategy, hyphenationFrequency);
    }

    @Override public final String toString() {
        StringBuilder paramString = new StringBuilder("{");
        paramString.append("textSize=").append(paint.getTextSize());
        paramString.append(", textScaleX=").append(paint.getTextScaleX());
        paramString.append(", textSkewX=").append(paint.getTextSkewX());
        paramString.append(", letterSpacing=").append(paint.getLetterSpacing());
        paramString.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        paramString.append(", textLocale=").append(paint.getTextLocales());
        paramString.append(", typeface=").append(paint.getTypeface());
        // Prints font variation settings, which equals and hashCode ignore, and leaves out font
        // feature settings and flags.
        paramString.append(", variationSettings=").append(paint.getFontVariationSettings());
        paramString.append(", textDir=").append(textDirection);
        paramString.append(", breakStrategy=").append(breakStrategy);
        paramString.append(", hyphenationFrequency=").append(hyphenationFrequency);
        paramString.append("}");
        return paramString.toString();
    }
}
