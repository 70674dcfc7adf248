/*
 * Callback contract with one path for a result and one for an exception.
 */
package unnamed;

public interface ResultCallback2 {
    void onError(Exception exc);

    void onResult(Object obj);
}
