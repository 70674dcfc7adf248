/*
 * Context element built on a BaseConfig that implements ErrorHandler4 with an empty handler.
 */
package unnamed;

public final class SilentExceptionHandler extends AbstractContextElement implements ErrorHandler4 {
    public SilentExceptionHandler(BaseConfig baseConfig) {
        super(baseConfig);
    }

    // Errors are ignored
    @Override // unnamed.ErrorHandler4
    public final void onError(hu0 context, Throwable th) {
    }
}
