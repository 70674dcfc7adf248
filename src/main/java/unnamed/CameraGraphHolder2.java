/*
 * Holds one dependency-injection component and hands out objects built from it. getGraph and
 * getController read lazily provided objects under a shared lock and fail once closed is true.
 * createCameraGraph builds a child component from the parent component for one camera and graph
 * config pair, inside a trace section. Each instance draws a sequence number from a process-wide
 * counter and uses it for its toString name.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphHolder2 {
    public final FragmentWebServerBinding component;
    /**
     * Read under lock by both getters; nothing in this class sets it.
     */
    public boolean closed;
    public final int id;
    public final Object lock;

    public CameraGraphHolder2(FragmentWebServerBinding fragmentWebServerBinding) {
        this.component = fragmentWebServerBinding;
        AtomicCounter atomicCounter = CameraPipeFactory.DEFAULT_GRAPH;
        // getClass() is only a null check on the shared counter before it is updated.
        atomicCounter.getClass();
        // Each new holder takes the next counter value, so two holders created one after the other
        // get n and n+1, and toString shows, for example, CameraPipe-5.
        this.id = AtomicCounter.VALUE_UPDATER.incrementAndGet(atomicCounter);
        this.lock = new Object();
    }

    public final CameraDeviceSet getGraph() {
        CameraDeviceSet cameraDeviceSet;
        synchronized (this.lock) {
            // The double negation throws exactly when closed is true.
            if (!(!this.closed)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // Holding the lock keeps the closed check and the lazy fetch together, so no fetch
            // happens after another thread has marked the holder closed under the same lock.
            cameraDeviceSet = (CameraDeviceSet) ((LazyProvider) this.component.deviceSetProvider).get();
        }
        return cameraDeviceSet;
    }

    public final CameraIdProvider getController() {
        CameraIdProvider cameraIdProvider;
        synchronized (this.lock) {
            if (!(!this.closed)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            cameraIdProvider = (CameraIdProvider) ((LazyProvider) this.component.controllerProvider).get();
        }
        return cameraIdProvider;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraPipe-");
        sb.append(this.id);
        return sb.toString();
    }

    public final CameraGraphHandle createCameraGraph(CameraConfig cameraConfig, GraphConfig graphConfig) {
        String str = "CXCP#CameraGraph-" + CameraIdFormatter.format(cameraConfig.cameraId);
        try {
            Trace.beginSection(str);
            // The graph is built from the parent component, not from this holder's own component.
            FragmentWebServerBinding cameraComponent = (FragmentWebServerBinding) this.component.parentComponent;
            GraphRequest request = new GraphRequest(cameraConfig, graphConfig);
            OneTouchBackupBinding2 oneTouchBackupBinding2 = new OneTouchBackupBinding2(cameraComponent, request);
            return (CameraGraphHandle) ((LazyProvider) oneTouchBackupBinding2.graphHandleProvider).get();
        } finally {
            // endSection in finally runs even when building the graph throws, which keeps begin
            // and end sections paired on this thread.
            Trace.endSection();
        }
    }
}
