/*
 * Wraps the downstream collector in one of three collector types, chosen by kind, and runs the
 * upstream SuspendCallback with it. If upstream suspends, the COROUTINE_SUSPENDED marker is
 * returned unchanged so the coroutine can resume later. Otherwise the call finishes with
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements SuspendCallback {
    public final SuspendCallback upstream;
    public final int kind;

    public CollectorAdapter(SuspendCallback upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object perform(ValueCollector flowCollector, Continuation continuation) {
        switch (kind) {
            case 0:
                Object result0 = upstream.perform(new kotlinx.coroutines.flow.w(flowCollector), continuation);
                if (result0 == CoroutineSingletons.COROUTINE_SUSPENDED) return result0;
                return UnitValue.INSTANCE;

            case 1:
                Object result1 = upstream.perform(new androidx.camera.camera2.adapter.d(flowCollector), continuation);
                if (result1 == CoroutineSingletons.COROUTINE_SUSPENDED) return result1;
                return UnitValue.INSTANCE;

            // Any kind other than 0 or 1 lands here and wraps the collector in
            // CameraPermissionCollector.
            default:
                Object result2 = upstream.perform(new com.velveza.libraryasustorqrscanner.CameraPermissionCollector(flowCollector), continuation);
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) return result2;
                return UnitValue.INSTANCE;
        }
    }
}
