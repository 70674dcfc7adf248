/*
 * Callback that receives the focus target focus moved from and the one it moved to.
 */
package unnamed;

public interface FocusMoveListener {
    void onFocusMoved(androidx.compose.ui.focus.d from, androidx.compose.ui.focus.d to);
}
