/*
 * Singleton ConverterConfig whose getCoroutineScope forwards to its own ScopeDelegate.
 */
package unnamed;

public final class ScopeProvider implements ConverterConfig {
    public static final ScopeProvider INSTANCE = new ScopeProvider();
    public final ScopeDelegate delegate = new ScopeDelegate();

    @Override
    public final ScopeHandle getCoroutineScope() {
        return this.delegate.getCoroutineScope();
    }
}
