/*
 * Callback that receives a single int index chosen by its caller.
 */
package unnamed;

public interface IndexCallback {
    public void onIndexSelected(int index);
}
