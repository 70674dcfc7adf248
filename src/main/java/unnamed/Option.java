/*
 * Named option that pairs a non-empty key with a value and a DigestUpdater; of supplies
 * DEFAULT_UPDATER. Equality, hashing and toString use the key only, so two options with the same
 * key and different values are equal.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final DateTimeFormats DEFAULT_UPDATER = new DateTimeFormats(12);
    public final Object value;
    public final String key;
    public final DigestUpdater updater;
    public volatile byte[] keyBytes;

    public Option(String key, Object obj, DigestUpdater updater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = obj;
            this.updater = updater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * The value comes first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object obj, String key) {
        return new Option(key, obj, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ViewInflater.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
