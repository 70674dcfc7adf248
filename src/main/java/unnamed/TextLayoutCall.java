/*
 * Captures every argument of a TextLayoutUtils.layoutText call so the same layout can be run again
 * later as a two-argument function. Invoking it takes the composer from the first argument,
 * ignores the second, and passes the stored flags through ChangedFlags.update, with bit 1 added to
 * the first set.
 */
package unnamed;

import java.util.Map;

public final class TextLayoutCall implements BinaryFunction {
    public final StyledText text;
    public final FontFamilySpec fontFamily;
    public final TextFontLoader fontLoader;
    public final InlineContentFactory inlineContent;
    public final int minLines;
    public final boolean softWrap;
    public final int maxLines;
    public final int overflow;
    public final Map placeholders;
    public final int flags;
    public final int changedFlags;

    public TextLayoutCall(StyledText text, FontFamilySpec fontFamily, TextFontLoader fontLoader, InlineContentFactory inlineContent, int minLines, boolean softWrap, int maxLines, int overflow, Map placeholders, int flags, int changedFlags) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontLoader = fontLoader;
        this.inlineContent = inlineContent;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.placeholders = placeholders;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Bit 1 is set on flags before update on every call, so it is present whatever flags the
        // instance was built with.
        TextLayoutUtils.layoutText(this.text, this.fontFamily, this.fontLoader, this.inlineContent, this.minLines, this.softWrap, this.maxLines, this.overflow, this.placeholders, composer, ChangedFlags.update(this.flags | 1), ChangedFlags.update(this.changedFlags));
        return UnitValue.INSTANCE;
    }
}
