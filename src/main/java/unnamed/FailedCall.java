/*
 * A ConnectionAttempt that has already failed with the given Throwable. startConnect and
 * finishConnect both return the same ConnectResult, which is built once in the constructor from
 * this attempt, a null, the cause and 2. isReady is always false, and retry, getHandle and cancel
 * each throw IllegalStateException, so callers may only read the result.
 */
package unnamed;

public final class FailedCall implements ConnectionAttempt {
    public final ConnectResult errorResponse;

    public FailedCall(Throwable th) {
        this.errorResponse = new ConnectResult(this, null, th, 2);
    }

    @Override
    public final ConnectionAttempt retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ConnectionHandle getHandle() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectResult startConnect() {
        return this.errorResponse;
    }

    @Override
    public final ConnectResult finishConnect() {
        return this.errorResponse;
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
