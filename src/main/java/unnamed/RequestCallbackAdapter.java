/*
 * Collects flow values for the owner and passes them to h.a, with kind choosing the handling. For
 * kind 0, each camera success or failure is first checked against the owner's camera id. Any other
 * kind passes a pending marker for every Unit value received. Each emit returns Unit.
 */
package unnamed;

import androidx.camera.camera2.pipe.compat.h;

import kotlin.coroutines.Continuation;

public final class RequestCallbackAdapter implements ValueCollector {
    public final int kind;
    public final h owner;

    public RequestCallbackAdapter(h owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        switch (this.kind) {
            case 0 -> {
                CameraResult result2 = (CameraResult) result;
                if (result2 instanceof CameraSuccessResult) {
                    // A result for a different camera id is treated as a broken invariant and
                    // throws IllegalStateException instead of being passed on.
                    if (!((CameraSuccessResult) result2).cameraId.equals(this.owner.d.cameraId)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    h.a(this.owner, result2);
                } else if (result2 instanceof CameraFailureResult) {
                    if (!KotlinChecks.areEqual(((CameraFailureResult) result2).cameraId, this.owner.d.cameraId)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    h.a(this.owner, result2);
                }
                // Results of any other CameraResult subtype reach here without being passed to the
                // owner.
                return UnitValue.INSTANCE;
            }
            default -> {
                // The cast throws ClassCastException if this collector receives anything but Unit.
                UnitValue ignored = (UnitValue) result;
                h.a(this.owner, CameraPendingResult.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }
}
