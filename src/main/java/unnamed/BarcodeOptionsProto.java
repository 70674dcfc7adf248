/*
 * Message class for barcode option settings. One default instance, created when the class loads,
 * backs newBuilder. Static setters write fields of a given instance directly. The focus and
 * exposure setters record presence bits in bitField0. The add methods append to float lists, first
 * swapping in a mutable copy when the current list is not mutable. The m method answers numbered
 * requests, returning the default instance, a new instance, a new builder or a MessageInfo built
 * from the default instance.
 */
package unnamed;

import java.util.Arrays;

public final class BarcodeOptionsProto extends com.google.android.gms.internal.mlkit_vision_barcode_bundled.k implements ProtoOrBuilder {

    /**
     * Created once in the static block and registered there before any builder is made; newBuilder
     * and m both reuse it.
     */
    private static final BarcodeOptionsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BarcodeOptionsProto();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.h(BarcodeOptionsProto.class, DEFAULT_INSTANCE);
    }

    private int zoomLevel;
    private int bitField0;
    private int focusMode;
    private FloatList xValues = FloatArrayList.EMPTY;
    /**
     * Starts as the very same list object as xValues; each add method replaces only its own field
     * when its list is not mutable.
     */
    private FloatList yValues = xValues;
    private int torchMode;
    private int exposureMode;

    public static BarcodeOptionsBuilder newBuilder() {
        return (BarcodeOptionsBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setFocusMode(BarcodeOptionsProto builder, int value) {
        // Bit 2 marks focusMode as set; setExposureMode uses bit 1 for exposureMode.
        builder.bitField0 |= 2;
        builder.focusMode = value;
    }

    public static void addXValue(BarcodeOptionsProto builder, float value) {
        if (!((ProtoList) ((FloatList) builder.xValues)).mutable) {
            FloatArrayList floatArrayList = (FloatArrayList) (FloatList) builder.xValues;
            int size = floatArrayList.size;
            // Capacity doubles, or becomes 10 from empty: size 0 gives 10, size 6 gives 12. If
            // size + size overflows to a negative int, the check below fails and
            // IllegalArgumentException is thrown.
            int newSize = size == 0 ? 10 : size + size;
            if (newSize >= size) {
                float[] copy = Arrays.copyOf(floatArrayList.array, newSize);
                builder.xValues = new FloatArrayList(copy, floatArrayList.size, true);
            } else {
                throw new IllegalArgumentException();
            }
        }
        ((FloatArrayList) (FloatList) builder.xValues).add(value);
    }

    public static void addYValue(BarcodeOptionsProto builder, float value) {
        if (!((ProtoList) ((FloatList) builder.yValues)).mutable) {
            FloatArrayList floatArrayList = (FloatArrayList) (FloatList) builder.yValues;
            int size = floatArrayList.size;
            // Same growth rule as addXValue, applied to yValues only.
            int newSize = size == 0 ? 10 : size + size;
            if (newSize >= size) {
                float[] copy = Arrays.copyOf(floatArrayList.array, newSize);
                builder.yValues = new FloatArrayList(copy, floatArrayList.size, true);
            } else {
                throw new IllegalArgumentException();
            }
        }
        ((FloatArrayList) (FloatList) builder.yValues).add(value);
    }

    public static void setExposureMode(BarcodeOptionsProto builder, int value) {
        builder.bitField0 |= 1;
        builder.exposureMode = value;
    }

    @Override
    public final Object m(int i2, com.google.android.gms.internal.mlkit_vision_barcode_bundled.k builder) {
        // Request codes start at 1, so code 1 is case 0 and returns the byte 1; codes above 6 fall
        // to the default and return null.
        switch (i2 - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{
                    "", "", "",
                    "", "", "",
                    ""
                };
                BarcodeOptionsProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new BarcodeOptionsProto();
            case 4:
                return new BarcodeOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
