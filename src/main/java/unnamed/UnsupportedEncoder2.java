/*
 * Provides a single shared encoder whose encode never writes anything and ends by throwing an
 * exception built from the value it is given. A static block runs at class load and builds a
 * nested, unmodifiable ServiceMarker mapping through ProcessUtils.
 */
package unnamed;

public final class UnsupportedEncoder2 implements ErrorHandler3 {
    public static final UnsupportedEncoder2 INSTANCE = new UnsupportedEncoder2();

    static {
        ProcessUtils.unmodifiableCopy(
            ProcessUtils.singletonMapping(
                ServiceMarker.class,
                ProcessUtils.withIndex(
                    ProcessUtils.singletonMapping(
                        ServiceMarker.class,
                        ProcessUtils.withIndex(
                            ProcessUtils.singletonMapping(
                                ServiceMarker.class,
                                new CompatLoginFactory(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void encode(Object value, Object target) {
        // castFailure supplies the exception and this line throws it, so no call to encode returns
        // normally.
        throw ProcessUtils.castFailure(value);
    }
}
