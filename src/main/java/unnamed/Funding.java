/*
 * Value object pairing a funding platform with a URL, with equality, hashing and a readable string
 * form all based on both fields.
 */
package unnamed;

public final class Funding {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    public final String platform;
    public final String url;

    public Funding(String str, String str2) {
        this.platform = str;
        this.url = str2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Funding)) {
            return false;
        }
        Funding other2 = (Funding) other;
        if (!Intrinsics.areEqual(this.platform, other2.platform)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, other2.url);
    }

    /**
     * Combines the hashes as 31 * platform hash + url hash, over the same two fields that equals
     * compares; both fields must be non-null here because each is dereferenced.
     */
    public final int hashCode() {
        return this.url.hashCode() + (this.platform.hashCode() * 31);
    }

    public final String toString() {
        return ViewInflater.concat("Funding(platform=", this.platform, ", url=", this.url, ")");
    }
}
