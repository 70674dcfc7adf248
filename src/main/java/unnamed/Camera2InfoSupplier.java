/*
 * Hands out one of three values from a camera component, chosen once by index at construction and
 * fetched fresh from its supplier on each b() call.
 */
package unnamed;

public final class Camera2InfoSupplier implements hu1 {
    public final int index;
    public final androidx.camera.camera2.impl.g cameraComponent;

    public Camera2InfoSupplier(androidx.camera.camera2.impl.g cameraComponent, int index) {
        this.index = index;
        this.cameraComponent = cameraComponent;
    }

    @Override
    public final Object b() {
        int i = index;
        androidx.camera.camera2.impl.g g = cameraComponent;
        // Index 0 reads a_2 and 1 reads d; every other index, negative ones included, reads b_2.
        switch (i) {
            case 0:
                return g.a_2.get();
            case 1:
                return g.d.get();
            default:
                return g.b_2.get();
        }
    }
}
