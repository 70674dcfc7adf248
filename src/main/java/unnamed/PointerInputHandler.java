/*
 * Pointer input handler contract in which both a lifecycle stop and removal call resetState. By
 * default a handler reports itself as disabled and returns DefaultOffset.VALUE as its offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputHandler extends Lifecycle {
    void onPointerEvent(TouchEventSnapshot touchEventSnapshot, PointerEventPass pointerEventPass, long packedValue);

    void resetState();

    default boolean isEnabled() {
        return false;
    }

    default long getDefaultOffset() {
        int marker = DefaultOffset.MARKER;
        return DefaultOffset.VALUE;
    }

    @Override
    default void onStop() {
        resetState();
    }

    default void onUpHandled() {
    }

    default void onRemoved() {
        resetState();
    }
}
