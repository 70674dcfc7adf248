/*
 * Immutable value holding the GL and EGL version and extension strings. Two instances are equal
 * when all four strings match. None of the four may be null, because equals and hashCode call
 * methods on each field directly.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String eglExtensions;
    public final String eglVersion;
    public final String glExtensions;
    public final String glVersion;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return (o instanceof GraphicDeviceInfo) && this.glVersion.equals(((GraphicDeviceInfo) o).glVersion) && this.eglVersion.equals(((GraphicDeviceInfo) o).eglVersion) && this.glExtensions.equals(((GraphicDeviceInfo) o).glExtensions) && this.eglExtensions.equals(((GraphicDeviceInfo) o).eglExtensions);
    }

    public final int hashCode() {
        // Folds the four string hashes in field order: start from glVersion's hash XOR 1000003,
        // then repeatedly multiply by 1000003 and XOR in the next hash, so swapping two fields
        // changes the result.
        return (((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    public final String toString() {
        return "GraphicDeviceInfo{glVersion=" + this.glVersion + ", eglVersion=" + this.eglVersion + ", glExtensions=" + this.glExtensions + ", eglExtensions=" + this.eglExtensions + "}";
    }
}
