/*
 * Maps object keys to int values in parallel keys and values arrays indexed by slot, with one
 * metadata byte per slot. findIndex and indexOf hash a key, probe eight metadata bytes at a time
 * for its 7-bit tag and compare candidate keys; findIndex also reserves a slot for a missing key,
 * rehashing in place or growing first, and put writes into it. size, mask and growthLeft change
 * only in clear, allocate, findIndex and removeAt.
 */
package unnamed;

// Open-addressing map from object keys to int values. Each slot has one metadata byte
// (0x80 empty, 0xfe deleted, 0xff sentinel, otherwise the low 7 hash bits); probing reads 8 bytes at a time.
public final class ObjectIntHashMap {
    public int[] values = EmptyIntArray.EMPTY;
    public long[] metadata = LongArrays.EMPTY;
    public Object[] keys = EmptyObjectArray.EMPTY;
    public int size = 0;
    /**
     * Slot count; indices wrap with & mask, and metadata byte index mask holds the sentinel.
     */
    public int mask = 0;
    /**
     * Empty slots that may still be filled before findIndex has to rehash or grow.
     */
    public int growthLeft;

    /**
     * Keeps the arrays: metadata gets allocate's all-empty pattern and its sentinel again, keys
     * are nulled so they stop being reachable, and growthLeft is recomputed; values stay since
     * empty slots are never read.
     */
    public final void clear() {
        this.size = 0;
        long[] jArr = this.metadata;
        if (jArr != LongArrays.EMPTY) {
            ArrayCopier.fill(jArr, -9187201950435737472L);
            long[] jArr2 = this.metadata;
            int i = this.mask;
            int i2 = i >> 3;
            long j = 255L << ((i & 7) << 3);
            jArr2[i2] = (jArr2[i2] & ~j) | j;
        }
        Object[] objArr = this.keys;
        ArrayCopier.fillRange(0, this.mask, null, objArr);
        this.growthLeft = LongArrays.loadFactorLimit(this.mask) - this.size;
    }

    /**
     * Returns the first empty or deleted slot along the probe sequence from i & mask; callers must
     * ensure one exists, which growthLeft does.
     */
    public final int findFirstEmpty(int i) {
        int i2 = this.mask;
        int i4 = i & i2;
        int i3 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i5 = i4 >> 3;
            int i6 = (i4 & 7) << 3;
            // Reads 8 bytes from any slot by joining two longs; the final mask zeroes the second
            // part at offset 0, since Java treats a shift by 64 as 0.
            long j2 = (jArr[i5] >>> i6) | ((jArr[i5 + 1] << (64 - i6)) & ((-(long) i6) >> 63));
            // Flags bytes with high bit set and low bit clear: 0x80 and 0xfe, not 0xff or a tag.
            long j3 = j2 & (~j2 << 7) & 0x8080808080808080L;
            if (j3 != 0L) {
                return (i4 + (Long.numberOfTrailingZeros(j3) >> 3)) & i2;
            }
            i3 += 8;
            // Steps grow by 8, giving offsets 8, 24, 48 and so on.
            i4 = (i4 + i3) & i2;
        }
    }

    // Returns the slot of the key, or the bitwise complement of the slot reserved for it.
    public final int findIndex(Object obj) {
        // Bits 7 and up of the scrambled hash pick the start slot; the low 7 bits become the tag
        // stored in metadata.
        int hashCode = (obj != null ? obj.hashCode() : 0) * -862048943;
        int i = hashCode ^ (hashCode << 16);
        int i2 = i >>> 7;
        long j = i & 0x7f;
        int i3 = this.mask;
        int i4 = i2 & i3;
        int i5 = 0;
        while (true) {
            long[] jArr = this.metadata;
            int i6 = i4 >> 3;
            int i7 = (i4 & 7) << 3;
            long j3 = (jArr[i6] >>> i7) | ((jArr[i6 + 1] << (64 - i7)) & ((-(long) i7) >> 63));
            // XOR with the tag repeated in every byte zeroes matching bytes; the loop flags zero
            // bytes, and false hits fail the key comparison.
            long j4 = j3 ^ (j * 72340172838076673L);
            for (long j5 = ~j4 & (j4 - 72340172838076673L) & 0x8080808080808080L; j5 != 0L; j5 &= j5 - 1L) {
                int i9 = (i4 + (Long.numberOfTrailingZeros(j5) >> 3)) & i3;
                if (qe2.a(this.keys[i9], obj)) {
                    return i9;
                }
            }
            // High bit set with bit 1 clear matches only 0x80, so an empty byte ends the search
            // while 0xfe and the sentinel let it go on; the key is then absent.
            if ((~j3 << 6 & j3 & 0x8080808080808080L) != 0L) {
                int findFirstEmpty = findFirstEmpty(i2);
                // Room is needed only when no growth is left and the chosen slot is not a deleted
                // one to reuse.
                if (this.growthLeft == 0
                        && ((this.metadata[findFirstEmpty >> 3] >> ((findFirstEmpty & 7) << 3)) & 0xffL) != 254L) {
                    int i12 = this.mask;
                    // Rehash in place if there are over 8 slots and size is at most 25/32 of them:
                    // with mask 127, 99 entries rehash, 100 grow.
                    if (i12 > 8 && Long.compareUnsigned(this.size * 32L, i12 * 25L) <= 0) {
                        // Many deleted slots: rehash in place instead of growing.
                        long[] jArr5 = this.metadata;
                        int i20 = this.mask;
                        Object[] objArr3 = this.keys;
                        int[] iArr3 = this.values;
                        int i21 = (i20 + 7) >> 3;
                        for (int i22 = 0; i22 < i21; i22++) {
                            long j6 = jArr5[i22] & 0x8080808080808080L;
                            // Per byte, full slots become 0xfe, meaning still to place, and empty,
                            // deleted or sentinel bytes become 0x80, dropping old deletions.
                            jArr5[i22] = 0xfefefefefefefefeL & (~j6 + (j6 >>> 7));
                        }
                        int lastIndex = ArrayCopier.lastIndex(jArr5);
                        int beforeLast = lastIndex - 1;
                        // Puts the sentinel back as the top byte of the long before the last.
                        jArr5[beforeLast] = (jArr5[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                        jArr5[lastIndex] = jArr5[0];
                        int i23 = 0;
                        while (i23 != i20) {
                            int i24 = i23 >> 3;
                            long j7 = jArr5[i24];
                            int i25 = (i23 & 7) << 3;
                            long j8 = (j7 >> i25) & 0xffL;
                            if (j8 == 128L || j8 != 254L) {
                                i23++;
                                continue;
                            }
                            Object obj3 = objArr3[i23];
                            int hashCode3 = (obj3 != null ? obj3.hashCode() : 0) * -862048943;
                            int i26 = hashCode3 ^ (hashCode3 << 16);
                            int i27 = i26 >>> 7;
                            int b3 = findFirstEmpty(i27);
                            int i28 = i27 & i20;
                            // If old and new slot lie in the same group of eight counted from the
                            // probe start, only the tag is restored: start 10, current 13, new 11
                            // give group 0.
                            if (((b3 - i28) & i20) / 8 == ((i23 - i28) & i20) / 8) {
                                jArr5[i24] = ((long) (i26 & 0x7f) << i25) | (jArr5[i24] & ~(255L << i25));
                                jArr5[jArr5.length - 1] = (jArr5[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                i23++;
                                continue;
                            }
                            int i29 = b3 >> 3;
                            long j9 = jArr5[i29];
                            int i30 = (b3 & 7) << 3;
                            // An empty target takes the entry; otherwise it holds another unplaced
                            // entry, so the two swap and i23-- revisits the current slot.
                            if (((j9 >> i30) & 0xffL) == 128L) {
                                jArr5[i29] = (~(255L << i30) & j9) | ((long) (i26 & 0x7f) << i30);
                                jArr5[i24] = (jArr5[i24] & ~(255L << i25)) | (128L << i25);
                                objArr3[b3] = objArr3[i23];
                                objArr3[i23] = null;
                                iArr3[b3] = iArr3[i23];
                                iArr3[i23] = 0;
                            } else {
                                jArr5[i29] = ((long) (i26 & 0x7f) << i30) | (~(255L << i30) & j9);
                                Object obj4 = objArr3[b3];
                                objArr3[b3] = objArr3[i23];
                                objArr3[i23] = obj4;
                                int i31 = iArr3[b3];
                                iArr3[b3] = iArr3[i23];
                                iArr3[i23] = i31;
                                i23--;
                            }
                            jArr5[jArr5.length - 1] = (jArr5[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                            i23++;
                        }
                        this.growthLeft = LongArrays.loadFactorLimit(this.mask) - this.size;
                    } else {
                        // Otherwise grow, then reinsert each full slot of the old arrays, tag
                        // below 128, at its first empty slot.
                        int nextCapacity = LongArrays.nextCapacity(this.mask);
                        long[] jArr3 = this.metadata;
                        Object[] objArr = this.keys;
                        int[] iArr = this.values;
                        int i13 = this.mask;
                        allocate(nextCapacity);
                        long[] jArr4 = this.metadata;
                        Object[] objArr2 = this.keys;
                        int[] iArr2 = this.values;
                        int i14 = this.mask;
                        for (int i15 = 0; i15 < i13; i15++) {
                            if (((jArr3[i15 >> 3] >> ((i15 & 7) << 3)) & 0xffL) < 128L) {
                                Object obj2 = objArr[i15];
                                int hashCode2 = (obj2 != null ? obj2.hashCode() : 0) * -862048943;
                                int i16 = hashCode2 ^ (hashCode2 << 16);
                                int b2 = findFirstEmpty(i16 >>> 7);
                                int i17 = b2 >> 3;
                                int i18 = (b2 & 7) << 3;
                                // The chained write also stores the long at index
                                // ((b2-7)&mask)+(mask&7) >> 3: with mask 15, slot 3 gives 2, the
                                // copy past the sentinel read by wrapping probes, and slot 10
                                // gives 1, its own long.
                                jArr4[(((b2 - 7) & i14) + (i14 & 7)) >> 3] = jArr4[i17] =
                                        (jArr4[i17] & ~(255L << i18)) | ((long) (i16 & 0x7f) << i18);
                                objArr2[b2] = obj2;
                                iArr2[b2] = iArr[i15];
                            }
                        }
                    }
                    findFirstEmpty = findFirstEmpty(i2);
                }
                this.size++;
                int i10 = this.growthLeft;
                long[] jArr6 = this.metadata;
                int i33 = findFirstEmpty >> 3;
                long j10 = jArr6[i33];
                int i34 = (findFirstEmpty & 7) << 3;
                // Only filling an empty byte uses growth; a reused deleted slot was counted when
                // first filled.
                this.growthLeft = i10 - (((j10 >> i34) & 0xffL) == 128L ? 1 : 0);
                int i32 = this.mask;
                jArr6[(((findFirstEmpty - 7) & i32) + (i32 & 7)) >> 3] = jArr6[i33] =
                        (j10 & ~(255L << i34)) | (j << i34);
                // The complement is negative, slot 5 giving -6; size already counts the key, so
                // the caller must store it.
                return ~findFirstEmpty;
            }
            i5 += 8;
            i4 = (i4 + i5) & i3;
        }
    }

    /**
     * Probes like findIndex without inserting: the key's slot, or -1 once an empty byte proves it
     * absent.
     */
    public final int indexOf(Object obj) {
        int i4 = 0;
        int hashCode = (obj != null ? obj.hashCode() : 0) * -862048943;
        int i = hashCode ^ (hashCode << 16);
        int j = i & 0x7f;
        int i2 = this.mask;
        int i3 = i >>> 7;
        while (true) {
            int i5 = i3 & i2;
            long[] jArr = this.metadata;
            int i6 = i5 >> 3;
            int i7 = (i5 & 7) << 3;
            long j3 = (jArr[i6] >>> i7) | ((jArr[i6 + 1] << (64 - i7)) & ((-(long) i7) >> 63));
            long j4 = (j * 72340172838076673L) ^ j3;
            for (long j5 = ~j4 & (j4 - 72340172838076673L) & 0x8080808080808080L; j5 != 0L; j5 &= j5 - 1L) {
                int i8 = ((Long.numberOfTrailingZeros(j5) >> 3) + i5) & i2;
                if (qe2.a(this.keys[i8], obj)) {
                    return i8;
                }
            }
            if ((j3 & ~j3 << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            i4 += 8;
            i3 = i5 + i4;
        }
    }

    /**
     * Sizes the table for at least i slots, minimum 7, or none for 0, sets the sentinel and
     * derives growthLeft from the current size, which growth relies on. Metadata covers slots,
     * sentinel and a copy of the first group: 7 slots need ((7+15)&~7)>>3 = 2 longs.
     */
    public final void allocate(int i) {
        int max = i > 0 ? Math.max(7, LongArrays.roundUpCapacity(i)) : 0;
        this.mask = max;
        long[] jArr;
        if (max == 0) {
            jArr = LongArrays.EMPTY;
        } else {
            jArr = new long[((max + 15) & ~7) >> 3];
            ArrayCopier.fill(jArr, -9187201950435737472L);
        }
        this.metadata = jArr;
        int i4 = max >> 3;
        long j = 255L << ((max & 7) << 3);
        jArr[i4] = (jArr[i4] & ~j) | j;
        this.growthLeft = LongArrays.loadFactorLimit(this.mask) - this.size;
        this.keys = new Object[max];
        this.values = new int[max];
    }

    /**
     * Equal sizes plus every key here found in the other with the same value; with distinct keys
     * that covers the other direction too.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectIntHashMap)) {
            return false;
        }
        ObjectIntHashMap objectIntHashMap = (ObjectIntHashMap) obj;
        if (objectIntHashMap.size != this.size) {
            return false;
        }
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.metadata;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Skips a long whose bytes are all empty or deleted; sentinel or full slots force
                // a scan.
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                    // Eight slots per long, seven in the last group whose top byte is the
                    // sentinel: with mask 15, long 0 holds slots 0 to 7, long 1 slots 8 to 14.
                    int count = 8 - (~(i - lastGroup) >>> 31);
                    for (int i2 = 0; i2 < count; i2++) {
                        if ((0xffL & j) < 128L) {
                            int i3 = (i << 3) + i2;
                            Object obj2 = objArr[i3];
                            int i4 = iArr[i3];
                            int indexOf = objectIntHashMap.indexOf(obj2);
                            if (indexOf < 0 || i4 != objectIntHashMap.values[indexOf]) {
                                return false;
                            }
                        }
                        j >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (i == lastGroup) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Marks the slot deleted, not empty, so probes through it still reach later keys, and nulls
     * the key; growthLeft is not restored, and the mirrored write matches findIndex.
     */
    public final void removeAt(int i) {
        this.size--;
        long[] jArr = this.metadata;
        int i2 = this.mask;
        int i3 = i >> 3;
        int i4 = (i & 7) << 3;
        jArr[(((i - 7) & i2) + (i2 & 7)) >> 3] = jArr[i3] = (jArr[i3] & ~(255L << i4)) | (254L << i4);
        this.keys[i] = null;
    }

    /**
     * An existing key keeps its slot and gets the new value.
     */
    public final void put(int i, Object obj) {
        int findIndex = findIndex(obj);
        if (findIndex < 0) {
            findIndex = ~findIndex;
        }
        this.keys[findIndex] = obj;
        this.values[findIndex] = i;
    }

    /**
     * 0 and positive capacities pass; a negative one fails in DurationFormatter.require, and throw
     * null stops construction regardless.
     */
    public ObjectIntHashMap(int i) {
        if (!(i >= 0)) {
            DurationFormatter.require("Capacity must be a positive value.");
            throw null;
        }
        allocate(LongArrays.tableSizeFor(i));
    }

    /**
     * Sums value hash XOR key hash over full slots, 0 for a null key; addition ignores slot order,
     * so equal maps hash alike.
     */
    @Override
    public final int hashCode() {
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.metadata;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i2 = 0;
            int i = 0;
            while (true) {
                long j = jArr[i2];
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i2 - lastGroup) >>> 31);
                    for (int i3 = 0; i3 < count; i3++) {
                        if ((0xffL & j) < 128L) {
                            int i4 = (i2 << 3) + i3;
                            Object obj = objArr[i4];
                            int i5 = iArr[i4];
                            int keyHash = obj != null ? obj.hashCode() : 0;
                            i += Integer.hashCode(i5) ^ keyHash;
                        }
                        j >>= 8;
                    }
                    if (count != 8) {
                        return i;
                    }
                }
                if (i2 == lastGroup) {
                    return i;
                }
                i2++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] objArr = this.keys;
        int[] iArr = this.values;
        long[] jArr = this.metadata;
        int lastGroup = jArr.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            int i2 = 0;
            while (true) {
                long j = jArr[i];
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(i - lastGroup) >>> 31);
                    for (int i3 = 0; i3 < count; i3++) {
                        if ((0xffL & j) < 128L) {
                            int i4 = (i << 3) + i3;
                            Object obj = objArr[i4];
                            int i5 = iArr[i4];
                            // A map stored as its own key prints "(this)" instead of recursing.
                            if (obj == this) {
                                obj = "(this)";
                            }
                            sb.append(obj);
                            sb.append("=");
                            sb.append(i5);
                            i2++;
                            if (i2 < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (i == lastGroup) {
                    break;
                }
                i++;
            }
        }
        return sb.append('}').toString();
    }

    public ObjectIntHashMap() {
        this(6);
    }
}
