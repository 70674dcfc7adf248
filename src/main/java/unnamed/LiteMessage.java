/*
 * Defines a message type on the base class k from the mlkit_vision_barcode_bundled package, with
 * one shared default instance that is registered through k.h when the class loads. The base calls
 * m with an operation number. m shifts that number down by one and answers with one of: a constant
 * byte 1, schema info built from the default instance and three message classes, a fresh instance,
 * a builder on the default instance, or the default instance itself.
 */
package unnamed;

public final class LiteMessage extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements LiteMessageContract {
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private Object zze;
    private int zzd = 0;

    static {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(LiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
    public final Object m(int methodToInvoke, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k arg1) {
        // Example: methodToInvoke 4 becomes case 3 and returns a new LiteMessage; an input of 2,
        // or any value outside 1 to 6, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoMessage.class, ProtoFieldMessage.class, ProtoValueMessage.class});
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
