package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Both shared instances are created once, when this class is first loaded.
 * defaultPool runs tasks on background threads; mainPool runs them on the main thread (the Play
 * services task listeners of the login screen).
 */
public abstract class SharedExecutors {

    public static final Executor defaultPool = Executors.newCachedThreadPool();

    public static final Executor mainPool = command -> new Handler(Looper.getMainLooper()).post(command);
}
