/*
 * Value pairing a paragraph's text intrinsics with the start and end indexes of its range. equals
 * compares intrinsics with its own equals and the two indexes by value. intrinsics must be
 * non-null, because equals and hashCode call methods on it without a check.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final int endIndex;
    public final TextIntrinsics intrinsics;
    public final int startIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics textIntrinsics, int startIndex, int endIndex) {
        this.intrinsics = textIntrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj;
        return this.intrinsics.equals(paragraphIntrinsicInfo.intrinsics) && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    public final int hashCode() {
        // endIndex's hash is added to a value combined from startIndex, 31 times the intrinsics'
        // hash, and 31, so equal objects give equal hashes.
        return Integer.hashCode(this.endIndex) + ViewInflater.combineHash(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return ProcessUtils.appendIntChar(sb, this.endIndex, ')');
    }
}
