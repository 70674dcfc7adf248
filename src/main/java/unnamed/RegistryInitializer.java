/*
 * A singleton ErrorHandler3 whose handle always throws the failure ProcessUtils.castFailure builds
 * from the value. Loading the class runs a static block. It nests four singletonTypeMap levels
 * keyed by FieldTag, tagged 2, 3 and 4 around an innermost IntHolder2(1), and passes the result to
 * unmodifiableCopy.
 */
package unnamed;

public final class RegistryInitializer implements ErrorHandler3 {

    public static final RegistryInitializer INSTANCE = new RegistryInitializer();

    static {
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(FieldTag.class,
                ProcessUtils.tagged(ProcessUtils.singletonTypeMap(third,
                        ProcessUtils.tagged(ProcessUtils.singletonTypeMap(second,
                                ProcessUtils.tagged(ProcessUtils.singletonTypeMap(first, new IntHolder2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // The context argument is ignored; only the value goes into the failure.
        throw ProcessUtils.castFailure(value);
    }
}
