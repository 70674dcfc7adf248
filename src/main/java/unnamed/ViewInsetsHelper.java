/*
 * Static pass-throughs to View methods that dispatch window insets and read or set the
 * accessibility state description; the state description methods need API level 30 or higher.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        WindowInsets foo = view.dispatchApplyWindowInsets(insets);
        return foo;
    }

    public static CharSequence getStateDescription(View view) {
        CharSequence foo = view.getStateDescription();
        return foo;
    }

    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }
}
