/*
 * Value object for one frame, identified by a group key and an optional group offset. The
 * SourceInformation constructor argument is not stored, so equality, hashCode and toString treat
 * the source info as null in every instance.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;

    public final Integer groupOffset;

    public ComposeStackTraceFrame(int i, SourceInformation sourceInformation, Integer num) {
        this.groupKey = i;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        if (this.groupKey != composeStackTraceFrame.groupKey) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        // The source-info slot always adds 0. For example, groupKey 5 with a null offset gives
        // (5*31+0)*31+0 = 4805.
        int hashCode = ((Integer.hashCode(this.groupKey) * 31) + 0) * 31;
        Integer num = this.groupOffset;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int i = this.groupKey;
        SourceInformation sourceInfo = null;
        return "ComposeStackTraceFrame(groupKey=" + i + ", sourceInfo=" + sourceInfo + ", groupOffset=" + this.groupOffset + ")";
    }
}
