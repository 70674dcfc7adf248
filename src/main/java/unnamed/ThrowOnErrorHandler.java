/*
 * Stateless singleton PairHandler whose handle always throws ProcessUtils.castFailure of its first
 * argument and ignores the second. The static block nests three singleton type maps keyed by
 * InternalMarker.class, tagged 2 and 3 around an IntTag of 1, and passes them to unmodifiableCopy
 * without keeping the result.
 */
package unnamed;

public final class ThrowOnErrorHandler implements PairHandler {
    public static final ThrowOnErrorHandler INSTANCE = new ThrowOnErrorHandler();

    @Override
    public final void handle(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }

    static {
        Class<InternalMarker> markerClass = InternalMarker.class;
        Class<InternalMarker> markerClass1 = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass1,
                ProcessUtils.withTag(ProcessUtils.singletonTypeMap(markerClass, new IntTag(1)), 2)), 3)));
    }
}
