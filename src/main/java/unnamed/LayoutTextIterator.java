/*
 * Finds text ranges at line granularity, one bounds height away from a given offset, from a
 * Compose text layout result. Both boundary methods do the same steps: read the node's bounds
 * height, map the offset to a line, and move that many pixels up or down to reach another line.
 * They then turn that line into a character offset with getLineBoundaryOffset and pass the pair to
 * getRange. node and layoutResult must be set first; both are dereferenced without a null check on
 * layoutResult.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.ArrayList;

public final class LayoutTextIterator extends TextIteratorBase {
    public static LayoutTextIterator sharedInstance = null;
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;
    public androidx.compose.ui.semantics.c node = null;
    public LayoutResult layoutResult = null;

    public final int getLineBoundaryOffset(int i, ResolvedTextDirection resolvedTextDirection) {
        if (resolvedTextDirection != this.layoutResult.getParagraphDirection(this.layoutResult.getLineStart(i))) {
            return this.layoutResult.getLineStart(i);
        }
        TextLayoutInfo textLayoutInfo = this.layoutResult.multiParagraph;
        textLayoutInfo.requireLineIndexInRange(i);
        ArrayList arrayList = textLayoutInfo.paragraphInfoList;
        Range2 range2 = (Range2) arrayList.get(BinarySearchUtils.findParagraphByLineIndex(i, arrayList));
        gf paragraph = range2.paragraph;
        int i2 = i - range2.startLineIndex;
        return (paragraph.layout.getLineEnd(i2) + range2.startIndex) - 1;
    }

    @Override // unnamed.TextIteratorBase
    public final int[] getNextLineBoundary(int i) {
        // Empty text or a non-positive offset yields null, and so does an IllegalStateException
        // while reading the bounds.
        if (getText().length() <= 0 || i <= 0) {
            return null;
        }
        int iRound;
        try {
            androidx.compose.ui.semantics.c cVar = this.node;
            if (cVar == null) {
                qe2.l("node");
                throw null;
            }
            BoundsData boundsDataG = cVar.g();
            iRound = Math.round(boundsDataG.bottom - boundsDataG.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        int length = getText().length();
        if (length <= i) {
            i = length;
        }
        int iB = this.layoutResult.getLineForOffset(i);
        float fB = this.layoutResult.multiParagraph.getLineTop(iB) - iRound;
        int iA = fB > 0.0f ? this.layoutResult.multiParagraph.getLineForVerticalPosition(fB) : 0;
        if (i == getText().length() && iA < iB) {
            iA++;
        }
        return getRange(getLineBoundaryOffset(iA, rtlDirection), i);
    }

    @Override // unnamed.TextIteratorBase
    public final int[] getPreviousLineBoundary(int i) {
        // Empty text or an offset at or past the end yields null, as does an IllegalStateException
        // from the bounds.
        if (getText().length() <= 0 || i >= getText().length()) {
            return null;
        }
        int iRound;
        try {
            androidx.compose.ui.semantics.c cVar = this.node;
            if (cVar == null) {
                qe2.l("node");
                throw null;
            }
            BoundsData boundsDataG = cVar.g();
            iRound = Math.round(boundsDataG.bottom - boundsDataG.top);
        } catch (IllegalStateException unused) {
            return null;
        }
        if (i <= 0) {
            i = 0;
        }
        int iB = this.layoutResult.getLineForOffset(i);
        float fB = this.layoutResult.multiParagraph.getLineTop(iB) + iRound;
        TextLayoutInfo textLayoutInfo = this.layoutResult.multiParagraph;
        // Targets one bounds height below the current line. Past the last line's top, lineCount is
        // used, so after the decrement the last line is chosen. The range ends one past that
        // line's last character.
        int iA = fB < textLayoutInfo.getLineTop(textLayoutInfo.lineCount + (-1)) ? this.layoutResult.multiParagraph.getLineForVerticalPosition(fB) : this.layoutResult.multiParagraph.lineCount;
        iA--;
        return getRange(i, getLineBoundaryOffset(iA, ltrDirection) + 1);
    }

    public LayoutTextIterator(int i) {
        super(i);
    }
}
