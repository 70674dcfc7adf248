package unnamed;

import java.util.concurrent.Callable;

/**
 * The result is always null; callers get only the side effect of the read below.
 */
public final class NullResultCallable implements Callable {
    public static final NullResultCallable INSTANCE = new NullResultCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Reading the static field forces its class to be initialized.
        CameraZoomHolder holder = m73.p;
        return null;
    }
}
