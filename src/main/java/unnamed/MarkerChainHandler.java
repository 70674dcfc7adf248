/*
 * Singleton ErrorHandler3 whose handle always throws the exception ProcessUtils.castFailure builds
 * from obj, ignoring ex. Its static initializer runs once at class load, builds a nested structure
 * and passes it to ProcessUtils.unmodifiableCopy.
 */
package unnamed;

public final class MarkerChainHandler implements ErrorHandler3 {
    public static final MarkerChainHandler INSTANCE = new MarkerChainHandler();

    @Override
    public final void handle(Object obj, Object ex) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<ServiceMarker> serviceMarkerClass = ServiceMarker.class;
        Class<ServiceMarker> serviceMarkerClass2 = ServiceMarker.class;
        Class<ServiceMarker> serviceMarkerClass3 = ServiceMarker.class;
        Class<ServiceMarker> serviceMarkerClass4 = ServiceMarker.class;
        Class<ServiceMarker> serviceMarkerClass5 = ServiceMarker.class;
        
        // Built inside out: CompatLoginFactory(1) is mapped to ServiceMarker, and that mapping is
        // wrapped by createFactory with 2. The result is mapped to ServiceMarker again, and so on
        // up to 5, and the outermost mapping is copied.
        ProcessUtils.unmodifiableCopy(
            ProcessUtils.singletonMapping(serviceMarkerClass5, 
                ProcessUtils.createFactory(
                    ProcessUtils.singletonMapping(serviceMarkerClass4, 
                        ProcessUtils.createFactory(
                            ProcessUtils.singletonMapping(serviceMarkerClass3, 
                                ProcessUtils.createFactory(
                                    ProcessUtils.singletonMapping(serviceMarkerClass2, 
                                        ProcessUtils.createFactory(
                                            ProcessUtils.singletonMapping(serviceMarkerClass, 
                                                new CompatLoginFactory(1)), 
                                        2)), 
                                3)), 
                        4)), 
                5)));
    }
}
