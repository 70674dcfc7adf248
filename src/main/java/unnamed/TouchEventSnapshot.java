/*
 * Captures a pointer event's pointer list together with the classification, button state, meta
 * state and an action type taken from the source's current MotionEvent. Without a source or event,
 * the three states are 0 and the type comes from the pointers' changes: 2 if a pointer went up, 1
 * if one went down, otherwise 3. actionState is the only field that can change afterwards.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchEventSnapshot {
    public final List pointers;
    public int actionState;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public final MotionSource motionSource;


    public TouchEventSnapshot(List pointers, MotionSource motionSource) {
        this.pointers = pointers;
        this.motionSource = motionSource;
        MotionEvent event = this.getCurrentMotionEvent();
        this.classification = event != null ? event.getClassification() : 0;
        event = this.getCurrentMotionEvent();
        this.buttonState = event != null ? event.getButtonState() : 0;
        event = this.getCurrentMotionEvent();
        this.metaState = event != null ? event.getMetaState() : 0;
        event = this.getCurrentMotionEvent();
        int type = 0;
        if (event == null) {
            // Without a motion event, derive the type from the pointers' changes.
            type = 3;
            int size = pointers.size();
            // Each pointer is tested for up before down, and the scan stops at the first pointer
            // with either change, so list order decides the result.
            for (int index = 0; index < size; index++) {
                PointerData pointer = (PointerData) pointers.get(index);
                if (PointerPredicates.changedToUp(pointer)) {
                    type = 2;
                    break;
                }
                if (PointerPredicates.changedToDown(pointer)) {
                    type = 1;
                    break;
                }
            }
        } else {
            // Down and pointer-down map to 1, up and pointer-up to 2, move and hover-move to 3,
            // hover-enter to 4, hover-exit to 5, scroll to 6, and anything else, cancel included,
            // to 0.
            type = event.getActionMasked();
            switch (type) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 3;
                    break;
                case 5:
                    type = 1;
                    break;
                case 6:
                    type = 2;
                    break;
                case 7:
                    type = 3;
                    break;
                case 8:
                    type = 6;
                    break;
                case 9:
                    type = 4;
                    break;
                case 10:
                    type = 5;
                    break;
                default:
                    type = 0;
                    break;
            }
        }

        this.actionState = type;
    }

    public final MotionEvent getCurrentMotionEvent() {
        MotionSource source = this.motionSource;
        // Gives null without a source; the holder is cast to EventHolder, so any other holder type
        // throws ClassCastException.
        return source != null ? (MotionEvent) ((EventHolder) source.holder).motionEvent : null;
    }
}
