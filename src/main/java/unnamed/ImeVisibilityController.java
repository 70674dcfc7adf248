/*
 * Shows and hides the soft keyboard for the attached view, using its WindowInsetsController when
 * there is one. With a controller, hideKeyboard briefly registers an InsetsVisibilityListener that
 * shares an AtomicBoolean. While that flag is still false, it also hides the soft input through
 * InputMethodManager. It then removes the listener and asks the controller to hide the IME.
 * Without a controller the work falls to Dispatcher2. requestFocusView shows the IME through the
 * controller when there is one and always calls the superclass afterwards.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends Dispatcher2 {
    /**
     * While this is null, both methods skip the controller and only the superclass behaviour runs.
     */
    public View view;

    public ImeVisibilityController(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsVisibilityListener onControllableInsetsChangedListener = new InsetsVisibilityListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
            // The flag is read right after registration; the InputMethodManager call runs only
            // while it is still false, and the controller's hide runs in either case.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    @Override
    public final void requestFocusView() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.requestFocusView();
    }
}
