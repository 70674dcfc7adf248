/*
 * Hands out one of three camera graph providers, picked by the index given at construction, so
 * that one class can serve as three separate suppliers.
 */
package unnamed;

public final class CameraComponentSupplier implements ValueSupplier {
    public final int index;
    public final CameraGraphComponent component;

    public CameraComponentSupplier(CameraGraphComponent cameraGraphComponent, int i) {
        this.index = i;
        this.component = cameraGraphComponent;
    }

    @Override
    public final Object run() {
        int i = this.index;
        CameraGraphComponent graph = this.component;
        // Index 0 gives the implementation provider and 1 gives the adapter provider. Any other
        // value, negative ones included, falls through to the worker provider.
        switch (i) {
            case 0:
                return (androidx.camera.camera2.impl.i) graph.cameraImplProvider.get();
            case 1:
                return (androidx.camera.camera2.adapter.f) graph.cameraAdapterProvider.get();
            default:
                return (Worker) graph.workerProvider.get();
        }
    }
}
