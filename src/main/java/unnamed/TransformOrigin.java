/*
 * Wraps one long that holds two float pivot fractions as raw bits, with X in the upper 32 bits and
 * Y in the lower 32. Static helpers let callers work on the bare long.
 */
package unnamed;

public final class TransformOrigin {

  public TransformOrigin(long packedValue) {
    this.packedValue = packedValue;
  }

  public final long packedValue;

  public static final boolean equalsImpl(long first, long second) {
    // Equality compares raw bits, so pivots of 0.0f and -0.0f are unequal.
    return first == second;
  }

  public static final float getPivotFractionX(long packedValue) {
    // The arithmetic shift moves X's bits down, and the int cast keeps only them. A packedValue of
    // 0 gives 0.0f from both getters.
    return Float.intBitsToFloat((int)(packedValue >> 32));
  }

  public static final float getPivotFractionY(long packedValue) {
    return Float.intBitsToFloat((int)(packedValue & 4294967295L));
  }

  public static String toStringImpl(long packedValue) {
    return new StringBuilder().append("TransformOrigin(packedValue=").append(packedValue).append(")").toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof TransformOrigin) {
      return equalsImpl(this.packedValue, ((TransformOrigin)other).packedValue);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.packedValue);
  }

  @Override
  public final String toString() {
    return toStringImpl(this.packedValue);
  }

  public static final int Zero = 0;

  /**
   * Center packs 0.5f for both the X and the Y fraction.
   */
  public static final long Center = FloatPacking.pack(0.5f, 0.5f);
}
