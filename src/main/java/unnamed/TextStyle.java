/*
 * Immutable text style made of a span part, a paragraph part and an optional platform part.
 * Constructors build it either from parts or from a color and font size. copy and copyWithDefaults
 * derive changed styles, using a bit mask to choose which arguments apply, and merge overlays
 * another style. equals, hashCode and toString all cover every part.
 */
package unnamed;

import java.util.Objects;

public final class TextStyle {
    public final ParagraphStyle paragraphStyle;
    public final SpanStyle spanStyle;
    public final PlatformTextStyle platformStyle;
    /**
     * DEFAULT is built with mask 0xFFFFFF, which has bits 1 and 2 set, so the 0L color and 0L font
     * size are both replaced by their UNSPECIFIED values. merge treats any style equal to this one
     * as empty.
     */
    public static final TextStyle DEFAULT = new TextStyle(0L, 0xFFFFFF, 0L);

    /**
     * platformStyle may be null, and equals, hashCode and toString handle that case. spanStyle and
     * paragraphStyle are dereferenced without checks.
     */
    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle, PlatformTextStyle platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }

    public TextStyle(SpanStyle spanStyle, ParagraphStyle paragraphStyle) {
        // The platform part is derived from the paragraph's platform style, and is null when the
        // paragraph has none. spanStyle must be non-null, and paragraphStyle is dereferenced here,
        // so it must be non-null too.
        this(Objects.requireNonNull(spanStyle), paragraphStyle, paragraphStyle.platformStyle == null ? null : new PlatformTextStyle(paragraphStyle.platformStyle));
    }

    public TextStyle(long color, int mask, long fontSize) {
        // Bit 1 of mask replaces color with ColorComponents.UNSPECIFIED, and bit 2 replaces
        // fontSize with TextUnit.UNSPECIFIED. Every other span and paragraph field starts as null,
        // 0 or unspecified.
        this(new SpanStyle((mask & 1) != 0 ? ColorComponents.UNSPECIFIED : color, (mask & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize, null, null, null, null, null, TextUnit.UNSPECIFIED, null, null, null, ColorComponents.UNSPECIFIED, null, null), new ParagraphStyle(0, 0, TextUnit.UNSPECIFIED, null, null, null, 0, 0, null));
    }

    /**
     * Here a set mask bit keeps the style's own value and a clear bit takes the argument: 2 for
     * font size, 4 for weight, 32 for family, 128 for letter spacing, 0x20000 for line height,
     * 0x100000 for line-height style and 0x80000 for platform style. All other fields, color
     * included, are carried over. For example, with mask 6 only family, letter spacing, line
     * height and line-height style come from the arguments.
     */
    public static TextStyle copy(TextStyle style, long fontSize, FontWeight fontWeight, FontFamilies fontFamily, long letterSpacing, long lineHeight, LineHeightStyle lineHeightStyle, int mask) {
        long color = style.spanStyle.foreground.getColor();
        int i = mask;
        long newFontSize = (i & 2) != 0 ? style.spanStyle.fontSize : fontSize;
        FontWeight newFontWeight = (i & 4) != 0 ? style.spanStyle.fontWeight : fontWeight;
        FontStyle fontStyle = style.spanStyle.fontStyle;
        FontSynthesis fontSynthesis = style.spanStyle.fontSynthesis;
        FontFamilies newFontFamily = (i & 32) != 0 ? style.spanStyle.fontFamily : fontFamily;
        String fontFeatureSettings = style.spanStyle.fontFeatureSettings;
        long newLetterSpacing = (i & 128) != 0 ? style.spanStyle.letterSpacing : letterSpacing;
        BaselineShift baselineShift = style.spanStyle.baselineShift;
        TextGeometricTransform geometricTransform = style.spanStyle.textGeometricTransform;
        LocaleListHolder localeList = style.spanStyle.localeList;
        long background = style.spanStyle.background;
        TextDecorationValue textDecoration = style.spanStyle.textDecoration;
        ShadowValue shadow = style.spanStyle.shadow;
        DrawStyle drawStyle = style.spanStyle.drawStyle;
        ParagraphStyle paragraphStyle = style.paragraphStyle;
        int textAlign = paragraphStyle.textAlign;
        int textDirection = paragraphStyle.textDirection;
        long newLineHeight = (i & 0x20000) != 0 ? paragraphStyle.lineHeight : lineHeight;
        TextIndent textIndent = paragraphStyle.textIndent;
        // With bit 0x80000 clear, the result uses PlatformStyleDefaults.DEFAULT rather than null.
        // The new paragraph's platform part follows whichever value is chosen here.
        PlatformTextStyle platformStyle = (i & 0x80000) != 0 ? style.platformStyle : PlatformStyleDefaults.DEFAULT;
        LineHeightStyle newLineHeightStyle = (i & 0x100000) != 0 ? paragraphStyle.lineHeightStyle : lineHeightStyle;
        int newLineBreak = paragraphStyle.lineBreak;
        int newHyphens = paragraphStyle.hyphens;
        TextMotion textMotion = paragraphStyle.textMotion;
        // The color was read from this same foreground, so when equalsValue reports a match, the
        // existing foreground object is reused along with its brush and alpha. Otherwise, 16L maps
        // to MultiRoleHelper.unspecifiedForeground and any other value to a new
        // SolidColorForeground.
        SpanStyle spanStyle = new SpanStyle(ColorComponents.equalsValue(color, style.spanStyle.foreground.getColor()) ? style.spanStyle.foreground : color != 16L ? new SolidColorForeground(color) : MultiRoleHelper.unspecifiedForeground, newFontSize, newFontWeight, fontStyle, fontSynthesis, newFontFamily, fontFeatureSettings, newLetterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow, drawStyle);
        ParagraphStyle paragraphStyle2 = new ParagraphStyle(textAlign, textDirection, newLineHeight, textIndent, ((platformStyle == null) ? null : platformStyle.paragraphStyle), newLineHeightStyle, newLineBreak, newHyphens, textMotion);
        return new TextStyle(spanStyle, paragraphStyle2, platformStyle);
    }

    /**
     * Unlike copy, a set bit here replaces the argument with an empty default rather than the old
     * value. Bit 2 gives an unspecified font size, 4 a null weight, 128 unspecified letter
     * spacing, 0x8000 a text align of 0 and 0x20000 an unspecified line height. color is always
     * applied. For example, mask 0x20000 with a given lineHeight still resets the line height to
     * unspecified.
     */
    public static TextStyle copyWithDefaults(TextStyle style, long color, long fontSize, FontWeight fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        int i = mask;
        long newFontSize = (i & 2) != 0 ? TextUnit.UNSPECIFIED : fontSize;
        FontWeight newFontWeight = (i & 4) != 0 ? null : fontWeight;
        long newLetterSpacing = (i & 128) != 0 ? TextUnit.UNSPECIFIED : letterSpacing;
        int newTextAlign = (i & 32768) != 0 ? 0 : textAlign;
        long newLineHeight = (i & 131072) != 0 ? TextUnit.UNSPECIFIED : lineHeight;
        SpanStyle spanStyle = SpanStyleOps.copy(style.spanStyle, color, null, Float.NaN, newFontSize, newFontWeight, null, null, null, null, newLetterSpacing, null, null, null, ColorComponents.UNSPECIFIED, null, null, null);
        ParagraphStyle paragraphStyle = ParagraphStyleOps.copy(style.paragraphStyle, newTextAlign, 0, newLineHeight, null, null, null, 0, 0, null);
        // When both part copies return the very same objects, the original style is returned, so
        // an unchanged copy allocates no new TextStyle. Otherwise, the two-argument constructor
        // rebuilds the platform part from the new paragraph.
        return (style.spanStyle == spanStyle && style.paragraphStyle == paragraphStyle) ? style : new TextStyle(spanStyle, paragraphStyle);
    }

    public final long getColor() {
        long color = this.spanStyle.foreground.getColor();
        return color;
    }

    /**
     * This is looser than equals: the platform part is ignored, and the spans are compared only
     * through hasSameLayoutAttributes.
     */
    public final boolean isEquivalentTo(TextStyle other) {
        boolean result;
        if (this != other) {
            ParagraphStyle paragraphStyle = other.paragraphStyle;
            if (Intrinsics.areEqual(this.paragraphStyle, paragraphStyle) && this.spanStyle.hasSameLayoutAttributes(other.spanStyle)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    public final TextStyle merge(TextStyle other) {
        TextStyle result;
        // A null style, or one equal to DEFAULT, leaves this style as it is. Otherwise, span and
        // paragraph are merged part by part, and the two-argument constructor rebuilds the
        // platform part from the merged paragraph.
        if (other == null || other.equals(DEFAULT)) {
            result = this;
        } else {
            ParagraphStyle paragraphStyle = other.paragraphStyle;
            result = new TextStyle(this.spanStyle.merge(other.spanStyle), this.paragraphStyle.merge(paragraphStyle));
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Each part is compared with Intrinsics.areEqual, which accepts null on either side, so a
        // null platformStyle equals only another null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextStyle)) {
            return false;
        }
        TextStyle textStyle = (TextStyle) o;
        SpanStyle oSpanStyle = textStyle.spanStyle;
        if (!Intrinsics.areEqual(this.spanStyle, oSpanStyle)) {
            return false;
        }
        ParagraphStyle paragraphStyle = textStyle.paragraphStyle;
        if (!Intrinsics.areEqual(this.paragraphStyle, paragraphStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformStyle, textStyle.platformStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined as (span * 31 + paragraph) * 31 + platform, with a null
        // platform counted as 0. This matches the parts that equals compares.
        return (((this.spanStyle.hashCode() * 31) + this.paragraphStyle.hashCode()) * 31) + (this.platformStyle != null ? this.platformStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder;

        builder = new StringBuilder();
        builder.append("TextStyle(");
        builder.append("color=");
        // Color, brush and alpha are all read from the span's foreground.
        builder.append((Object) ColorComponents.describe(getColor()));
        builder.append(", ");
        builder.append("brush=");
        builder.append(this.spanStyle.foreground.getBrush());
        builder.append(", ");
        builder.append("alpha=");
        ForegroundStyle foreground = this.spanStyle.foreground;
        builder.append(foreground.getAlpha());
        builder.append(", ");
        builder.append("fontSize=");
        builder.append((Object) TextUnit.describe(this.spanStyle.fontSize));
        builder.append(", ");
        builder.append("fontWeight=");
        builder.append(this.spanStyle.fontWeight);
        builder.append(", ");
        builder.append("fontStyle=");
        builder.append(this.spanStyle.fontStyle);
        builder.append(", ");
        builder.append("fontSynthesis=");
        builder.append(this.spanStyle.fontSynthesis);
        builder.append(", ");
        builder.append("fontFamily=");
        builder.append(this.spanStyle.fontFamily);
        builder.append(", ");
        builder.append("fontFeatureSettings=");
        builder.append(this.spanStyle.fontFeatureSettings);
        builder.append(", ");
        builder.append("letterSpacing=");
        builder.append((Object) TextUnit.describe(this.spanStyle.letterSpacing));
        builder.append(", ");
        builder.append("baselineShift=");
        builder.append(this.spanStyle.baselineShift);
        builder.append(", ");
        builder.append("textGeometricTransform=");
        builder.append(this.spanStyle.textGeometricTransform);
        builder.append(", ");
        builder.append("localeList=");
        builder.append(this.spanStyle.localeList);
        builder.append(", ");
        builder.append("background=");

        // The ", textDecoration=" label is passed into SharedHelpers.appendColor rather than
        // appended here, so that call must write it after the background value.
        SharedHelpers.appendColor(this.spanStyle.background, builder, ", textDecoration=");
        builder.append(this.spanStyle.textDecoration);
        builder.append(", ");
        builder.append("shadow=");
        builder.append(this.spanStyle.shadow);
        builder.append(", ");
        builder.append("drawStyle=");
        builder.append(this.spanStyle.drawStyle);
        builder.append(", ");
        builder.append("textAlign=");

        int textAlign = this.paragraphStyle.textAlign;
        // The integer paragraph fields are printed as names through TextAlignNames,
        // TextDirectionNames, LineBreakNames and HyphensNames, not as raw numbers.
        builder.append((Object) TextAlignNames.describe(textAlign));
        builder.append(", ");
        builder.append("textDirection=");

        int textDirection = this.paragraphStyle.textDirection;
        builder.append((Object) TextDirectionNames.describe(textDirection));
        builder.append(", ");
        builder.append("lineHeight=");

        long lineHeight = this.paragraphStyle.lineHeight;
        builder.append((Object) TextUnit.describe(lineHeight));
        builder.append(", ");
        builder.append("textIndent=");
        builder.append(this.paragraphStyle.textIndent);
        builder.append(", ");
        builder.append("platformStyle=");

        PlatformTextStyle platformStyle = this.platformStyle;
        builder.append(platformStyle);
        builder.append(", ");
        builder.append("lineHeightStyle=");
        builder.append(this.paragraphStyle.lineHeightStyle);
        builder.append(", ");
        builder.append("lineBreak=");

        int lineBreak = this.paragraphStyle.lineBreak;
        builder.append((Object) LineBreakNames.describe(lineBreak));
        builder.append(", ");
        builder.append("hyphens=");

        int hyphens = this.paragraphStyle.hyphens;
        builder.append((Object) HyphensNames.describe(hyphens));
        builder.append(", ");
        builder.append("textMotion=");
        builder.append(this.paragraphStyle.textMotion);
        builder.append(')');

        return builder.toString();
    }
}
