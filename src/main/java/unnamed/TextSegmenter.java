/*
 * Finds the next or previous text segment around an offset and returns it as a range built by
 * toRange. The mode set at construction picks the rule: 0 walks BreakIterator boundaries, 1 walks
 * them but accepts only spans of letters and digits, and any other value works on laid-out lines.
 * delegate must hold a BreakIterator in modes 0 and 1 or a TextLayoutResult otherwise; a null
 * delegate throws an uninitialized-property exception. In the BreakIterator modes, setText keeps
 * the iterator and getText on the same string.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.text.BreakIterator;
import java.util.ArrayList;

public final class TextSegmenter extends TextIteratorBase {
    public static TextSegmenter characterInstance;
    public static final ResolvedTextDirection LTR_DIRECTION;
    public static final ResolvedTextDirection RTL_DIRECTION;
    public static TextSegmenter wordInstance;
    public static TextSegmenter lineInstance;
    /**
     * 0 and 1 select the BreakIterator rules; every other value selects the line rules in both
     * range methods.
     */
    public final int mode;
    /**
     * Typed only as Object, so each use casts it; a delegate of the wrong kind for the mode fails
     * with ClassCastException at its first use.
     */
    public Object delegate;

    static {
        RTL_DIRECTION = ResolvedTextDirection.Rtl;
        LTR_DIRECTION = ResolvedTextDirection.Ltr;
    }

    public TextSegmenter(int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public final int[] getNextSegmentRange(int i) {
        int[] range;
        switch (this.mode) {
            case 0: {
                // An offset at or past the end, or empty text, yields null; a negative offset is
                // moved to 0.
                if (this.getText().length() > 0 && i < this.getText().length()) {
                    if (i < 0) {
                        i = 0;
                    }
                    while (true) {
                        final BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // When i is not itself a boundary, the loop jumps to the next boundary and
                        // retries: with boundaries 0, 3 and 5 and i = 1, it moves to 3 and returns
                        // the range 3 to 5.
                        if (breakIterator.isBoundary(i)) {
                            range = null;
                            final BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                            if (breakIterator2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            final int following = breakIterator2.following(i);
                            // following returns -1 past the last boundary, which leaves the range
                            // null.
                            if (following != -1) {
                                range = this.toRange(i, following);
                            }
                            return range;
                        }
                        final BreakIterator breakIterator3 = (BreakIterator) this.delegate;
                        if (breakIterator3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        final int following2 = breakIterator3.following(i);
                        if (following2 == -1) {
                            return null;
                        }
                        i = following2;
                    }
                }
                return null;
            }
            case 1: {
                if (this.getText().length() > 0 && i < this.getText().length()) {
                    if (i < 0) {
                        i = 0;
                    }
                    do {
                        // Only a letter or digit at i can open a segment; other positions advance
                        // to the next boundary until one qualifies or the iterator runs out.
                        if (this.isWordChar(i) || (this.isWordChar(i) && (i == 0 || !this.isWordChar(i - 1)))) {
                            final BreakIterator breakIterator4 = (BreakIterator) this.delegate;
                            if (breakIterator4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            final int following3 = breakIterator4.following(i);
                            range = null;
                            // The span is accepted only if its end is a word end. In "hi there"
                            // with boundaries 0, 2, 3 and 8, offset 2 is a space, so the loop
                            // moves to 3 and returns 3 to 8.
                            if (following3 != -1 && this.isWordEnd(following3)) {
                                range = this.toRange(i, following3);
                            }
                            return range;
                        }
                        final BreakIterator breakIterator5 = (BreakIterator) this.delegate;
                        if (breakIterator5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        i = breakIterator5.following(i);
                    } while (i != -1);
                }
                return null;
            }
            default: {
                if (this.getText().length() <= 0 || i >= this.getText().length()) {
                    return null;
                }
                // In line mode the segment starts at the value getLineEdgeOffset gives for RTL and
                // ends at the LTR value plus one.
                final ResolvedTextDirection rtlDirection = TextSegmenter.RTL_DIRECTION;
                int lineForOffset;
                if (i < 0) {
                    final TextLayoutResult layoutResult = (TextLayoutResult) this.delegate;
                    if (layoutResult == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                        throw null;
                    }
                    lineForOffset = layoutResult.getLineForOffset(0);
                }
                else {
                    final TextLayoutResult layoutResult2 = (TextLayoutResult) this.delegate;
                    if (layoutResult2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                        throw null;
                    }
                    lineForOffset = layoutResult2.getLineForOffset(i);
                    // Unless the offset equals its line's RTL edge value, the following line is
                    // taken; from the last line this reaches lineCount, so the check below returns
                    // null.
                    if (this.getLineEdgeOffset(lineForOffset, rtlDirection) != i) {
                        ++lineForOffset;
                    }
                }
                final TextLayoutResult layoutResult3 = (TextLayoutResult) this.delegate;
                if (layoutResult3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                range = null;
                if (lineForOffset < layoutResult3.layout.lineCount) {
                    range = this.toRange(this.getLineEdgeOffset(lineForOffset, rtlDirection), this.getLineEdgeOffset(lineForOffset, TextSegmenter.LTR_DIRECTION) + 1);
                }
                return range;
            }
        }
    }

    @Override
    public final int[] getPrevSegmentRange(final int n) {
        switch (this.mode) {
            case 0: {
                // n is capped at the text length, and empty text or n <= 0 gives null.
                final int length = this.getText().length();
                if (length > 0 && n > 0) {
                    int current = n;
                    if (current > length) {
                        current = length;
                    }
                    do {
                        final BreakIterator breakIterator = (BreakIterator) this.delegate;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // Works like the forward walk, but backwards: with boundaries 0, 3 and 5
                        // and n = 4, current moves to 3, which is a boundary, and the range is 0
                        // to 3.
                        if (breakIterator.isBoundary(current)) {
                            final BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                            if (breakIterator2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            final int preceding = breakIterator2.preceding(current);
                            if (preceding != -1) {
                                return this.toRange(preceding, current);
                            }
                            return null;
                        }
                        else {
                            final BreakIterator breakIterator3 = (BreakIterator) this.delegate;
                            if (breakIterator3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            current = breakIterator3.preceding(current);
                        }
                    } while (current != -1);
                }
                return null;
            }
            case 1: {
                final int length = this.getText().length();
                if (length > 0 && n > 0) {
                    int current = n;
                    if (current > length) {
                        current = length;
                    }
                    do {
                        // A position qualifies once the character before it is a letter or digit;
                        // position 0 also stops the loop, and there preceding returns -1, so the
                        // result is null.
                        if (current <= 0 || this.isWordChar(current - 1) || this.isWordEnd(current)) {
                            final BreakIterator breakIterator4 = (BreakIterator) this.delegate;
                            if (breakIterator4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            final int preceding = breakIterator4.preceding(current);
                            // The preceding boundary must open a word, meaning a letter or digit
                            // at offset 0 or after a non-word character. In "hi there" with n = 3,
                            // the loop steps back to 2 and returns 0 to 2.
                            if (preceding != -1 && this.isWordChar(preceding) && (preceding == 0 || !this.isWordChar(preceding - 1))) {
                                return this.toRange(preceding, current);
                            }
                            return null;
                        }
                        final BreakIterator breakIterator5 = (BreakIterator) this.delegate;
                        if (breakIterator5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        current = breakIterator5.preceding(current);
                    } while (current != -1);
                }
                return null;
            }
            default: {
                if (this.getText().length() > 0 && n > 0) {
                    final int length = this.getText().length();
                    final ResolvedTextDirection ltrDirection = TextSegmenter.LTR_DIRECTION;
                    int lineForOffset;
                    // An offset past the end is looked up at the text length instead.
                    if (n > length) {
                        final TextLayoutResult layoutResult = (TextLayoutResult) this.delegate;
                        if (layoutResult != null) {
                            lineForOffset = layoutResult.getLineForOffset(this.getText().length());
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                    }
                    else {
                        final TextLayoutResult layoutResult2 = (TextLayoutResult) this.delegate;
                        if (layoutResult2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        lineForOffset = layoutResult2.getLineForOffset(n);
                        // Unless n is one past its line's LTR edge value, the previous line is
                        // used; stepping back from the first line gives -1 and so null.
                        if (this.getLineEdgeOffset(lineForOffset, ltrDirection) + 1 != n) {
                            --lineForOffset;
                        }
                    }
                    if (lineForOffset >= 0) {
                        return this.toRange(this.getLineEdgeOffset(lineForOffset, TextSegmenter.RTL_DIRECTION), this.getLineEdgeOffset(lineForOffset, ltrDirection) + 1);
                    }
                    return null;
                }
                return null;
            }
        }
    }

    /**
     * Reads the run at index n. When the requested direction differs from that run's direction, it
     * returns getRunIndex(n) directly. Otherwise it loads the layout up to n and searches the
     * paragraph list for the paragraph holding n.
     */
    public int getLineEdgeOffset(final int n, final ResolvedTextDirection resolvedTextDirection) {
        final TextLayoutResult layoutResult = (TextLayoutResult) this.delegate;
        if (layoutResult != null) {
            final int runIndex = layoutResult.getRunIndex(n);
            final TextLayoutResult layoutResult2 = (TextLayoutResult) this.delegate;
            if (layoutResult2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            if (resolvedTextDirection != layoutResult2.getRunDirection(runIndex)) {
                final TextLayoutResult layoutResult3 = (TextLayoutResult) this.delegate;
                if (layoutResult3 != null) {
                    return layoutResult3.getRunIndex(n);
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            else {
                final TextLayoutResult layoutResult4 = (TextLayoutResult) this.delegate;
                if (layoutResult4 != null) {
                    final LayoutInfo layout = layoutResult4.layout;
                    layout.ensureLoaded(n);
                    final ArrayList paragraphs = layout.paragraphs;
                    final Range2 range2 = (Range2) paragraphs.get(SearchUtils.findSegmentIndex(n, paragraphs));
                    // line index inside the paragraph, shifted by the paragraph's first line
                    final int localOffset = n - range2.startOffset;
                    return range2.paragraph.layout.getLineIndex(localOffset) + range2.lineOffset - 1;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
    }

    /**
     * Stores the text before passing it to the iterator, so getText and the boundaries refer to
     * the same string; both branches need a BreakIterator in delegate.
     */
    public void setText(final String s) {
        switch (this.mode) {
            case 0: {
                this.text = s;
                final BreakIterator breakIterator = (BreakIterator) this.delegate;
                if (breakIterator != null) {
                    breakIterator.setText(s);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
            default: {
                this.text = s;
                final BreakIterator breakIterator2 = (BreakIterator) this.delegate;
                if (breakIterator2 != null) {
                    breakIterator2.setText(s);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
        }
    }

    /**
     * True when the character before n is a letter or digit and n is at the end or before a
     * non-word character; in "hi there", 2 and 8 qualify but 1 does not.
     */
    public boolean isWordEnd(final int n) {
        return n > 0 && this.isWordChar(n - 1) && (n == this.getText().length() || !this.isWordChar(n));
    }

    /**
     * Out-of-range offsets return false instead of throwing, and codePointAt tests a surrogate
     * pair starting at n as one character.
     */
    public boolean isWordChar(final int n) {
        return n >= 0 && n < this.getText().length() && Character.isLetterOrDigit(this.getText().codePointAt(n));
    }
}
