/*
 * Holds a CameraGraph that is assigned after construction; getCameraGraph must only be called once
 * the field is set, and otherwise reports an uninitialized property.
 */
package unnamed;

public final class CameraGraphHolder {
    public final CameraStateAdapter cameraStateAdapter;
    public CameraGraph cameraGraph;

    public CameraGraphHolder(CameraStateAdapter cameraStateAdapter) {
        NullChecks.checkParameter(cameraStateAdapter, "cameraStateAdapter");
        this.cameraStateAdapter = cameraStateAdapter;
    }

    public final CameraGraph getCameraGraph() {
        CameraGraph cameraGraph = this.cameraGraph;
        if (cameraGraph != null) {
            return cameraGraph;
        }
        NullChecks.throwUninitialized("cameraGraph");
        // If throwUninitialized returns, throwing null raises a NullPointerException, so a null
        // graph is never returned.
        throw null;
    }
}
