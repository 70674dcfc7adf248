/*
 * Holds one shared AtomicCounter, built with argument 0, as DEFAULT.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final AtomicCounter DEFAULT = new AtomicCounter(0);
}
