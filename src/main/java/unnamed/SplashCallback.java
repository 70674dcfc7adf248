package unnamed;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

/**
 * The splash screen's exit listener (LauncherActivity, kind 23).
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
