/*
 * Camera error state holding the last CameraErrorInfo, with equals, hashCode and toString over
 * that one field.
 */
package unnamed;

public final class CameraErrorState2 implements CameraErrorState {
    public final CameraErrorInfo lastCameraError;

    public CameraErrorState2(CameraErrorInfo lastCameraError) {
        this.lastCameraError = lastCameraError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraErrorState2)) {
            return false;
        }
        CameraErrorState2 p = (CameraErrorState2) o;
        if (!Intrinsics.a(lastCameraError, p.lastCameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0; otherwise only its code is hashed, so two errors with the same
        // code share a hash.
        CameraErrorInfo e = lastCameraError;
        if (e == null) {
            return 0;
        }
        return Integer.hashCode(e.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + lastCameraError + ")";
    }

}
