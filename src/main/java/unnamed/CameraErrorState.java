/*
 * Immutable state value holding the last camera error, with equality, hashing and a readable
 * string so that states can be compared and logged.
 */
package unnamed;

public final class CameraErrorState implements n54 {
    public final CameraErrorNames cameraError;

    public CameraErrorState(CameraErrorNames error) {
        this.cameraError = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState otherError = (CameraErrorState) other;
        // Whether the two errors match is decided by qe2.a.
        if (!qe2.a(this.cameraError, otherError.cameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraErrorNames error = this.cameraError;
        // A null error hashes to 0; otherwise only its code feeds the hash.
        return error == null ? 0 : Integer.hashCode(error.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.cameraError + ")";
    }

}
