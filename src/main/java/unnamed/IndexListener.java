/*
 * Callback contract through which an index change or a reset is reported.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);

    void onReset();
}
