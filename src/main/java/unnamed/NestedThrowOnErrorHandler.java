/*
 * Stateless singleton PairHandler whose handle always throws whatever ProcessUtils.castFailure
 * makes from the first argument. The static block nests six singleton type maps keyed by
 * InternalMarker.class, tagged 2 through 6 around an IntTag of 1, and passes the result to
 * unmodifiableCopy without storing it.
 */
package unnamed;

public final class NestedThrowOnErrorHandler implements PairHandler {
    public static final NestedThrowOnErrorHandler INSTANCE = new NestedThrowOnErrorHandler();

    @Override
    public final void handle(Object value, Object other) {
        // The second argument is never read; only the first decides what is thrown.
        throw ProcessUtils.castFailure(value);
    }

    static {
        Class<InternalMarker> markerClass = InternalMarker.class;
        Class<InternalMarker> markerClass1 = InternalMarker.class;
        Class<InternalMarker> markerClass2 = InternalMarker.class;
        Class<InternalMarker> markerClass3 = InternalMarker.class;
        Class<InternalMarker> markerClass4 = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass4,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass3,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass2,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass1,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass, new IntTag(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
