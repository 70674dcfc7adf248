/*
 * Helpers for modifier nodes and text-field values. One reads a composition local from the layout
 * node that an attached modifier node belongs to. The other two take up to n characters after or
 * before the selection, clamped to the text's bounds.
 */
package unnamed;

public abstract class ComposeUtilsKt {
    public static final Object readCompositionLocal(final Marker marker, final androidx.compose.runtime.g g) {
        // The node must be attached, because the lookup goes through the layout node it is
        // attached to.
        if (!((ModifierNode) marker).node.attached) {
            ComposeErrors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        final LocalValueMap map = (LocalValueMap) FocusTraversal.requireLayoutNode(marker).compositionLocals;
        map.getClass();
        return LocalValueReader.read(map, g);
    }

    public static final FeatureSource takeChars(final TextFieldValue textFieldValue, final int n) {
        final FeatureSource text = textFieldValue.annotatedString;
        final FeatureSource text2 = textFieldValue.annotatedString;
        final long selection = textFieldValue.selection;
        // Both start and end take the selection's end, so the slice begins right after the
        // selection.
        final int start = TextRanges.end(selection);
        final int end = TextRanges.end(selection);
        // For example, selection end 3, n 4 and text length 5 give limit 7, clipped to 5, so
        // characters 3 to 5 are returned.
        final int limit = end + n;
        // an overflowing sum falls back to the text length
        return text.subSequence(start, Math.min(((n ^ limit) & (end ^ limit)) < 0 ? text2.text.length() : limit, text2.text.length()));
    }

    public static final FeatureSource dropChars(final TextFieldValue textFieldValue, final int n) {
        final FeatureSource text = textFieldValue.annotatedString;
        final long selection = textFieldValue.selection;
        final int start = TextRanges.start(selection);
        // For example, selection start 3 and n 5 give from -2, which is raised to 0, so characters
        // 0 to 3 are returned.
        final int from = start - n;
        // an overflowing difference falls back to 0
        return text.subSequence(Math.max(0, ((start ^ from) & (n ^ start)) < 0 ? 0 : from), TextRanges.start(selection));
    }
}
