/*
 * Result consumer that releases surfaces when a result arrives, with kind choosing the steps and
 * the received value only cast, never read. Kind 0 releases a Surface and then its SurfaceTexture.
 * Kind 1 and every other kind close an output holder, remove its Surface from the registry map
 * and, if one was mapped, release it through the registry's session. The two registry kinds differ
 * only in their registry type.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ResultConsumer {

    public final int kind;

    public final Object target;

    public final Object resource;

    /**
     * target and resource must match the types kind expects; a mismatch surfaces as
     * ClassCastException in accept, not here.
     */
    public SurfaceReleaser(int kind, Object target, Object resource) {
        this.kind = kind;
        this.target = target;
        this.resource = resource;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                Surface surface = (Surface) this.target;

                SurfaceTexture texture = (SurfaceTexture) this.resource;

                // The value is only type-checked by this cast; a value of another type throws
                // before anything is released.
                SurfaceResult surfaceResult = (SurfaceResult) value;

                surface.release();
                texture.release();
                return;
            case 1:

                SurfaceRegistry registry = (SurfaceRegistry) this.target;

                SurfaceOutputHolder holder = (SurfaceOutputHolder) this.resource;

                ActionResult actionResult = (ActionResult) value;

                // The holder is closed before removal. Because remove returns null once the entry
                // is gone, a repeated call does not release the Surface again.
                holder.close();
                Surface removed = (Surface) registry.surfaces.remove(holder);
                if (removed != null) {
                    SurfaceSession session = registry.session;
                    // The session is marked through setFlag and its surfaceId validated before the
                    // removed Surface is released with true.
                    SurfaceUtils.setFlag(session.handle, true);
                    SurfaceUtils.requireValid(session.surfaceId);
                    session.releaseSurface(removed, true);
                }

                return;


            default:

                SurfaceRegistry2 registry2 = (SurfaceRegistry2) this.target;

                SurfaceOutputHolder holder2 = (SurfaceOutputHolder) this.resource;

                ActionResult actionResult2 = (ActionResult) value;


                // Same steps as kind 1, applied to the second registry type.
                holder2.close();
                Surface removed2 = (Surface) registry2.surfaces.remove(holder2);
                if (removed2 != null) {
                    SurfaceSession session2 = registry2.session;
                    SurfaceUtils.setFlag(session2.handle, true);
                    SurfaceUtils.requireValid(session2.surfaceId);
                    session2.releaseSurface(removed2, true);
                }

        }
    }
}
