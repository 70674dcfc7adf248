/*
 * Value key pairing a Resources with an optional Theme. equals and hashCode use the same two
 * fields, so it can key a HashMap.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResourceKey that = (ResourceKey) o;
        // resources must be non-null, since equals is called on it directly; theme may be null and
        // is compared with Objects.equals.
        return resources.equals(that.resources) && Objects.equals(theme, that.theme);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
