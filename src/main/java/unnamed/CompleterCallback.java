/*
 * Session callback that, on a capture result, completes its completer with null and then removes
 * itself from its queue, which must be a TaskQueue or the cast throws.
 */
package unnamed;

public final class CompleterCallback extends SessionCallback {
    public final androidx.concurrent.futures.b completer;
    public final TaskHandle queue;

    public CompleterCallback(androidx.concurrent.futures.b completer, TaskHandle queue) {
        this.completer = completer;
        this.queue = queue;
    }

    @Override
    public final void onResult(int captureId, CameraCaptureState state) {
        this.completer.a(null);
        ((TaskQueue)this.queue).removeCallback(this);
    }
}
