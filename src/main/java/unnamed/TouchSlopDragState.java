/*
 * Mutable holder for a drag detector's await-touch-slop state plus a consumed flag; it extends
 * ix1.
 */
package unnamed;

import androidx.compose.foundation.gestures.IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop;

public final class TouchSlopDragState extends ix1 {
    public IndirectPointerInputDragCycleDetector$DragDetectionState$AwaitDown$AwaitTouchSlop awaitTouchSlop;
    public boolean consumed;
}
