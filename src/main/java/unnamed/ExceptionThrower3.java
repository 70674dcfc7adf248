/*
 * A single shared ErrorHandler3 whose apply always throws the error ProcessUtils.errorFor builds
 * from its first argument and ignores the second. A chain of ProcessUtils calls on ServiceMarker
 * runs once, at class load.
 */
package unnamed;

public final class ExceptionThrower3 implements ErrorHandler3 {
  public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

  static {
    ProcessUtils.complete(ProcessUtils.bind(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.bind(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.bind(ServiceMarker.class, new CompatLoginFactory(3)), 4)), 5)));
  }

  @Override
  public final void apply(Object arg0, Object arg1) {
    throw ProcessUtils.errorFor(arg0);
  }
}
