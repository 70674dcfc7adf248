/*
 * Holds a process-wide service list and looks services up in it by exact class. Class
 * initialization registers a SettingsConsumer with the quirk settings observable on a direct
 * executor.
 */
package unnamed;

public abstract class ServiceLocator {
    public static volatile UseCaseList all;

    static {
        QuirkSettingsProvider provider = QuirkSettingsProvider.INSTANCE;
        DirectExecutor executor = ExecutorFactory.directExecutor();
        SettingsConsumer consumer = new SettingsConsumer(4);
        provider.observable.load(executor, new RegistrationCallback(1, consumer));
    }

    public static LocatedService getService(Class clazz) {
        UseCaseList al = ServiceLocator.all;
        // A lookup made before all is assigned throws an uninitialized-property exception naming
        // "all".
        if(al == null) {
            Intrinsics.throwUninitializedPropertyAccessException("all");
            throw null;
        }
        return al.findByExactClass(clazz);
    }
}
