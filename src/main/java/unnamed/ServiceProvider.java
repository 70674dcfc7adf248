/*
 * Provider whose kind chooses what it yields from the owner's lazyResult. Kind 0 yields a ta0
 * built by graphFactory.k from the camera config, and any other kind yields the stream config map.
 */
package unnamed;

public final class ServiceProvider implements ContextProvider {
    public final int kind;
    public final CameraGraphHolder owner;

    public ServiceProvider(CameraGraphHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                CameraGraphHolder holder = this.owner;
                return (ta0) holder.graphFactory.k(((CameraGraphCreationResult) holder.lazyResult.getValue()).cameraConfig);
            default:
                return ((CameraGraphCreationResult) this.owner.lazyResult.getValue()).streamConfigMap;
        }
    }
}
