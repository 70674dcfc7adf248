/*
 * Supplies two factory lists to its base class: an ordered pair of call adapter factories, the
 * second bound to the given executor, and a single converter fallback.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskProvider extends MenuPresenterHolder {
    public TaskProvider(int i) {
        super(i);
    }

    @Override
    public final List createSteps(Executor executor) {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(
                new CallAdapterFactory(),
                new ExecutorCallAdapterFactory(executor));
    }

    @Override
    public final List createFallbacks() {
        return Collections.singletonList(new ConverterFactoryAdapter(1));
    }
}
