package unnamed;

/**
 * Holds one shared default four-component vector, built once when the class loads.
 */
public abstract class VectorDefaults {
    public static final Vector4 DEFAULT_VECTOR = new Vector4(0.1f, 0.1f, 0.0f, 1.0f);
}
