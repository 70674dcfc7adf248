/*
 * Provides a singleton ErrorHandler3 whose accept always throws, and while the class loads it
 * builds a chain of ExceptionWrapper bindings nested around a CompatLoginFactory created with 1.
 */
package unnamed;

public final class ReflectionRegistry implements ErrorHandler3 {
    public static final ReflectionRegistry INSTANCE;

    static {
        Class<ExceptionWrapper> cls = ExceptionWrapper.class;
        Class<ExceptionWrapper> cls2 = ExceptionWrapper.class;
        Class<ExceptionWrapper> cls3 = ExceptionWrapper.class;
        Class<ExceptionWrapper> cls4 = ExceptionWrapper.class;
        Class<ExceptionWrapper> cls5 = ExceptionWrapper.class;
        INSTANCE = new ReflectionRegistry();
        // Registers the same class six times, each wrapped with an increasing tag.
        ProcessUtils.build(ProcessUtils.bind(ExceptionWrapper.class, ProcessUtils.tag(ProcessUtils.bind(cls5, ProcessUtils.tag(ProcessUtils.bind(cls4, ProcessUtils.tag(ProcessUtils.bind(cls3, ProcessUtils.tag(ProcessUtils.bind(cls2, ProcessUtils.tag(ProcessUtils.bind(cls, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object field, Object value) {
        // Every call throws the exception that ProcessUtils.unsupported builds from field; value
        // is ignored.
        throw ProcessUtils.unsupported(field);
    }
}
