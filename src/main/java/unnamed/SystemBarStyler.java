package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Styles the status and navigation bars, choosing the insets controller by API level.
 */
public abstract class SystemBarStyler {

    /**
     * Applies the specified styles to the system bars.
     *
     * @param statusBarStyle    Style for the status bar.
     * @param navigationBarStyle Style for the navigation bar.
     * @param window            The window to apply styles to.
     * @param view              The main view of the activity.
     * @param statusDarkContent True to use the dark scrim and light icons on the status bar.
     * @param navigationDarkContent True to use the dark scrim and light icons on the navigation bar.
     */
    public void applyBarStyles(
            BarStyle statusBarStyle,
            BarStyle navigationBarStyle,
            Window window,
            View view,
            boolean statusDarkContent,
            boolean navigationDarkContent) {
        RuntimeChecks.checkParameter(statusBarStyle, "statusBarStyle");
        RuntimeChecks.checkParameter(navigationBarStyle, "navigationBarStyle");
        RuntimeChecks.checkParameter(window, "window");
        RuntimeChecks.checkParameter(view, "view");

        // Passing false lets content draw behind the system bars, so the view has to handle the
        // insets itself.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(
                statusDarkContent
                        ? statusBarStyle.darkScrim
                        : statusBarStyle.lightScrim);
        window.setNavigationBarColor(
                navigationDarkContent
                        ? navigationBarStyle.darkScrim
                        : navigationBarStyle.lightScrim);

        KeyboardController delegate = new KeyboardController(view);
        InsetsControllerImpl controller;
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the controller by API level: one for 35 and up, one for 30 to 34, and the legacy
        // one below that.
        if (sdkInt >= 35) {
            controller = new InsetsControllerImpl35(window, delegate);
        } else if (sdkInt >= 30) {
            controller = new InsetsControllerImpl30(window, delegate);
        } else {
            controller = new InsetsControllerImplLegacy(window, delegate);
        }
        // Light appearance means dark icons, so it is the inverse of the dark-content flag: a dark
        // scrim gets light icons.
        controller.setAppearanceLightStatusBars(!statusDarkContent);
        controller.setAppearanceLightNavigationBars(!navigationDarkContent);
    }
}
