/*
 * Abstract holder of one int constant, VALUE, set to 0 in a static block.
 */
package unnamed;

public abstract class Defaults5 {
    public static final int VALUE;

    static {
        VALUE = 0;
    }
}
