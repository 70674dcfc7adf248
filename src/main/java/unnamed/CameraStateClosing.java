/*
 * Camera event carrying the error of a closing camera, compared by that error object and hashed by
 * its code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraStateClosing extends CameraEvent {
    public final CameraErrorNames errorCode;

    public CameraStateClosing(CameraErrorNames errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraStateClosing)) return false;
        CameraStateClosing that = (CameraStateClosing) other;
        if (!Intrinsics.areEqual(this.errorCode, that.errorCode)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        CameraErrorNames code = this.errorCode;
        // Hashes the int code inside the error object, or gives 0 when no error object is present.
        return code == null ? 0 : Integer.hashCode(code.code);
    }

    @Override
    public final String toString() {
        return "CameraStateClosing(cameraErrorCode=" + this.errorCode + ")";
    }
}
