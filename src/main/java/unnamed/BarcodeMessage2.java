/*
 * Message type whose shared default instance is created in the static initializer and passed,
 * together with this class, to the base class's static h. The overridden m answers a request by
 * the number keyArg - 1: 0 gives the byte 1, 2 a schema description over the default instance
 * naming BarcodeMessageItem, 3 a fresh empty instance, 4 a MessageBuilder on the default instance
 * and 5 the default instance itself. Any other value gives null.
 */
package unnamed;

public final class BarcodeMessage2 extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements MessageMarker {
    private static final BarcodeMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private String text_ = "";
    private MessageList items_ = MessageArrayList.EMPTY;

    static {
        BarcodeMessage2 barcodeMessage2 = new BarcodeMessage2();
        DEFAULT_INSTANCE = barcodeMessage2;
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(BarcodeMessage2.class, barcodeMessage2);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
    public final Object m(int keyArg, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k options) {
        int i = keyArg - 1;
        if (i != 0) {
            if (i == 2) {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", BarcodeMessageItem.class});
            } else if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            } else {
                return new BarcodeMessage2();
            }
        } else {
            byte byteValue = ((byte) 1);
            return Byte.valueOf(byteValue);
        }
    }
}
