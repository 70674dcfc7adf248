/*
 * Pairs a request with an executor, taking equality and hash from the request alone.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestExecutorPair {

    public final com.bumptech.glide.request.a request;

    public final Executor executor;

    public RequestExecutorPair(com.bumptech.glide.request.a request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RequestExecutorPair) {
            // The executor is ignored, so pairs with the same request and different executors are
            // equal and a set or map treats them as one entry.
            return this.request.equals(((RequestExecutorPair) obj).request);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }
}
