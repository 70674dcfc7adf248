/*
 * Defines a zero constant; loading the class runs InsetsHolder.INSTANCE.init().
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        InsetsHolder.INSTANCE.init();
    }
}
