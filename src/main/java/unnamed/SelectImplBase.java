/*
 * Abstract select base that passes null to its super constructor and fixes INVALID_INDEX at 0.
 */
package unnamed;

public abstract class SelectImplBase extends kotlinx.coroutines.selects.b {
    public static final int INVALID_INDEX;

    protected SelectImplBase() {
        super(null);
    }

    static {
        INVALID_INDEX = 0;
    }
}
