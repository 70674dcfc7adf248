/*
 * Every getScheduler call returns the same MainThreadScheduler instance held in a static field.
 */
package unnamed;

public final class StaticSchedulerProvider implements ConverterConfig {
    public static final MainThreadScheduler scheduler = MainThreadScheduler.INSTANCE;

    @Override
    public final ut4 getScheduler() {
        return scheduler;
    }
}
