/*
 * Shared handler whose handle method always throws what ProcessUtils.castFailure builds from the
 * value; at class load it registers FieldMarker annotated twice, tagged 2.
 */
package unnamed;

public final class ClassBasedErrorHandler implements ErrorHandler3 {
    public static final ClassBasedErrorHandler INSTANCE = new ClassBasedErrorHandler();

    static {
        Class<FieldMarker> markerType = FieldMarker.class;
        ProcessUtils.register(ProcessUtils.annotate(FieldMarker.class, ProcessUtils.withTag(ProcessUtils.annotate(markerType, new FieldMarkerTag(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ProcessUtils.castFailure(value);
    }
}
