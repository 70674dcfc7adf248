/*
 * Holds one androidx.camera.camera2.pipe.compat.a value as a CameraResult, and compares, hashes
 * and prints itself by that single field.
 */
package unnamed;

public final class ActiveCameraSuccess implements CameraResult {
    public final androidx.camera.camera2.pipe.compat.a activeCamera;

    public ActiveCameraSuccess(androidx.camera.camera2.pipe.compat.a activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveCameraSuccess)) {
            return false;
        }
        ActiveCameraSuccess other = (ActiveCameraSuccess) obj;
        // Intrinsics.areEqual treats two null fields as equal, but hashCode below calls
        // activeCamera.hashCode directly, so a null field throws there.
        return Intrinsics.areEqual(this.activeCamera, other.activeCamera);
    }

    @Override
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ")";
    }
}
