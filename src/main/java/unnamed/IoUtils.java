/*
 * Two separate helpers. closeFinally closes a resource while keeping an already thrown exception
 * as the primary one. createSavedStateProvider builds a SavedStateProvider whose state is a map
 * copied from a Bundle. sneakyThrow lets closeFinally rethrow a checked close failure from a
 * method that declares none.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.builders.MapBuilder;

public abstract class IoUtils {

    /**
     * Closes {@code receiver}. When {@code exception} is set, a failure while closing
     * is added to it as a suppressed exception.
     */
    public static final void closeFinally(AutoCloseable receiver, Throwable exception) {
        // A null receiver is ignored, so callers may pass a resource that was never opened.
        if (receiver == null) return;
        // With no pending exception, a close failure reaches the caller as is, whether checked or
        // not.
        if (exception == null) {
            if (receiver instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) receiver).close();
                } catch (Exception closeError) {
                    // sneakyThrow never returns; this throw only tells the compiler that the path
                    // ends here.
                    throw sneakyThrow(closeError);
                }
            } else if (receiver instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) receiver;

                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }

                boolean terminated = executorService.isTerminated();
                if (terminated) return;

                executorService.shutdown();
                boolean interrupted = false;

                while (true) {
                    if (terminated) {
                        // Restore the interrupt status swallowed while waiting
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return;
                    }
                    try {
                        terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException interruption) {
                        // On the first interruption force the shutdown, then keep waiting
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
            } else if (receiver instanceof TypedArray) {
                ((TypedArray) receiver).recycle();
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            // The close failure is swallowed once it is attached, so the caller's own exception
            // stays the one that surfaces.
            try {
                ProcessUtils.closeResource(receiver);
            } catch (Throwable closeError) {
                ThrowableUtils.addSuppressed(exception, closeError);
            }
        }
    }

    public static SavedStateProvider createSavedStateProvider(Bundle savedInstanceState, Bundle arguments) {
        // Saved state wins over arguments; only when both are null does the provider start with no
        // copied entries.
        if (savedInstanceState == null) {
            savedInstanceState = arguments;
        }

        if (savedInstanceState == null) {
            SavedStateProvider savedStateProvider = new SavedStateProvider();
            new LinkedHashMap<>();
            savedStateProvider.state = new ViewModelLazy(kotlin.collections.a.b());
            return savedStateProvider;
        } else {
            ClassLoader classLoader = SavedStateProvider.class.getClassLoader();
            Intrinsics.b(classLoader);
            // The class loader is set before any value is read, so Parcelable values in the Bundle
            // are unpacked with this app's classes.
            savedInstanceState.setClassLoader(classLoader);

            // Each key and its value are copied into a builder presized to the Bundle's entry
            // count, and the result of h() on it becomes the provider's state.
            MapBuilder builder = new MapBuilder(savedInstanceState.size());
            for (String key : savedInstanceState.keySet()) {
                Intrinsics.b(key);
                builder.put(key, savedInstanceState.get(key));
            }
            MapBuilder finalBuilder = builder.h();

            SavedStateProvider savedStateProvider = new SavedStateProvider();
            new LinkedHashMap<>();
            savedStateProvider.state = new ViewModelLazy(finalBuilder);
            return savedStateProvider;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown unchanged; the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
