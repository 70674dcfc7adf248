/*
 * Base StreamSource that forwards timeout and close to a wrapped source, and prints as its simple
 * class name with the delegate, e.g. Wrapper(inner).
 */
package unnamed;

public abstract class DelegatingResource implements StreamSource {
    public final StreamSource delegate;

    public DelegatingResource(StreamSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StreamTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            // Whatever close throws, checked or not, escapes unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
