/*
 * Holds an options message with three nested fields and a bit mask recording which were set. One
 * default instance is built when the class loads, and the dispatch method hands it out or uses it
 * for builders and the schema.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class BarcodeOptions extends k implements LiteMessage {
    private static final BarcodeOptions DEFAULT_INSTANCE;
    private int bitField0;
    private DetectorOptions detectorOptions_;
    private ScanOptions imageDimensions_;
    private BoundsMessage bounds_;

    static {
        BarcodeOptions defaultInstance = new BarcodeOptions();
        DEFAULT_INSTANCE = defaultInstance;
        k.h(BarcodeOptions.class, defaultInstance);
    }

    /**
     * Stores the detector options and sets bit 1 of bitField0 to mark the field as present.
     */
    public static void setDetectorOptions(BarcodeOptions barcodeOptions, DetectorOptions detectorOptions) {
        barcodeOptions.detectorOptions_ = detectorOptions;
        barcodeOptions.bitField0 |= 1;
    }

    /**
     * Same pattern for the image dimensions, using bit 2.
     */
    public static void setImageDimensions(BarcodeOptions barcodeOptions, ScanOptions scanOptions) {
        barcodeOptions.imageDimensions_ = scanOptions;
        barcodeOptions.bitField0 |= 2;
    }

    public static BarcodeOptionsBuilder newBuilder() {
        return (BarcodeOptionsBuilder) DEFAULT_INSTANCE.d();
    }

    @Override
    public final Object m(int i2, k message) {
        // Selectors are shifted down by one. Selector 1 returns byte 1, 3 the schema, 4 a fresh
        // instance, 5 a builder and 6 the default instance; any other value returns null.
        int i3 = i2 - 1;
        if (i3 == 0) {
            return (byte) 1;
        }
        if (i3 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i3 == 3) {
            return new BarcodeOptions();
        }
        if (i3 == 4) {
            return new BarcodeOptionsBuilder(DEFAULT_INSTANCE);
        }
        if (i3 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
