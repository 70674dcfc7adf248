/*
 * Holds one decoded barcode. The constructor copies five fields from a ViewModelLazy and casts
 * each to its type, so a field of the wrong type throws ClassCastException at construction.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;

public final class BarcodeScanResult {
    public final BarcodeType type;
    public final BarcodeCornerPoints geometry;
    public final zzcs rawValue;
    public final zzcs rawBytes;
    public final PairKey key;

    public BarcodeScanResult(ViewModelLazy decoded) {
        this.type = (BarcodeType) decoded.type;
        this.geometry = (BarcodeCornerPoints) decoded.geometry;
        this.rawValue = (zzcs) decoded.rawValue;
        this.rawBytes = (zzcs) decoded.rawBytes;
        this.key = (PairKey) decoded.key;
    }
}
