/*
 * A Choreographer frame callback with two modes. For a Context, it posts a ContextTask on the main
 * looper after a randomized delay. For a RenderSynchronizer, it passes the frame time to
 * RenderSynchronizer.b.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import org.webrtc.RenderSynchronizer;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public final int bit;
    public final Object target;

    public DelayedFrameCallback(ProfileInstallerInitializer initializer, Context context) {
        this.bit = 0;
        this.target = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.bit) {
            case 0:
                Context context = (Context) this.target;
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // max is always 1000, so nextInt yields 0 to 999 and the task runs 5000 to 5999 ms
                // after this frame; Handler.createAsync keeps the posted message from being held
                // back by sync barriers.
                int max = Math.max(1000, 1);
                int nextInt = new Random().nextInt(max);
                handler.postDelayed(new ContextTask(context, 1), 5000 + nextInt);
                return;
            default:
                RenderSynchronizer.b((RenderSynchronizer) this.target, j);
                return;
        }
    }

    public DelayedFrameCallback(RenderSynchronizer renderSynchronizer) {
        this.bit = 1;
        this.target = renderSynchronizer;
    }
}
