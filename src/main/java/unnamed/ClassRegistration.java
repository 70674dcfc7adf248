/*
 * Singleton whose fail method always throws. A static initializer builds a nested chain of
 * ServiceMarker mappings when the class is first initialized.
 */
package unnamed;

public final class ClassRegistration implements ErrorHandler3 {

    public static final ClassRegistration INSTANCE = new ClassRegistration();

    /**
     * Never returns normally: it throws whatever ProcessUtils.castFailure returns for reason.
     */
    @Override
    public final void fail(Object reason, Object constructor) {
        throw ProcessUtils.castFailure(reason);
    }

    static {
        // The chain is built inside out. A CompatLoginFactory(1) is mapped under
        // ServiceMarker.class, wrapped by createFactory with 2, and mapped again; the same happens
        // for 3 and 4. The result is then passed to unmodifiableCopy. This runs once, after
        // INSTANCE is assigned, because that field initializer comes first in the text.
        ProcessUtils.unmodifiableCopy(
                ProcessUtils.singletonMapping(ServiceMarker.class,
                        ProcessUtils.createFactory(
                                ProcessUtils.singletonMapping(ServiceMarker.class,
                                        ProcessUtils.createFactory(
                                                ProcessUtils.singletonMapping(ServiceMarker.class,
                                                        ProcessUtils.createFactory(
                                                                ProcessUtils.singletonMapping(ServiceMarker.class,
                                                                        new CompatLoginFactory(1)
                                                                ),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }
}
