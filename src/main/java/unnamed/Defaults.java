package unnamed;

/**
 * Loading this class also initializes the two classes read below.
 */
public abstract class Defaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Reading these makes their classes initialize first
        float unused = TopAppBarCollapsedElevation.DEFAULT;
        int unused2 = Defaults2.DEFAULT_VALUE;
    }
}
