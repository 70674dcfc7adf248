/*
 * Contract for a dismissable element that reports whether it is visible, exposes a DropDownList
 * state, and can refresh.
 */
package unnamed;

public interface DismissController {
    void dismiss();

    DropDownList getState();

    boolean isVisible();

    void refresh();
}
