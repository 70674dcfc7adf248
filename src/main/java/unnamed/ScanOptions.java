/*
 * Holds scan options, namely two zzdf fields, two strings, four fractions and a mode, with
 * bitField recording which zzdf fields were set through the static setters. A single default
 * instance is created in the static block and passed to k.h, and newBuilder casts
 * DEFAULT_INSTANCE.d() to ScanOptionsBuilder. m dispatches on method - 1 to return a marker byte,
 * a MessageInfo, a fresh instance, a builder or the default.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

final public class ScanOptions extends k implements ScanOptionsOrBuilder {

    private static final ScanOptions DEFAULT_INSTANCE;

    public static ScanOptionsBuilder newBuilder() {
        return (ScanOptionsBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setColor(ScanOptions opts, zzdf color) {
        // Rejects null with NullPointerException before any bit is set; bit 2 marks color as set.
        color.getClass();
        opts.bitField |= 2;
        opts.color = color;
    }

    public static void setBackground(ScanOptions opts, zzdf color) {
        color.getClass();
        // Bit 8 marks background as set, distinct from color's bit 2.
        opts.bitField |= 8;
        opts.background = color;
    }

    private zzdf background;

    private int bitField;

    private zzdf color;

    private float fractionA;

    private float fractionB;

    private float fractionC;

    private float fractionD;

    private int mode;

    private String text;

    private String title;

    public ScanOptions() {
        this.text = "";
        zzdf empty = zzdf.c;
        this.color = empty;
        this.title = "";
        this.background = empty;
        this.fractionA = 0.25F;
        this.fractionB = 0.25F;
        this.fractionC = 0.5F;
        this.fractionD = 0.85F;
        this.mode = 1;
    }

    @Override
    public final Object m(int method, k other) {
        // Example: method 1 gives index 0 and returns the byte 1; 3 returns a MessageInfo with ten
        // empty strings, 4 a new ScanOptions, 5 a builder over DEFAULT_INSTANCE and 6
        // DEFAULT_INSTANCE, while 2 and all others return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    } else {
                        return new ScanOptionsBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ScanOptions();
                }
            } else {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                ScanOptions instance = DEFAULT_INSTANCE;
                return new MessageInfo(instance, "", objects);
            }
        } else {
            return (byte) 1;
        }
    }

    static {
        ScanOptions defaultInstance = new ScanOptions();
        DEFAULT_INSTANCE = defaultInstance;
        k.h(ScanOptions.class, defaultInstance);
    }

}
