/*
 * Immutable selection-range command compared by value: two commands are equal exactly when both
 * start and end match, and hashCode is start * 31 + end, so start 2 with end 5 hashes to 67.
 */
package unnamed;

public final class SetSelectionCommand implements TextEditOperation {
    public final int end;
    public final int start;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand selection = (SetSelectionCommand) other;
        return this.start == selection.start && this.end == selection.end;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetSelectionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        // The text so far reads "SetSelectionCommand(start=2, end=" for start 2; the end value and
        // ')' go to ProcessUtils.appendIntChar, whose result is returned.
        return ProcessUtils.appendIntChar(sb, this.end, ')');
    }
}
