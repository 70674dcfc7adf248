/*
 * Orders migrations by major number, then by minor number; from and to are carried along but play
 * no part in ordering.
 */
package unnamed;

public final class MigrationVersion implements Comparable<MigrationVersion> {
    public final int major;
    public final int minor;
    public final String from;
    public final String to;

    public MigrationVersion(int major, int minor, String from, String to) {
        qe2.e(from, "from");
        qe2.e(to, "to");
        this.major = major;
        this.minor = minor;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int compareTo(MigrationVersion other) {
        qe2.e(other, "other");
        int compareVersion1 = this.major - other.major;
        if (compareVersion1 == 0) {
            return this.minor - other.minor;
        }
        return compareVersion1;
    }
}
