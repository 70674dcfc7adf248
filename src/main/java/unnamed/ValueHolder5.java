/*
 * Combines BaseHandle and ActionCallback, adding get to read a value and dispose.
 */
package unnamed;

public interface ValueHolder5 extends BaseHandle, ActionCallback {

    Object get();

    void dispose();
}
