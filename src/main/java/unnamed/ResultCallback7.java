/*
 * Adds onResult and onDuration hooks whose default bodies ignore their arguments.
 */
package unnamed;

public interface ResultCallback7 extends k11 {
    default public void onResult(VectorValue value) {
    }

    default public void onDuration(long j) {
    }
}
