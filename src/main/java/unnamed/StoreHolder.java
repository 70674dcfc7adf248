/*
 * Builds one static Keyed store at class load from a StoreFactory, a scope over
 * EmptyCoroutineContext, ModifierFactory.create(), LoginInfoDbFunction instances with tokens 2 and
 * 3, and an empty list.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class StoreHolder {
    public static final Keyed store;

    static {
        StoreFactory network = new StoreFactory(0);
        EmptyList emptyActors = EmptyList.INSTANCE;
        h21 density = ModifierFactory.create();
        CoroutineScopeWrapper scope = ScopeUtils.createScope(EmptyCoroutineContext.INSTANCE);

        LoginInfoDbFunction file = new LoginInfoDbFunction(2);
        LoginInfoDbFunction bootstrapper = new LoginInfoDbFunction(3);

        store = new Keyed(network, scope, density, file, bootstrapper, emptyActors);
    }
}
