/*
 * Encoder that accepts nothing: encode always throws the exception that ProcessUtils.castFailure
 * builds from the object.
 */
package unnamed;

public final class UnsupportedEncoder implements ErrorHandler3 {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        qi1.c("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
