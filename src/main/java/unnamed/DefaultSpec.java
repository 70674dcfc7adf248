/*
 * Holds two separate shared instances, END and START, of a class with no fields of its own.
 */
package unnamed;

public final class DefaultSpec extends AbstractDataSource {
    public static final DefaultSpec END_INSTANCE = new DefaultSpec();
    public static final DefaultSpec START_INSTANCE = new DefaultSpec();
}
