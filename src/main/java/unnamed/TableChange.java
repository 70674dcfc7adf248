/*
 * Describes one list change by type (1 add, 2 remove, 4 update, 8 move, going by toString), a
 * start, a count and an optional payload. Equality compares all four fields, except for moves
 * between neighbouring positions.
 */
package unnamed;

public final class TableChange {
    public int type;
    public int start;
    public Object payload;
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableChange)) {
            return false;
        }
        TableChange change = (TableChange) o;
        int t = this.type;
        if (t != change.type) {
            return false;
        }
        // For type 8, start 3 with count 4 equals start 4 with count 3, because the values differ
        // by one and appear swapped; the payload is not compared in that case.
        if (t == 8 && Math.abs(this.count - this.start) == 1 && this.count == change.start && this.start == change.count) {
            return true;
        }
        if (this.count != change.count || this.start != change.start) {
            return false;
        }
        Object obj = this.payload;
        if (obj != null) {
            return obj.equals(change.payload);
        }
        return change.payload == null;
    }

    @Override
    public final int hashCode() {
        // The payload is left out of the hash, so changes that differ only in payload share a
        // hash.
        return (this.type * 31 + this.start) * 31 + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash prefix tells apart distinct objects with equal fields, for example
        // "1b6d3586[mv,s:3c:4,p:null]".
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int t = this.type;
        sb.append(t != 1 ? t != 2 ? t != 4 ? t != 8 ? "??" : "mv" : "up" : "rm" : "add");
        sb.append(",s:");
        sb.append(this.start);
        sb.append("c:");
        sb.append(this.count);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
