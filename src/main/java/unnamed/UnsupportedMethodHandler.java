/*
 * Shared handler whose handle method always throws what ProcessUtils.castFailure builds from the
 * value. At class load, its static block registers FieldMarker annotated four times around a
 * FieldMarkerTag(1), with tags 2, 3 and 4 added between layers.
 */
package unnamed;

public final class UnsupportedMethodHandler implements ErrorHandler3 {
    public static final UnsupportedMethodHandler INSTANCE = new UnsupportedMethodHandler();

    static {
        Class<FieldMarker> markerType = FieldMarker.class;
        Class<FieldMarker> markerType1 = FieldMarker.class;
        Class<FieldMarker> markerType2 = FieldMarker.class;
        ProcessUtils.register(ProcessUtils.annotate(FieldMarker.class, ProcessUtils.withTag(ProcessUtils.annotate(markerType2, ProcessUtils.withTag(ProcessUtils.annotate(markerType1, ProcessUtils.withTag(ProcessUtils.annotate(markerType, new FieldMarkerTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ProcessUtils.castFailure(value);
    }
}
