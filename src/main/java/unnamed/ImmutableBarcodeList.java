/*
 * List type that passes all four constructor arguments to its superclass and adds the RandomAccess
 * marker, promising fast indexed access.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbr;

import java.util.List;
import java.util.RandomAccess;

public final class ImmutableBarcodeList extends com.google.android.gms.internal.mlkit_vision_barcode.e implements RandomAccess {
    public ImmutableBarcodeList(zzbr enumType, Object key, List elements, com.google.android.gms.internal.mlkit_vision_barcode.e parent) {
        super(enumType, key, elements, parent);
    }
}
