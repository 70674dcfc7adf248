/*
 * A singleton ErrorHandler3 whose handle always throws the failure ProcessUtils.castFailure builds
 * from the value. Its static block nests three FieldTag-keyed type maps, tagged 2 and 3 around
 * IntHolder2(1), and passes them to unmodifiableCopy.
 */
package unnamed;

public final class RegistryVerifier implements ErrorHandler3 {

    public static final RegistryVerifier INSTANCE = new RegistryVerifier();

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(FieldTag.class,
                ProcessUtils.tagged(ProcessUtils.singletonTypeMap(second,
                        ProcessUtils.tagged(ProcessUtils.singletonTypeMap(first, new IntHolder2(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // The context is not used.
        throw ProcessUtils.castFailure(value);
    }
}
