/*
 * Error handler singleton whose handleError always throws the exception that ProcessUtils builds
 * from the error, ignoring errorContext. Loading the class registers a pair keyed by
 * InternalMarker with ProcessUtils.
 */
package unnamed;

public final class ThrowingAccessor implements ErrorHandler3 {
  @Override
  public final void handleError(Object error, Object errorContext) {
    throw ProcessUtils.createAccessorException(error);
  }

  public static final ThrowingAccessor INSTANCE = new ThrowingAccessor();

  static {
    Class<InternalMarker> markerClass = InternalMarker.class;
    ProcessUtils.register(ProcessUtils.pair(InternalMarker.class, ProcessUtils.wrap(ProcessUtils.pair(markerClass, new IntHolder2(1)), 2)));
  }
}
