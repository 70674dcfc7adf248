/*
 * Singleton error handler whose onError always throws what ProcessUtils.castFailure builds from
 * the first argument, ignoring the second. Loading the class also registers nested wrapInternal
 * and indexInternal calls over InternalMarker.
 */
package unnamed;

public final class ThrowingC96Consumer implements ErrorHandler3 {

    public static final ThrowingC96Consumer INSTANCE;

    static {
        ThrowingC96Consumer myVar = new ThrowingC96Consumer();
        INSTANCE = myVar;
        Class<InternalMarker> myVar2 = InternalMarker.class;
        ProcessUtils.register(ProcessUtils.wrapInternal(myVar2, ProcessUtils.indexInternal(ProcessUtils.wrapInternal(myVar2, ProcessUtils.indexInternal(ProcessUtils.wrapInternal(myVar2, new IntHolder2(3)), 4)), 5)));
    }

    @Override
    public final void onError(Object a, Object b) {
        throw ProcessUtils.castFailure(a);
    }
}
