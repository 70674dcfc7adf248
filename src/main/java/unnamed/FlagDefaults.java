/*
 * Defines DEFAULT_FLAGS as zero and builds one IntHolder from it when the class loads.
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new IntHolder(DEFAULT_FLAGS);
    }
}
