/*
 * requestFocus casts the handle to androidx.compose.ui.focus.c before calling d, so any other
 * FocusHandle implementation throws ClassCastException.
 */
package unnamed;

public interface FocusHandle {
    public static void requestFocus(FocusHandle focusHandle) {
        ((androidx.compose.ui.focus.c) focusHandle).d(8, false, true);
    }
}
