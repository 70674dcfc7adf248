package unnamed;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

/**
 * Written from its caller (LauncherActivity, kind 23): the splash screen's exit listener.
 */
public final class SplashCallback implements SplashScreen.OnExitAnimationListener {
    public final int kind;

    public SplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider provider) {
        switch (this.kind) {
            // Kind 23, the launcher: the splash view is taken off the window once the first frame
            // of the launcher is drawn.
            default:
                provider.remove();
                return;
        }
    }
}
