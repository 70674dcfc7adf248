/*
 * Single-method callback interface whose implementers are told of completion through onComplete.
 */
package unnamed;

public interface Completable {
    void onComplete();
}
