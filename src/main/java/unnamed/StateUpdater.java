/*
 * Callback that applies one of three updates to a TextNode, chosen by the index given at
 * construction. Index 0 appends a copy of the node's cached text layout with a style derived from
 * the node's style; index 1 installs or updates the node's substitute text along with its own
 * paragraph layout cache; any other index sets whether that substitute is shown. After changing
 * the node, index 1 and the last index invalidate semantics and measurement and call
 * invalidateIfAttached. apply3 returns a Boolean: index 0 and the last index report false when
 * there is nothing to act on, and index 1 always reports true.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StateUpdater implements Callback {
    public StateUpdater(TextNode state, int i) {
        this.index = i;
        this.state = state;
    }

    public final int index;
    public final TextNode state;

    @Override
    public final Object apply3(Object obj) {
        int i = this.index;
        TextNode state = this.state;
        switch (i) {
            case 0: {
                List results = (List) obj;
                Object added;
                TextLayout layoutResult = state.getLayoutCache().layoutResult;
                if (layoutResult != null) {
                    LayoutInput input = layoutResult.input;
                    // Only the style changes: every other input field is reused, and the new
                    // layout shares the existing multi-paragraph and size.
                    LayoutInput newInput = new LayoutInput(input.text, ColorSlot.copyWithDefaults(state.style, ColorValue.UNSPECIFIED, 0L, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, input.constraints);
                    TextLayout newLayout = new TextLayout(newInput, layoutResult.multiParagraph, layoutResult.size);
                    results.add(newLayout);
                    added = newLayout;
                } else {
                    added = null;
                }
                // False when the node has no cached layout yet, in which case the list is left
                // unchanged.
                return added != null;
            }

            case 1: {
                AnnotatedText style = (AnnotatedText) obj;
                TextSubstitution paragraphBox = state.substitution;
                if (paragraphBox == null) {
                    // The first substitution creates its own paragraph cache from the node's
                    // current style, font resolver, overflow, wrapping and line limits.
                    TextSubstitution newBox = new TextSubstitution(state.text, style);
                    ParagraphLayoutCache paragraph = new ParagraphLayoutCache(style, state.style, state.fontFamilyResolver, state.overflow, state.softWrap, state.maxLines, state.minLines, EmptyList.c);
                    // The density is copied from the node's main layout cache as it stands now.
                    paragraph.setDensity(state.getLayoutCache().density);
                    newBox.layoutCache = paragraph;
                    state.substitution = newBox;
                } else if (!Intrinsics.areEqual(style, paragraphBox.substitution)) {
                    paragraphBox.substitution = style;
                    ParagraphLayoutCache paragraph = paragraphBox.layoutCache;
                    if (paragraph != null) {
                        ColorSlot color = state.style;
                        FontResolver resolver = state.fontFamilyResolver;
                        int overflow = state.overflow;
                        boolean softWrap = state.softWrap;
                        int maxLines = state.maxLines;
                        int minLines = state.minLines;
                        EmptyList placeholders = EmptyList.c;
                        paragraph.text = style;
                        boolean sameStyle = color.hasSameLayoutAttributes(paragraph.style);
                        paragraph.style = color;
                        if (!sameStyle) {
                            paragraph.layoutFlags <<= 2;
                            paragraph.intrinsics = null;
                            paragraph.cachedLayout = null;
                            paragraph.cachedHeightWidth = -1;
                            paragraph.cachedHeight = -1;
                        }
                        paragraph.fontFamilyResolver = resolver;
                        paragraph.overflow = overflow;
                        paragraph.softWrap = softWrap;
                        paragraph.maxLines = maxLines;
                        paragraph.minLines = minLines;
                        paragraph.placeholders = placeholders;

                        paragraph.layoutFlags = paragraph.layoutFlags << 2 | 2L;
                        paragraph.intrinsics = null;
                        paragraph.cachedLayout = null;
                        paragraph.cachedHeightWidth = -1;
                        paragraph.cachedHeight = -1;
                    }
                }
                // These invalidations run on every index 1 call, including when the text was
                // equal.
                TransformationInfo.invalidateSemantics(state);
                LayoutInvalidation.invalidateMeasurement(state);
                NodeUtilsKt.invalidateIfAttached(state);
                return Boolean.TRUE;
            }

            default: {
                boolean showSubstitution = (Boolean) obj;
                TextSubstitution paragraphBox = state.substitution;
                if (paragraphBox == null) {
                    // Without a substitution the flag is not set, no invalidation runs and the
                    // result is false.
                    return false;
                }
                Callback onTextSubstitution = state.onTextSubstitution;
                if (onTextSubstitution != null) {
                    // The callback receives the substitution before showingSubstitution changes,
                    // so it sees the previous value.
                    onTextSubstitution.apply3(paragraphBox);
                }
                // Read again because the callback may have replaced or cleared the node's
                // substitution.
                TextSubstitution val = state.substitution;
                if (val != null) {
                    val.showingSubstitution = showSubstitution;
                }
                TransformationInfo.invalidateSemantics(state);
                LayoutInvalidation.invalidateMeasurement(state);
                NodeUtilsKt.invalidateIfAttached(state);
                return true;
            }
        }
    }
}
