package unnamed;

/**
 * Utils for packing floats.
 */
public abstract class FloatPacking {
  /**
   * Packs the raw bits of firstValue into the high 32 bits and those of secondValue into the low
   * 32 bits of a long.
   */
  public static final long packFloats(float firstValue, float secondValue) {
    long highBits = Float.floatToRawIntBits(firstValue);
    // The mask keeps a negative low int from sign-extending over the high 32 bits.
    long packed = Float.floatToRawIntBits(secondValue) & 0xffffffffL | highBits << 32;
    int marker = PackedPair.DEFAULT;
    return packed;
  }
}
