/*
 * Overrides the always-cutout hook by writing mode value 3 into the window's layout attributes. A
 * null window fails the parameter check first.
 */
package unnamed;

import android.view.Window;

public class DisplayCutoutHelper extends WindowModeHelper {
    @Override // unnamed.WindowModeHelper
    public void applyAlwaysCutoutMode(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
