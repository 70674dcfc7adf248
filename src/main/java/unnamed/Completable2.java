/*
 * Callback interface with one no-argument completion notification.
 */
package unnamed;

public interface Completable2 {
    void onComplete();
}
