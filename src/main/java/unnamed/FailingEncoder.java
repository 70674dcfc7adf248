package unnamed;

/**
 * Entity encoder that writes nothing: encode always throws the exception that
 * EncodingSupport.failure builds for the object passed in.
 */
public final class FailingEncoder implements EntityEncoder {
    public static final FailingEncoder INSTANCE = new FailingEncoder();

    static {
        EncodingSupport.buildDescriptor(EncodingSupport.withTag(FieldTag.class, new FieldTagImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncodingSupport.failure(obj);
    }
}
