/*
 * Size contract with defaults: scale 2, an upper size of Float.MAX_VALUE, and a default size
 * packing 48 for both dimensions.
 */
package unnamed;

public interface SizeProvider {
    float getAspectRatio();

    long getMaxSizeLimit();

    long getMinSize();

    default float getScale() {
        return 2.0f;
    }

    default long getDefaultSize() {
        float f = 48;
        return PasscodeLockLabels.packFloats(f, f);
    }

    default float getMaxSize() {
        return Float.MAX_VALUE;
    }
}
