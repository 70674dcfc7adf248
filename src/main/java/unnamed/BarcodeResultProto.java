/*
 * Defines a protobuf lite message whose only field is a list of BarcodeResultEntry items. The one
 * shared default instance is registered with k.h, and m answers numbered requests from the k base
 * class with that default, a new instance, a builder or the field layout.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class BarcodeResultProto extends k implements LiteMessage {
    private static final BarcodeResultProto DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list until entries are added.
     */
    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        BarcodeResultProto barcodeResultProto = new BarcodeResultProto();
        DEFAULT_INSTANCE = barcodeResultProto;
        k.h(BarcodeResultProto.class, barcodeResultProto);
    }

    @Override // com.google.android.gms.internal.mlkit_vision_barcode_bundled.k
    public final Object m(int i, k other) {
        // Codes are shifted down by one. So i=1 yields the byte 1, i=3 yields a RawProtoInfo
        // naming BarcodeResultEntry as the element class, i=4 yields a new empty message, i=5
        // yields a builder seeded with the default, and i=6 yields the default itself. Any other
        // code yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 4:
                return new BarcodeResultProtoBuilder(DEFAULT_INSTANCE);
            case 2:
                return new RawProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", BarcodeResultEntry.class});
            case 3:
                return new BarcodeResultProto();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
