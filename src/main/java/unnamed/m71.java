/*
 * Mutable holder of an AwaitTouchSlop drag-detection state plus a boolean flag.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragDetectionState$AwaitDown$AwaitTouchSlop;

public final class m71 extends k27 {
    public DragDetectionState$AwaitDown$AwaitTouchSlop a;
    public boolean b;
}
