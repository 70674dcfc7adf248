/*
 * Value object for how many characters to delete before and after the cursor; two instances are
 * equal when both counts match.
 */
package unnamed;

public final class DeleteSurroundingTextEdit implements TextEditOperation {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextEdit(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        // The fields are set before the check runs; a negative count, for example (-1, 2), reaches
        // throwIllegalArgument with both numbers in the message.
        if (!(i >= 0 && i2 >= 0)) {
            Preconditions6.throwIllegalArgument("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextEdit)) {
            return false;
        }
        DeleteSurroundingTextEdit deleteSurroundingTextEdit = (DeleteSurroundingTextEdit) obj;
        if (this.lengthBeforeCursor == deleteSurroundingTextEdit.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextEdit.lengthAfterCursor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: lengths 2 and 3 hash to 2*31+3 = 65, and equal objects always produce the same
        // hash.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        stringBuilder.append(this.lengthBeforeCursor);
        stringBuilder.append(", lengthAfterCursor=");
        // The after count and the closing parenthesis go through appendIntChar, and its string is
        // returned.
        return ProcessUtils.appendIntChar(stringBuilder, this.lengthAfterCursor, ')');
    }
}
