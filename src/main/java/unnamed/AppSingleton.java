/*
 * Provides one lazily created AppSingleton, which owns an AppStore. getInstance uses
 * double-checked locking, and the volatile field lets other threads see only a fully built
 * instance.
 */
package unnamed;

public final class AppSingleton extends AppSingletonBase {
    public static volatile AppSingleton instance;
    public static final DefaultConfig2 DEFAULT_CONFIG = new DefaultConfig2(0);
    public final AppStore store = new AppStore();

    public static AppSingleton getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }
}
