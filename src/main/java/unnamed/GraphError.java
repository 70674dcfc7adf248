/*
 * State reporting a graph error under the name GRAPH_ERROR, with the camera error code and whether
 * a retry follows; toString prints the code through CameraErrorNames.nameOf.
 */
package unnamed;

public final class GraphError extends GraphStateBase {
    public final int cameraError;
    public final boolean willAttemptRetry;

    public GraphError(int cameraError, boolean willAttemptRetry) {
        super("GRAPH_ERROR");
        this.cameraError = cameraError;
        this.willAttemptRetry = willAttemptRetry;
    }

    @Override
    public final String toString() {
        return this.name + "(cameraError=" + CameraErrorNames.nameOf(this.cameraError) + ", willAttemptRetry=" + this.willAttemptRetry + ")";
    }
}
