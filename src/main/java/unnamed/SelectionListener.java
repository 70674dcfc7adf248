/*
 * Callback reporting a chosen position with its value, or a cancel.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(int position, Object value);
    void onCancel();
}
