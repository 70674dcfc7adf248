/*
 * Abstract KeyedResource subtype carrying NO_FLAGS, which the static initializer sets to 0.
 */
package unnamed;

public abstract class Defaults6 extends KeyedResource {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }
}
