/*
 * Multi-purpose provider whose kind code only affects provide: kind 2 looks up a qualified
 * Executor in the container and wraps it, and every other kind returns a new EmptyComponent. The
 * other methods behave the same for every instance: copying a byte range, reporting availability
 * as always true, and logging a feature-check failure. The shared instances are built with kinds
 * 2, 3 and 4.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class OptionalModuleProvider
  implements Matcher2, FlagSource, ComponentProvider, TaskHandler, ExceptionCallback
{
  public static volatile OptionalModuleProvider instance;
  public static final HandlerFactory HANDLER_FACTORY = new HandlerFactory(11);
  public static final OptionalModuleProvider EXECUTOR_PROVIDER = new OptionalModuleProvider(2);
  public static final OptionalModuleProvider DEFAULT_PROVIDER = new OptionalModuleProvider(3);
  public static final OptionalModuleProvider PLAIN_PROVIDER = new OptionalModuleProvider(4);
  public final int kind;
  
  public OptionalModuleProvider(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public byte[] copyRange(byte[] bytes, int from, int length)
  {
    return Arrays.copyOfRange(bytes, from, length + from);
  }
  
  @Override
  public boolean isAvailable()
  {
    return true;
  }
  
  @Override
  public Object provide(ViewModelLazy container)
  {
    switch (kind)
    {
    case 2: 
    {
      // The executor is found by its type together with the ExecutorQualifier marker and must be
      // non-null, or the check on the next line throws.
      Object executor = container.get(new TypeKey(ExecutorQualifier.class, Executor.class));
      Intrinsics.checkNotNullExpressionValue(executor, "get(...)");
      return ExecutorAdapter.from((Executor)executor);
    }
    default: 
      return new EmptyComponent();
    }
  }
  
  @Override
  public void onFailure(Exception exception)
  {
    Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
  }
}
