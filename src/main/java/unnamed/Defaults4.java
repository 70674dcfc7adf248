/*
 * Holds one public integer constant, assigned zero in the static initializer.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        System.currentTimeMillis();
    }
}
