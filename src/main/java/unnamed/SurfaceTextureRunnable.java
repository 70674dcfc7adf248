/*
 * Binds a SurfaceTextureHelper and a kind into a Runnable; run() passes the helper to one of the
 * static methods c, b, a or g, for kinds 0, 1, 2 and anything else in that order.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureRunnable implements Runnable {
    public final int kind;
    public final SurfaceTextureHelper helper;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SurfaceTextureHelper surfaceTextureHelper = this.helper;
        switch (i) {
            case 0:
                SurfaceTextureHelper.c(surfaceTextureHelper);
                return;
            case 1:
                SurfaceTextureHelper.b(surfaceTextureHelper);
                return;
            case 2:
                SurfaceTextureHelper.a(surfaceTextureHelper);
                return;
            // Any kind other than 0, 1 or 2, negatives included, reaches g.
            default:
                SurfaceTextureHelper.g(surfaceTextureHelper);
                return;
        }
    }

    public SurfaceTextureRunnable(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.kind = i;
        this.helper = surfaceTextureHelper;
    }
}
