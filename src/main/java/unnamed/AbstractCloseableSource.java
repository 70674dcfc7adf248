package unnamed;

/**
 * Base for result providers that can be closed.
 */
public abstract class AbstractCloseableSource implements ResultProvider, AutoCloseable {
}
