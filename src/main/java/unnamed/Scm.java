/*
 * Value class holding three source control strings: connection, developer connection and URL, each
 * of which may be null. Equality, hashing and toString all read the three fields in that order, so
 * two instances with equal fields behave as one key in hashed collections.
 */
package unnamed;

public final class Scm {
    public static final ScmCompanion Companion = new ScmCompanion();

    public final String connection;
    public final String developerConnection;
    public final String url;

    public Scm(String connection, String developerConnection, String url) {
        this.connection = connection;
        this.developerConnection = developerConnection;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scm)) {
            return false;
        }
        Scm scm = (Scm) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.connection, scm.connection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.developerConnection, scm.developerConnection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, scm.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.connection;
        // A null field contributes 0; for example, all three null gives (0*31+0)*31+0 = 0.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.developerConnection;
        int hash2 = (hash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.url;
        return hash2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Gives text of the form Scm(connection=a, developerConnection=b, url=c).
        StringBuilder builder = SharedOutlines.startBuilder("Scm(connection=", this.connection, ", developerConnection=", this.developerConnection, ", url=");
        return StringOutlines.finish(builder, this.url, ")");
    }
}
