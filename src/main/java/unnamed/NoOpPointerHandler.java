/*
 * Pointer handler that does nothing. Both kinds return UnitValue.INSTANCE at once without using
 * the scope, and FIRST and SECOND are shared instances of kinds 0 and 1.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler FIRST = new NoOpPointerHandler(0);
    public static final NoOpPointerHandler SECOND = new NoOpPointerHandler(1);
    public final int kind;

    public NoOpPointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation continuation) {
        switch (kind) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
