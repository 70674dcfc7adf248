/*
 * Live data that sets subscribed to true once any value passes through onNext, and wraps each
 * observer in a BranchLambda and TypedDelegate before subscribing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservedSubscriber extends AnyThreadLiveData {
    public final AtomicBoolean subscribed = new AtomicBoolean(false);

    @Override
    public final void subscribeActual(ConfigSource owner, Callback3 observer) {
        NullChecks.checkParameter(owner, "owner");

        BranchLambda branch = new BranchLambda(18, this, observer);
        super.subscribeActual(owner, new TypedDelegate(16, branch));
    }

    @Override
    public final void onNext(Object t) {
        subscribed.set(true);
        super.onNext(t);
    }
}
