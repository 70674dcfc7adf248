/*
 * Sets a pending flag on every setValue and wraps each observer before registering it with the
 * base live data.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingLiveData extends AnyThreadLiveData {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // unnamed.AnyThreadLiveData
    public final void observe(ConfigSource owner, Callback3 observer) {
        // owner must not be null; the check runs before any wrapping.
        Intrinsics.checkParameter(owner, "owner");
        super.observe(owner, new TypedDelegate(15, new BranchLambda(17, this, observer)));
    }

    @Override // unnamed.AnyThreadLiveData
    public final void setValue(Object value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
