/*
 * Static helpers do arithmetic, comparison and conversion on packed duration longs. plus chooses
 * its path by the two unit bits and hands mismatched units to addValuesMixedRanges. Sums that fit
 * are stored as nanoseconds, and larger ones stay in milliseconds, clamped to the bounds that
 * INFINITE and NEG_INFINITE hold. toLong, unaryMinus and compareToZero read the unit bit to
 * convert, negate or compare a value.
 */
package unnamed;

import kotlin.time.DurationUnit;

/**
 * Helpers for durations stored as raw long values: the value is shifted left by one and the
 * lowest bit tells whether it counts nanoseconds (0) or milliseconds (1).
 */
public abstract class Duration implements Comparable {
    public static final CompanionHolder COMPANION = new CompanionHolder(8);
    /**
     * These two millisecond-unit values are the clamp bounds used by addValuesMixedRanges and
     * plus; isInfinite and toLong recognise them only by exact equality.
     */
    public static final long INFINITE = DurationSupport.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationSupport.fromMillis(-4611686018427387903L);

    // Adds a value in nanoseconds to a value in milliseconds.
    public static final long addValuesMixedRanges(long millis, long nanos) {
        long nanosInMilli = 1000000;
        // Integer division truncates toward zero, so the leftover nanos - nanosAsMillis *
        // nanosInMilli keeps the sign of nanos.
        long nanosAsMillis = nanos / nanosInMilli;
        long sumMillis = DurationSupport.addMillis(millis, nanosAsMillis);
        // Sums in this range still fit as nanoseconds after the shift, e.g. millis 5 and nanos
        // 2,500,000 give sumMillis 7, then 7,500,000 ns, stored as 15,000,000 with the unit bit
        // clear.
        if (-4611686018426L <= sumMillis && sumMillis < 4611686018427L) {
            int flag = DurationConfig.FLAG;
            // The shift binds after the addition, so the whole nanosecond total is shifted.
            return sumMillis * nanosInMilli + (nanos - nanosAsMillis * nanosInMilli) << 1;
        }
        // Outside the nanosecond range the result stays in milliseconds, clamped to the infinite
        // bounds, and the sub-millisecond remainder is dropped.
        return DurationSupport.fromMillis(RangeUtils.coerceIn(sumMillis, -4611686018427387903L, 4611686018427387903L));
    }

    // Appends the whole part, the fractional part without trailing zeros (in groups of three) and the unit.
    public static final void appendFractional(StringBuilder builder, int whole, int fractional, int fractionalSize, String unit) {
        builder.append(whole);
        if (fractional != 0) {
            builder.append('.');
            // The digits are padded to fractionalSize by padStart before trailing zeros are
            // trimmed.
            String digits = StringPadding.padStart(fractionalSize, String.valueOf(fractional));
            int length = digits.length();
            int lastNonZero = -1;
            // Scans back from the end for the last digit that is not '0'; because fractional is
            // nonzero, such a digit exists.
            int index = length - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (digits.charAt(index) != '0') {
                        lastNonZero = index;
                        break;
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            int keptLength = lastNonZero + 1;
            // Fewer than three kept digits are written as they are; otherwise the count is rounded
            // up to a multiple of three, e.g. 123400000 with size 9 writes 123400, while 120000000
            // writes 12.
            if (keptLength < 3) {
                builder.append(digits, 0, keptLength);
            } else {
                builder.append(digits, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        // The unit is appended even when the fraction is skipped, e.g. whole 3, fractional 0 and
        // unit ms give 3ms.
        builder.append(unit);
    }

    public static int compareToZero(long value) {
        // A positive millisecond value returns 1 at once. Any other value compares the raw long
        // with zero, which has the same sign because the shift keeps the sign and the unit bit is
        // only 0 or 1.
        if (value >= 0L && ((int) value & 1) != 0) {
            int diff = ((int) value & 1) - ((int) 0L & 1);
            if (value < 0L) {
                return -diff;
            }
            return diff;
        }
        return RuntimeChecks.compareLongs(value, 0L);
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    public static final long plus(long value, long other) {
        int unitBit = (int) value & 1;
        // Same-unit operands are added directly; mixed units go to addValuesMixedRanges with the
        // millisecond operand first.
        if (unitBit == ((int) other & 1)) {
            if (unitBit == 0) {
                long sumNanos = (value >> 1) + (other >> 1);
                if (-4611686018426999999L <= sumNanos && sumNanos < 4611686018427000000L) {
                    int flag = DurationConfig.FLAG;
                    return sumNanos << 1;
                }
                // A nanosecond sum outside the range is turned into whole milliseconds, and the
                // remainder is dropped.
                return DurationSupport.fromMillis(sumNanos / 1000000);
            }
            long sumMillis = DurationSupport.addMillis(value >> 1, other >> 1);
            // When addMillis returns the value tested here, the sum is rejected with
            // IllegalArgumentException.
            if (sumMillis == 9223372036854759646L) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            if (sumMillis != 4611686018427387903L && sumMillis != -4611686018427387903L) {
                // A finite millisecond sum this small is moved to nanoseconds, e.g. 3 ms plus 4 ms
                // (raw 7 and 9) gives 7,000,000 ns, stored as 14,000,000.
                if (-4611686018426L <= sumMillis && sumMillis < 4611686018427L) {
                    int flag = DurationConfig.FLAG;
                    return sumMillis * 1000000 << 1;
                }
                return DurationSupport.fromMillis(RangeUtils.coerceIn(sumMillis, -4611686018427387903L, 4611686018427387903L));
            }
            return DurationSupport.fromMillis(sumMillis);
        }
        if (unitBit == 1) {
            // An infinite operand is returned unchanged, whatever the other operand is.
            return isInfinite(value) ? value : addValuesMixedRanges(value >> 1, other >> 1);
        }
        return isInfinite(other) ? other : addValuesMixedRanges(other >> 1, value >> 1);
    }

    public static final long toLong(long value, DurationUnit unit) {
        RuntimeChecks.checkParameter(unit, "unit");
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // value >> 1 drops the unit bit but keeps the sign, and the bit chooses the source unit
        // for the conversion.
        return UnitConversion.convert(value >> 1, ((int) value & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS, unit);
    }

    public static final long unaryMinus(long value) {
        int flag = DurationConfig.FLAG;
        // Negates the magnitude and adds the unit bit back, e.g. raw 15 (7 ms) becomes -14 + 1 =
        // -13, which still reads as -7 ms.
        return (-(value >> 1) << 1) + ((int) value & 1);
    }
}
