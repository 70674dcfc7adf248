/*
 * Wraps a camera id string; equality and hashing use only that string, and the printed form adds a
 * CameraId- prefix.
 */
package unnamed;

public final class CameraId {
    public final String value;

    public CameraId(String str) {
        this.value = str;
    }

    /**
     * The constructor does not call this, so blank ids are refused only where callers invoke it
     * themselves.
     */
    public static void requireNotBlank(String str) {
        qe2.e(str, "value");
        if (StringSearchUtils.isBlank(str)) {
            throw new IllegalArgumentException("CameraId cannot be null or blank!");
        }
    }

    public static String formatId(String str) {
        // For example, "0" becomes "CameraId-0".
        return ViewModelProviderHelper.concat("CameraId-", str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CameraId)) {
            return false;
        }
        return qe2.a(this.value, ((CameraId) obj).value);
    }

    @Override
    public final int hashCode() {
        // A null value makes this throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return formatId(this.value);
    }
}
