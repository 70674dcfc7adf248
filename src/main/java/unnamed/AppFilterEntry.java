/*
 * Value holder for a package name, a text string and a privileges list, all public and mutable.
 * Equality and hash code both use all three fields through Objects, so null fields compare equal
 * to null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class AppFilterEntry {
    public String packageName;
    public List privileges;
    public String string;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFilterEntry)) {
            return false;
        }
        AppFilterEntry appFilterEntry = (AppFilterEntry) obj;
        return Objects.equals(this.packageName, appFilterEntry.packageName) && Objects.equals(this.string, appFilterEntry.string) && Objects.equals(this.privileges, appFilterEntry.privileges);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the current field values, so changing a field after adding the entry
        // to a hash-based set or map changes where it should be found.
        return Objects.hash(this.packageName, this.string, this.privileges);
    }
}
