/*
 * Callable that returns the result of the provider's fetch call; the type chosen at construction
 * selects a switch branch, and every branch makes that same call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int type;
    public final InstanceIdProvider provider;

    public ResultCallable(InstanceIdProvider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return this.provider.fetch();
            case 1:
                return this.provider.fetch();
            default:
                return this.provider.fetch();
        }
    }
}
