/*
 * Reads and writes primitive values at raw offsets inside an object through sun.misc.Unsafe.
 * Doubles and floats are stored as their long and int bit patterns, while booleans and bytes go
 * through UnsafeAccess helpers chosen by the UnsafeAccess.BIG_ENDIAN flag, so reads and writes use
 * the same byte order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseRenderer {

    public UnsafeMemoryAccessor(Object obj) {
        super(obj);
    }

    @Override
    public final double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(((Unsafe) unsafe).getLong(obj, j));
    }

    @Override
    public final float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(((Unsafe) unsafe).getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.BIG_ENDIAN) {
            // true is stored as byte 1 and false as 0, and getBoolean reads it back with the
            // helper for the same byte order.
            UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        ((Unsafe) unsafe).putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        ((Unsafe) unsafe).putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(j, obj);
        }
        return UnsafeAccess.getBooleanLittleEndian(j, obj);
    }
}
