package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class ProtoMessage extends k implements MessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        k.h(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object m(int i, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k kVar) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoMessage, "\u0001\u0000", null);
        }
        if (ordinal == 3) {
            return new ProtoMessage();
        }
        if (ordinal == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
