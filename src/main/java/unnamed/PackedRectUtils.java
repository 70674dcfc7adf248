/*
 * Geometry and text-style helpers: one builds bounds from a packed origin and size, the other
 * tests a style's paragraph match mode.
 */
package unnamed;

public abstract class PackedRectUtils {

  // Both arguments pack two floats: the high 32 bits hold x, the low 32 bits hold y.
  public static final BoundsData createRect(
    long j,
    long j2
  ) {
    // j gives the corner and j2 is added to it. For example, j=(10,20) and j2=(30,5) give 10, 20,
    // 40, 25.
    return new BoundsData(
      Float.intBitsToFloat((int) (j >> 32)),
      Float.intBitsToFloat((int) (j & 4294967295L)),
      Float.intBitsToFloat((int) (j >> 32)) +
        Float.intBitsToFloat((int) (j2 >> 32)),
      Float.intBitsToFloat((int) (j & 4294967295L)) +
        Float.intBitsToFloat((int) (j2 & 4294967295L))
    );
  }

  public static final boolean isNotBoldStyle(TextStyle textStyle) {
    MatchMode mode;
    PlatformStyle platformStyle = textStyle.platformStyle;
    if (platformStyle != null) {
      ParagraphPlatformOptions paragraphStyle = platformStyle.paragraphStyle;
      if (paragraphStyle != null) {
        mode = new MatchMode(paragraphStyle.matchMode);
      } else {
        mode = null;
      }
    } else {
      mode = null;
    }
    // Only a match mode of exactly 1 returns false. A missing platform or paragraph style returns
    // true.
    return !(mode != null && mode.value == 1);
  }
}
