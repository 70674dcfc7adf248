/*
 * Drives a window's system bars and keyboard. hide and show send the keyboard bit to a listener
 * and the other types to the platform WindowInsetsController. The appearance and swipe setters
 * update both the controller, through o36 or k46, and the decor view's legacy visibility flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerCompat extends BaseInsetsController {
    public final MultiTypeDelegate listener;
    public final Window window;
    public final WindowInsetsController insetsController;

    public InsetsControllerCompat(Window window, MultiTypeDelegate listener) {
        super();
        // The window is dereferenced here, so it must be non-null at construction.
        this.insetsController = window.getInsetsController();
        this.listener = listener;
        this.window = window;
    }

    @Override
    public final void hide(int types) {
        if ((types & 8) != 0) {
            ((Dispatcher2) listener.target).hideKeyboard();
        }
        // -9 clears only bit 8, so types 9 hides the keyboard and passes 1 to the controller.
        int compatTypes = types & -9;
        insetsController.hide(compatTypes);
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        o36.B(insetsController);
        // o36.B runs on the controller first; the result is true when the
        // APPEARANCE_LIGHT_STATUS_BARS bit is set.
        return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean isLight) {
        Window window = this.window;

        // The light flag is set or cleared on the decor view, then o36.x or o36.z is applied to
        // the controller.
        if (isLight) {
            if (window != null) {
                addSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            o36.x(insetsController);
        } else {
            if (window != null) {
                clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

            o36.z(insetsController);
        }
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean isLight) {
        Window window = this.window;

        // The same two steps apply to the status bar, using o36.o or o36.u.
        if (isLight) {
            if (window != null) {
                addSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            o36.o(insetsController);
        } else {
            if (window != null) {
                clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            o36.u(insetsController);
        }
    }

    @Override
    public void setSwipeBehavior() {
        Window window = this.window;
        if (window != null) {
            // The decor view is tagged with 2 and IMMERSIVE is swapped for IMMERSIVE_STICKY;
            // without a window, only k46.c acts.
            window.getDecorView().setTag(R.id.view_edge_swipe_behavior,
                    Integer.valueOf(2)
            );
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE);
            addSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            k46.c(insetsController);
        }
    }

    @Override
    public final void show(int types) {
        if ((types & 8) != 0) {
            ((Dispatcher2) listener.target).showKeyboard();
        }
        int compatTypes = types & -9;

        insetsController.show(compatTypes);
    }

    public final void addSystemUiFlag(int visibilityFlags) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // Read-modify-write keeps visibility bits that were set elsewhere.
        decorView.setSystemUiVisibility(visibility | visibilityFlags);
    }

    public final void clearSystemUiFlag(int visibilityFlags) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(visibility & ~visibilityFlags);
    }
}
