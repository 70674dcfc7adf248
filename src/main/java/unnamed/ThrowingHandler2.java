/*
 * Shared error handler whose handle call never returns normally: it throws the exception that
 * ProcessUtils.castFailure builds from the first value and ignores the second argument.
 */
package unnamed;

public final class ThrowingHandler2
  implements ErrorHandler3
{
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();
  
  static
  {
    Class<ServiceMarker> markerClass = ServiceMarker.class;
    ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withCount(ProcessUtils.singletonMapping(markerClass, new CompatLoginFactory(1)), 2)));
  }
  
  @Override
  public final void handle(Object value, Object other)
  {
    throw ProcessUtils.castFailure(value);
  }
}
