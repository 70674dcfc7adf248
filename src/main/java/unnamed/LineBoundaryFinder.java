/*
 * Finds paragraph ranges in text separated by '\n'. The search walks forward or backward from an
 * offset and returns the range from getRange, or null when none remains.
 */
package unnamed;

public final class LineBoundaryFinder extends TextIteratorBase {
    public static LineBoundaryFinder instance;

    public LineBoundaryFinder(int length) {
        super(length);
    }

    public final boolean isLineEnd(int offset) {
        // For example, in "ab\ncd" offsets 2 and 5 are line ends, while 3 is not because the
        // character before it is '\n'.
        return offset > 0 && getText().charAt(offset - 1) != '\n' && (offset == getText().length() || getText().charAt(offset) == '\n');
    }

    @Override
    public final int[] getParagraphRangeAfter(int offset) {
        int end = getText().length();
        if (end <= 0 || offset >= end) {
            return null;
        }
        int start = offset < 0 ? 0 : offset;
        // Skips the newlines at the start. The whole condition reduces to charAt(start) == '\n'.
        while (start < end && getText().charAt(start) == '\n' && (getText().charAt(start) == '\n' || (start != 0 && getText().charAt(start - 1) != '\n'))) {
            start++;
        }
        if (start >= end) {
            return null;
        }
        int i = start + 1;
        // For example, with "ab\ncd" and offset 2, start moves to 3, i stops at 5, and the range
        // is (3, 5).
        while (i < end && !isLineEnd(i)) {
            i++;
        }
        return getRange(start, i);
    }

    @Override
    public final int[] getParagraphRangeBefore(int offset) {
        int end = getText().length();
        if (end <= 0 || offset <= 0) {
            return null;
        }
        if (offset > end) {
            offset = end;
        }
        // Steps back over newlines that do not end a line, so the offset lands just after
        // paragraph text.
        while (offset > 0 && getText().charAt(offset - 1) == '\n' && !isLineEnd(offset)) {
            offset--;
        }
        if (offset <= 0) {
            return null;
        }
        int i = offset - 1;
        // For example, with "ab\ncd" and offset 5, i moves from 4 to 3 and stops because character
        // 2 is '\n', giving (3, 5).
        while (i > 0 && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
            i--;
        }
        return getRange(i, offset);
    }
}
