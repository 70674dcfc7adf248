package unnamed;

public abstract class BlockUtils {

  // Shifts the 16-byte block left by one bit and folds the carried-out bit back in with 0x87.
  public static byte[] doubleBlock(byte[] array) {
    // The input must be exactly 16 bytes; any other length throws.
    if (array.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    } else {
      byte[] result = new byte[16];
      for (int i = 0; i < 16; ++i) {
        // The mask drops the bits that sign extension moves in from the byte.
        result[i] = (byte) ((array[i] << 1) & 0xfe);
        if (i < 15) {
          // Each byte takes the top bit of the next byte as its new lowest bit.
          result[i] |= (byte) ((array[i + 1] >> 7) & 1);
        }
      }
      // The arithmetic shift gives 0 or -1, so the last byte is XORed with 0 or with 0x87.
      result[15] ^= (array[0] >> 7) & 0x87;
      return result;
    }
  }

  public static final NamedKey createName(String str) {
    Intrinsics.e(str, "name");
    return new NamedKey(str);
  }
}
