package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps status bar icon lightness and the sheet's top padding in step as the sheet moves under the
 * top inset.
 */
public final class BottomSheetStatusBarCallback extends BottomSheetCallbackBase {
    public final InsetsHolder insets;
    public final Boolean lightBackground;
    public Window window;
    public boolean lightIcons;

    public BottomSheetStatusBarCallback(View bottomSheet, InsetsHolder insets) {
        this.insets = insets;
        Boolean lightBackground = null;

        // Resolve the sheet color from its shape drawable, else from its background tint,
        // else from the tint of its background drawable.
        ColorStateList sheetBackground;
        BottomSheetState state = BottomSheetBehavior.D(bottomSheet).y;
        if (state != null) {
            sheetBackground = state.drawableState.fillColor;
        } else {
            sheetBackground = bottomSheet.getBackgroundTintList();
        }
        if (sheetBackground != null) {
            lightBackground = ColorUtil.isLight(sheetBackground.getDefaultColor());
        } else {
            ColorStateList bgTint = ViewFinder.getColorStateList(bottomSheet.getBackground());
            final Integer bgColor = (bgTint != null) ? bgTint.getDefaultColor() : null;

            if (bgColor != null) {
                lightBackground = ColorUtil.isLight(bgColor);
            }
        }
        // Stays null when no color resolved; updateInsetPadding then falls back to lightIcons.
        this.lightBackground = lightBackground;
    }

    /**
     * Set the {@link android.view.Window} to change the status bar icons and colors.
     *
     * @param window The window to change.
     */
    public final void setWindow(Window window) {
        // Passing the same window again does nothing, so lightIcons is read only when the window
        // changes.
        if (this.window != window) {
            this.window = window;

            // Update our cached value for the Window's status bar icon appearance
            if (window != null) {
                // Passing null clears the window but leaves lightIcons as it was.
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                // The controller class is picked by API level: 35 and up, 30 to 34, or older.
                this.lightIcons = (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : new InsetsControllerLegacy(window, keyboardController)).isLightStatusBars();
            }
        }
    }

    @Override
    public void onExpanded(View bottomSheet) {
        // All three callbacks just rerun updateInsetPadding; state and offset are not used.
        updateInsetPadding(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        updateInsetPadding(bottomSheet);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        updateInsetPadding(bottomSheet);
    }

    public final void updateInsetPadding(View bottomSheet) {
        // Top padding equals the overlap, e.g. inset 24 and top 10 give 14. With top 0 and inset 0
        // neither branch runs, and nothing changes.
        if (bottomSheet.getTop() < this.insets.getTopInset()) {
            // If the inset is interacting with the top of the bottom sheet, we should
            // ensure that the status bar icons match the bottom sheet background
            if (window != null) {
                // We first attempt to use the resolved value from the tint, otherwise
                // we base the light-ness on what the status bar icon light-ness currently is.
                boolean lightStatusBar = (lightBackground == null)
                        ? lightIcons
                        : lightBackground;
                // A new controller is built on every call; none is cached.
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : new InsetsControllerLegacy(window, keyboardController)).setLightStatusBars(lightStatusBar);
            }
            bottomSheet.setPadding(
                    bottomSheet.getPaddingLeft(),
                    insets.getTopInset() - bottomSheet.getTop(),
                    bottomSheet.getPaddingRight(),
                    bottomSheet.getPaddingBottom());
        } else if (bottomSheet.getTop() != 0) {
            // Else, if we have been translated, we want to revert back to the background status
            // bar icons (at the 'top' of the screen)
            if (window != null) {
                // We restore the status bar icon using the existing lightIcons field
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : new InsetsControllerLegacy(window, keyboardController)).setLightStatusBars(lightIcons);
            }
            // Once the sheet is below the inset, top padding returns to 0.
            bottomSheet.setPadding(
                    bottomSheet.getPaddingLeft(),
                    0,
                    bottomSheet.getPaddingRight(),
                    bottomSheet.getPaddingBottom());
        }
    }
}
