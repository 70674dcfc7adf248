/*
 * Holds a 24.0 size constant, with DEFAULT_SIZE set to that same value.
 */
package unnamed;

public abstract class DefaultSizes {
    public static final float SIZE;
    public static final float DEFAULT_SIZE;

    static {
        float baseLevel = ElevationTokens.BASE_LEVEL;
        SIZE = (float) 24.0;
        DEFAULT_SIZE = SIZE;
    }
}
