/*
 * Appends a ScrollableElement to a modifier chain, and packs eight bytes into a long.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class ScrollableModifiers {



  public final static long bytesToLong(byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte b8) {
    // Big-endian, so b1 becomes the top byte. Masking with 0xff stops sign extension, so (byte) -1
    // adds 255 rather than -1; b1 = 1 with the rest 0 gives 1 << 56.
    return ((((long)b1 & 0xff) << 56) | (((long)b2 & 0xff) << 48) | (((long)b3 & 0xff) << 40) |
            (((long)b4 & 0xff) << 32) | (((long)b5 & 0xff) << 24) | (((long)b6 & 0xff) << 16) |
            (((long)b7 & 0xff) << 8) | (((long)b8 & 0xff)));
  }


  public static final ComposeModifier scrollable(ComposeModifier composeModifier, ValueHolder5 valueHolder5, ScrollBehavior behavior, Orientation orientation, boolean enabled) {
    return composeModifier.then(new ScrollableElement(valueHolder5, behavior, orientation, enabled));
  }

}
