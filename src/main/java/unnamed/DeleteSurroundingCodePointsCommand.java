/*
 * Immutable edit command holding how many code points to delete before and after the cursor. The
 * constructor rejects negative lengths through Preconditions6, and equality and hashing use both
 * lengths.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements TextEditOperation {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    @Override
    public final String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ')';
    }

    @Override
    public final int hashCode() {
        // Example: lengths 2 and 3 give 2 * 31 + 3 = 65.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    public DeleteSurroundingCodePointsCommand(final int lengthBeforeCursor, final int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // The fields are assigned before the check, so the message reports the stored values; any
        // negative length reaches Preconditions6.throwIllegalArgument.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Preconditions6.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + this.lengthBeforeCursor + " and " + this.lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        } else {
            DeleteSurroundingCodePointsCommand command = (DeleteSurroundingCodePointsCommand)other;
            if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
                return false;
            } else {
                return this.lengthAfterCursor == command.lengthAfterCursor;
            }
        }
    }

}
