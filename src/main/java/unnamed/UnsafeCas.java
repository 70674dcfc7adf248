/*
 * Compare-and-set on an object field through Unsafe. It retries while the field still holds the
 * expected value and returns false once the field holds another.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSetField(Unsafe unsafe, com.google.android.gms.internal.mlkit_vision_barcode.n target,
            long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
