/*
 * encode always throws EncoderUtils.encodingError(obj), so any value routed to this encoder fails;
 * the static block only builds a chained property map and passes it to consume.
 */
package unnamed;

public final class RejectingAdapter implements ErrorHandler3 {
    public static final RejectingAdapter INSTANCE;

    static {
        INSTANCE = new RejectingAdapter();
        EncoderUtils.consume(EncoderUtils.propertyMap(ProtoTag.class, EncoderUtils.chainProperty(EncoderUtils.propertyMap(ProtoTag.class, EncoderUtils.chainProperty(EncoderUtils.propertyMap(ProtoTag.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        throw EncoderUtils.encodingError(obj);
    }
}
