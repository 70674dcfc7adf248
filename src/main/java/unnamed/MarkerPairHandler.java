/*
 * Singleton ErrorHandler3 whose handle always throws ProcessUtils.castFailure(obj), ignoring ex.
 * Its static initializer maps ServiceMarker to CompatLoginFactory(1) and wraps that in
 * createFactory with 2. It then maps ServiceMarker to the result and passes it to
 * unmodifiableCopy.
 */
package unnamed;

public final class MarkerPairHandler implements ErrorHandler3 {
    public static final MarkerPairHandler INSTANCE = new MarkerPairHandler();

    @Override
    public final void handle(Object obj, Object ex) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<ServiceMarker> serviceMarkerClass = ServiceMarker.class;
        Class<ServiceMarker> serviceMarkerClass2 = ServiceMarker.class;
        
        ProcessUtils.unmodifiableCopy(
            
            ProcessUtils.singletonMapping(serviceMarkerClass2, 
                ProcessUtils.createFactory(
                    ProcessUtils.singletonMapping(serviceMarkerClass, 
                        new CompatLoginFactory(1)), 
                    2)));
    }
}
