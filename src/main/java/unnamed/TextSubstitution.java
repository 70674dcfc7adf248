/*
 * Value holder pairing a fixed key with replaceable text, a showing flag and an optional
 * LayoutCache. equals and hashCode cover all four fields; toString prints only the layout cache
 * and the flag.
 */
package unnamed;

public final class TextSubstitution {
    public final String key;
    public String text;
    /**
     * Part of equality and the hash, like the other mutable fields. Changing text, this flag or
     * layoutCache changes hashCode, so an instance must not be changed while it is a key in a
     * hash-based collection.
     */
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    public TextSubstitution(String key, String text) {
        this.key = key;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution substitution = (TextSubstitution) any;
        if (!ValueUtils.areEqual(this.key, substitution.key)) {
            return false;
        }
        if (!ValueUtils.areEqual(this.text, substitution.text)) {
            return false;
        }
        if (this.isShowingSubstitution != substitution.isShowingSubstitution) {
            return false;
        }
        if (!ValueUtils.areEqual(this.layoutCache, substitution.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds key, then text, then the flag with multiplier 31, and adds layoutCache's hash (0
        // when null). A null key throws NullPointerException here.
        int hash = this.key.hashCode() * 31;
        int result = ProcessUtils.hashIntBoolean(ProcessUtils.hashString(this.text, hash, 31), 31, this.isShowingSubstitution);
        LayoutCache layoutCache = this.layoutCache;
        return result + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
