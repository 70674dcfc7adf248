/*
 * Captures an owner, texture and surface at construction, then tears them down once accept
 * receives a SurfaceResult.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

// releases the texture and surface, then updates the owner's pending count
final public class FrameReleaseAction implements ResultConsumer {
    final public FrameOwner owner;
    final public SurfaceTexture texture;
    final public Surface surface;

    public FrameReleaseAction(FrameOwner frameOwner, SurfaceTexture surfaceTexture, Surface s) {
        this.owner = frameOwner;
        this.texture = surfaceTexture;
        this.surface = s;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceResult result = (SurfaceResult) obj;
        FrameOwner frameOwner = this.owner;
        // Acts as a null check on the owner, failing before anything is released.
        frameOwner.getClass();
        SurfaceTexture surfaceTexture = this.texture;
        // The listener is cleared before release so no frame callback arrives for the released
        // texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The decrement comes first so checkRelease sees the updated pending count.
        frameOwner.pendingCount--;
        frameOwner.checkRelease();
    }
}
