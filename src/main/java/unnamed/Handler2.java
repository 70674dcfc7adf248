/*
 * Declares callbacks for start, stop, progress and position updates, and finish.
 */
package unnamed;

public interface Handler2 {
    void onStart();

    void onStop();

    void onProgress(long progress);

    void onPosition(long position);

    void onFinish();
}
