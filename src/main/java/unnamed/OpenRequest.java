/*
 * Value object for a camera open request, carrying the target gate, the shared camera ids, a graph
 * listener and a foreground observer. Equality, hashing and the printed form cover these four
 * fields; hashing and printing also include a prewarm flag that is fixed at false.
 */
package unnamed;

import java.util.List;

public final class OpenRequest extends CameraControllerRequest {
    public final List sharedCameraIds;
    public final GraphListener graphListener;
    public final ForegroundObserver isForegroundObserver;
    public final CameraRequestGate virtualCamera;

    public OpenRequest(CameraRequestGate virtualCamera, List sharedCameraIds, GraphListener graphListener, ForegroundObserver isForegroundObserver) {
        this.virtualCamera = virtualCamera;
        this.sharedCameraIds = sharedCameraIds;
        this.graphListener = graphListener;
        this.isForegroundObserver = isForegroundObserver;
    }

    @Override
    public final boolean equals(Object o) {
        boolean g;

        // All four fields are compared with their own equals, so every field must be non-null. For
        // sharedCameraIds, element order matters, as List.equals requires.
        if (this == o) {
            g = true;
        } else if (o instanceof OpenRequest) {
            OpenRequest request = (OpenRequest) o;
            if (this.virtualCamera.equals(request.virtualCamera) && this.sharedCameraIds.equals(request.sharedCameraIds) && this.graphListener.equals(request.graphListener) && this.isForegroundObserver.equals(request.isForegroundObserver)) {
                g = true;
            } else {
                g = false;
            }
        } else {
            g = false;
        }

        return g;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order that equals checks them, with each step
        // multiplying by 31. The constant false passed to hashIntBoolean matches the isPrewarm
        // value printed by toString.
        int hash = HashUtils.hashList(this.sharedCameraIds, this.virtualCamera.hashCode() * 31, 31);
        hash = ProcessUtils.hashIntBoolean((this.graphListener.hashCode() + hash) * 31, 31, false);
        return this.isForegroundObserver.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder();
        // The text printed is RequestOpen, not the class name, with isPrewarm always shown as
        // false.
        s.append("RequestOpen");
        s.append("(virtualCamera=");
        s.append(this.virtualCamera);
        s.append(", sharedCameraIds=");
        s.append(this.sharedCameraIds);
        s.append(", graphListener=");
        s.append(this.graphListener);
        s.append(", isPrewarm=");
        s.append(false);
        s.append(", isForegroundObserver=");
        s.append(this.isForegroundObserver);
        s.append(')');
        return s.toString();
    }
}
