/*
 * Pointer-input node for a clickable element that tracks one press in pressedPointer, on top of
 * the superclass handling that v always runs first. On the Main pass with no press, an event for
 * which gestures.p.g(snapshot, true, false) is true has its first pointer consumed and recorded.
 * With a press held, a pointer still down keeps it only while no pointer is consumed or outside
 * bounds widened to the default size. Once all pointers are released, the first is consumed and
 * the press ends. On the Final pass, a consumed pointer other than the pressed one ends the press.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.pointer.PointerEventPass;

import java.util.List;

public final class PressGestureNode extends androidx.compose.foundation.a {
    /**
     * Null while no press is tracked. Every path that drops it before release also calls
     * N0(false); a full release instead calls O0 and s0.b(), and only when r0 is true.
     */
    public PointerData pressedPointer;

    public PressGestureNode(InteractionHolder interactionSource, IndicationHandle presentComposables, boolean enabled, boolean indicationEnabled, SemanticRole role, ValueSupplier onClick) {
        super(interactionSource, presentComposables, enabled, indicationEnabled, role, onClick);
    }

    @Override
    public final void B() {
        super.B();
        // N0(false) runs here only if a press was still in progress.
        if (this.pressedPointer != null) {
            this.pressedPointer = null;
            N0(false);
        }
    }

    @Override
    public final void T0(KeyEvent event) {
        s0.b();
    }

    @Override
    public final boolean S0(KeyEvent event) {
        return false;
    }

    @Override
    public final androidx.compose.ui.input.pointer.f K0() {
        return null;
    }

    @Override
    public final void v(TouchEventSnapshot snapshot, PointerEventPass pass, long size) {
        super.v(snapshot, pass, size);

        if (pass == PointerEventPass.Main) {
            PointerData pressed = this.pressedPointer;
            if (pressed != null) {
                List list = snapshot.pointers;
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    // The first pointer not yet released stops the scan. The bounds test then
                    // covers every pointer, and the method returns whether or not the press is
                    // dropped.
                    if (!PointerPredicates.isReleased((PointerData) list.get(i))) {
                        // Still pressed: cancel once a pointer is consumed or leaves the enlarged touch area
                        long defaultSize = ((SizeProvider) ComposeUtilsKt.readCompositionLocal(this, androidx.compose.ui.platform.k.s)).getDefaultSize();
                        long l2 = FocusTraversal.findLayoutNode(this).x0.l0(defaultSize);
                        // The margin on each axis is half of how much the default size (after
                        // x0.l0) exceeds the node size, clamped at 0. For example, 48×48 against a
                        // 30×40 node gives 9 and 4.
                        float fMax = Math.max(0.0f, Float.intBitsToFloat((int) (l2 >> 32)) - ((int) (size >> 32))) / 2.0f;
                        float fMax2 = Math.max(0.0f, Float.intBitsToFloat((int) (l2 & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
                        // Packs the first margin into the high 32 bits and the second into the low
                        // 32 bits as raw float bits, matching the layout of size.
                        long jFloatToRawIntBits = (((long) Float.floatToRawIntBits(fMax)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(fMax2)));

                        int i10 = list.size();
                        for (int i11 = 0; i11 < i10; i11++) {
                            PointerData pointerData = (PointerData) list.get(i11);
                            if (pointerData.isConsumed() || PointerPredicates.isOutOfBounds(pointerData, size, jFloatToRawIntBits)) {
                                this.pressedPointer = null;
                                N0(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerData) list.get(0)).consume();
                // Reached only when every pointer is released; the first pointer was consumed just
                // above. O0 and s0.b() run only if r0 is true, and the press is cleared either
                // way.
                if (r0) {
                    O0(pressed.position, false);
                    s0.b();
                }
                this.pressedPointer = null;
                return;
            }
            // No press yet: if p.g accepts the event, the first pointer is consumed and becomes
            // the press. P0 gets its position only when r0 is true.
            if (androidx.compose.foundation.gestures.p.g(snapshot, true, false)) {
                PointerData scope = (PointerData) snapshot.pointers.get(0);
                scope.consume();

                this.pressedPointer = scope;
                if (r0) {
                    P0(scope.position, false);
                    return;
                }
            }
        } else {
            if (pass == PointerEventPass.Final && this.pressedPointer != null) {
                List list3 = snapshot.pointers;
                int count3 = list3.size();
                for (int i15 = 0; i15 < count3; i15++) {
                    PointerData pointer = (PointerData) list3.get(i15);
                    if (pointer.isConsumed() && !pointer.equals(this.pressedPointer)) {
                        this.pressedPointer = null;
                        N0(false);
                        return;
                    }
                }
            }
        }
    }
}
