/*
 * Singleton handler whose handle always ends by throwing the value ProcessUtils.castFailure builds
 * from its first argument; the second argument is ignored.
 */
package unnamed;

public final class ErrorRethrower implements ErrorHandler3 {

    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {

        Class<InternalMarker> key = InternalMarker.class;

        // Six singletonTypeMap calls under the InternalMarker key nest around IntHolder2(1), with
        // wrap levels 2 to 6 between them, and the outermost map goes to unmodifiableCopy.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(key,
                ProcessUtils.wrap(ProcessUtils.singletonTypeMap(key,
                ProcessUtils.wrap(ProcessUtils.singletonTypeMap(key,
                ProcessUtils.wrap(ProcessUtils.singletonTypeMap(key,
                ProcessUtils.wrap(ProcessUtils.singletonTypeMap(key,
                ProcessUtils.wrap(ProcessUtils.singletonTypeMap(key, new IntHolder2(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
