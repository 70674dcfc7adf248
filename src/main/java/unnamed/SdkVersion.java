/*
 * Fixed version value: every instance carries versionCode 131850, so equals is true and compareTo
 * returns 0 between any two instances. hashCode matches equals, and toString returns the fixed
 * text "2.3.10".
 */
package unnamed;

public final class SdkVersion implements Comparable {

    public static final SdkVersion CURRENT = new SdkVersion();
    public final int versionCode = 131850;

    @Override
    public final int compareTo(Object other) {
        SdkVersion version = (SdkVersion) other;
        qe2.e(version, "other");
        // Orders by subtracting the codes; both codes are the same constant, so the result is 0
        // and cannot overflow.
        return this.versionCode - version.versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        SdkVersion otherVersion = obj instanceof SdkVersion ? (SdkVersion) obj : null;
        if (otherVersion == null) {
            return false;
        }
        return this.versionCode == otherVersion.versionCode;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "2.3.10";
    }
}
