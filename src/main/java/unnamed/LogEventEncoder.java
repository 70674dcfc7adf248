/*
 * An encoder that writes a LogSourceEntry as two fields, logSource and logEventDropped, each
 * described by an EncodedField carrying a protobuf tag annotation. The static block builds the
 * shared singleton and both field descriptors once.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ErrorHandler3 {

    public static final LogEventEncoder INSTANCE;
    public static final EncodedField LOG_SOURCE;
    public static final EncodedField LOG_EVENT_DROPPED;

    /**
     * Writes in a fixed order, tag 1 then tag 2. The value must be a LogSourceEntry and the
     * context a ValueWriter, or the casts throw ClassCastException.
     */
    @Override
    public void encode(Object value, Object context) throws IOException {
        LogSourceEntry entry = (LogSourceEntry) value;
        ValueWriter writer = (ValueWriter) context;
        writer.writeValue(LOG_SOURCE, entry.logSource);
        writer.writeValue(LOG_EVENT_DROPPED, entry.logEventDropped);
    }

    static {
        INSTANCE = new LogEventEncoder();
        // Each descriptor's annotation map holds exactly one entry, ProtobufAnnotation mapped to
        // that field's tag number, made unmodifiable.
        LOG_SOURCE = new EncodedField(
                "logSource",
                ViewModelProviderHelper.unmodifiable(ViewModelProviderHelper.singletonMap(
                        ProtobufAnnotation.class, new ProtobufIntTag(1)
                ))
        );
        LOG_EVENT_DROPPED = new EncodedField(
                "logEventDropped",
                ViewModelProviderHelper.unmodifiable(ViewModelProviderHelper.singletonMap(
                        ProtobufAnnotation.class, new ProtobufIntTag(2)
                ))
        );
    }
}
