/*
 * UnsafeAccessor subclass that reads and writes booleans, bytes, floats and doubles at an offset
 * within an object. Bytes go through UnsafeStorage's big-endian or little-endian helpers, chosen
 * by IS_BIG_ENDIAN, and booleans are stored as the bytes 1 and 0. Floats and doubles move as their
 * raw bits through the inherited getInt, getLong, putInt and putLong. Every method runs the same
 * code for kind 0 and for any other kind, so kind does not change behavior here.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessor {
    public final int kind;

    public UnsafeMemoryAccessor2(Unsafe unsafe, int i) {
        super(unsafe);
        this.kind = i;
    }

    @Override // unnamed.UnsafeAccessor
    public final boolean getBoolean(long j, Object obj) {
        byte b;
        byte b2;
        switch (this.kind) {
            case 0:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    b2 = UnsafeStorage.getByteBigEndian(j, obj);
                } else {
                    b2 = UnsafeStorage.getByteLittleEndian(j, obj);
                }
                if (b2 != 0) {
                    return true;
                }
                return false;
            default:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    b = UnsafeStorage.getByteBigEndian(j, obj);
                } else {
                    b = UnsafeStorage.getByteLittleEndian(j, obj);
                }
                if (b != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final byte getByte(long j, Object obj) {
        switch (this.kind) {
            case 0:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    return UnsafeStorage.getByteBigEndian(j, obj);
                }
                return UnsafeStorage.getByteLittleEndian(j, obj);
            default:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    return UnsafeStorage.getByteBigEndian(j, obj);
                }
                return UnsafeStorage.getByteLittleEndian(j, obj);
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final double getDouble(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // Reinterprets the 64 bits from getLong as a double, so the byte order is whatever
                // getLong uses.
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final float getFloat(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // Floats work the same way, reinterpreting the 32 bits from getInt.
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    UnsafeStorage.putByteBigEndian(obj, j, true != z ? (byte) 0 : (byte) 1);
                    return;
                } else {
                    UnsafeStorage.putByteLittleEndian(obj, j, true != z ? (byte) 0 : (byte) 1);
                    return;
                }
            default:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    UnsafeStorage.putByteBigEndian(obj, j, true != z ? (byte) 0 : (byte) 1);
                    return;
                } else {
                    UnsafeStorage.putByteLittleEndian(obj, j, true != z ? (byte) 0 : (byte) 1);
                    return;
                }
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putByte(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    UnsafeStorage.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeStorage.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                if (UnsafeStorage.IS_BIG_ENDIAN) {
                    UnsafeStorage.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeStorage.putByteLittleEndian(obj, j, b);
                    return;
                }
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // Writes the raw bits of d; doubleToLongBits collapses every NaN to one canonical
                // bit pattern.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final void putFloat(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                // putInt takes its arguments as value, offset, object, unlike the object-first
                // order of the put methods here. floatToIntBits also collapses every NaN to one
                // canonical pattern.
                putInt(Float.floatToIntBits(f), j, obj);
                return;
            default:
                putInt(Float.floatToIntBits(f), j, obj);
                return;
        }
    }

    @Override // unnamed.UnsafeAccessor
    public final boolean supportsUnsafeOperations() {
        // Both branches return false, so this instance reports false whatever kind holds.
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
