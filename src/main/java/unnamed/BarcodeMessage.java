/*
 * Protobuf-lite message that holds raw, display and extra strings, four repeated lists and an
 * optional options message. The static block registers the one shared default instance with the
 * base class, and m answers the runtime's numbered requests for the flag, schema, new instances
 * and that default.
 */
package unnamed;

public final class BarcodeMessage extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements ProtoMessage {

    /**
     * Shared empty instance, created once in the static block and returned unchanged by
     * getDefaultInstance and by m for code 6.
     */
    private static final BarcodeMessage DEFAULT_INSTANCE;

    private ProtoList listFour;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.f options;
    private int bitField;
    /**
     * Cached initialization flag: it starts at 2, and m stores 0 or 1 in it for unlisted codes and
     * returns it boxed for code 1.
     */
    private byte memoizedIsInitialized;
    private ProtoList listThree;
    private ProtoList listTwo;
    private ProtoList listOne;
    private String rawValue;
    private String extraValue;
    private String displayValue;

    static {
        DEFAULT_INSTANCE = new BarcodeMessage();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(BarcodeMessage.class, DEFAULT_INSTANCE);
    }

    public BarcodeMessage()
    {
        memoizedIsInitialized = 2;
        rawValue = "";
        displayValue = "";
        // All four lists start as the same ProtoArrayList.EMPTY object, passed down the chain of
        // assignments.
        listOne = ProtoArrayList.EMPTY;
        listTwo = listOne;
        listThree = listTwo;
        listFour = listThree;
        extraValue = "";
    }

    public static BarcodeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int methodToInvoke, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k instance) {
        // Dispatch on methodToInvoke minus 1. Code 1 returns the flag, 3 the MessageInfo schema, 4
        // a new empty message, 5 a BarcodeScannerImpl around the default instance and 6 the
        // default itself. Any other code, such as 2 or 7, stores 1 or 0 in the flag depending on
        // whether instance is non-null, and returns null.
        int i1 = methodToInvoke -  1;
        if(i1 != 0) {
            if(i1 != 2)
            {
                if(i1 != 3) {
                    if(i1 != 4) {
                        if(i1 != 5) {
                            byte byte0;
                            if(instance == null)
                                byte0 = 0;
                            else
                                byte0 = 1;
                            memoizedIsInitialized = byte0;
                            return null;
                        } else {
                            return DEFAULT_INSTANCE;
                        }
                    } else {
                        Object object1 = new BarcodeScannerImpl(DEFAULT_INSTANCE);
                        return object1;
                    }
                } else {
                    Object obj = new BarcodeMessage();
                    return obj;
                }
            } else {
                // The three Class objects sit at slots 5, 7 and 10 of the 12-entry array that goes
                // into MessageInfo together with the default instance.
                Class class1 = com.google.android.gms.internal.mlkit_vision_barcode_bundled.g.class;
                Class class2 = BarcodeEntryMessage.class;
                Class class3 = com.google.android.gms.internal.mlkit_vision_barcode_bundled.e.class;
                Object aobj[] = new Object[12];
                aobj[0] = "";
                aobj[1] = "";
                aobj[2] = "";
                aobj[3] = "";
                aobj[4] = "";
                aobj[5] = class1;
                aobj[6] = "";
                aobj[7] = class2;
                aobj[8] = "";
                aobj[9] = "";
                aobj[10] = class3;
                aobj[11] = "";
                BarcodeMessage obj8 = DEFAULT_INSTANCE;
                Object obj9 = new MessageInfo(obj8, ""
                , aobj);
                return obj9;
            }
        } else {
            Byte boxed = Byte.valueOf(memoizedIsInitialized);
            return boxed;
        }
    }

    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.f getOptions() {
        // Never returns null: an unset options field falls back to f.n().
        return options == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.f.n() : options;
    }

    public final String getRawValue() {
        return rawValue;
    }

    public final String getDisplayValue() {
        return displayValue;
    }

    public final ProtoList getListFour() {
        return listFour;
    }

    public final ProtoList getListTwo() {
        return listTwo;
    }

    public final ProtoList getListOne() {
        return listOne;
    }

    public final ProtoList getListThree() {
        return listThree;
    }
}
