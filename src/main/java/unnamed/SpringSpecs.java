package unnamed;

public abstract class SpringSpecs {
    public static final Marker DEFAULT_SPRING_SPEC;

    static {
        // Threshold of 3.0F on both axes, packed into one long
        long threshold = (long) Float.floatToRawIntBits(3.0F) << 32 | Float.floatToRawIntBits(3.0F) & 0xffffffffL;
        // Created once when the class loads and shared by every user of the default.
        DEFAULT_SPRING_SPEC = ReflectionAccessor.createSpring(0.0F, 400.0F, new PackedOffset(threshold), 1);
    }
}
