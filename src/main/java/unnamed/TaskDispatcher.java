/*
 * Packs several unrelated handlers into one pm1 implementation. The variant fixed at construction
 * decides how a() treats each incoming item using the two stored objects. Variant 0 completes
 * waiting signals when a matching camera id arrives. Variant 2 keeps a list of active interactions
 * and publishes their combined flags. Variant 3 and the default hand off to another suspending
 * call and map a result that did not suspend to dp5.a.
 */
package unnamed;

import android.util.Log;

import androidx.paging.LoadType;

import com.velveza.aimaster.security.bean.CombinedSecurityData;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TaskDispatcher implements pm1 {
    // Selects which of the merged handlers runs in a()
    public final int variant;
    /**
     * Its meaning depends on variant: the watched camera id string, the lazy state, the active
     * interaction list, a paging object, or another pm1.
     */
    public final Object first;
    /**
     * Its meaning depends on variant: a camera compat object, a Config2, the state tracker, a
     * LoadType, or CombinedSecurityData.
     */
    public final Object second;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor always fixes variant 1, with the lazy state as first and the Config2 as
     * second.
     */
    public TaskDispatcher(androidx.compose.foundation.lazy.b bVar, SingleArgFunction singleArgFunction, Config2 config2) {
        this.variant = 1;
        this.first = bVar;
        this.second = config2;
    }

    @Override
    public final Object a(Object item, Continuation continuation) {
        switch (this.variant) {
            case 0:
                {
                    String cameraId = ((CameraIdentifier) item).value;
                    // When qe2.a returns true for the arriving id and the id in first, a debug
                    // line is logged and complete(dp5.a) is called on every signal in second's d
                    // collection.
                    boolean matches = qe2.a(cameraId, (String) this.first);
                    dp5 unit = dp5.a;
                    if (matches) {
                        Log.d("CXCP", CameraIdentifier.describe(cameraId) + " has become available! Notifying listeners...");
                        Iterator iterator = ((androidx.camera.camera2.pipe.compat.e) this.second).d.iterator();
                        while (iterator.hasNext()) {
                            ((CompletableSignalImpl) (CompletableSignal) iterator.next()).complete(unit);
                        }
                    }
                    // dp5.a is returned whether or not the id matched.
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.b state = (androidx.compose.foundation.lazy.b) this.first;
                    state.e.e();
                    state.e.e();
                    int configValue = ((Config2) this.second).value;
                    throw null;
                }
            case 2:
                {
                    InteractionEvent event = (InteractionEvent) item;
                    InteractionStateTracker tracker = (InteractionStateTracker) this.second;
                    InteractionList active = (InteractionList) this.first;
                    // Start events are tracked, end events remove the start they belong to
                    if (!(event instanceof HoverEnterEvent) && !(event instanceof FocusGainedEvent) && !(event instanceof PressStartEvent)) {
                        if (event instanceof HoverExitEvent) {
                            // Each end event carries the start event it closes, and that exact
                            // start object is what gets removed.
                            active.remove(((HoverExitEvent) event).enter);
                        } else if (event instanceof FocusLostEvent) {
                            active.remove(((FocusLostEvent) event).focus);
                        } else if (event instanceof PressReleaseEvent) {
                            active.remove(((PressReleaseEvent) event).press);
                        } else if (event instanceof PressCancelEvent) {
                            active.remove(((PressCancelEvent) event).press);
                        }
                    } else {
                        active.add(event);
                    }
                    // The flags are rebuilt from scratch over the whole list after every event:
                    // focus sets 1, hover 2 and press 4. An active hover plus a press gives 6, and
                    // releasing the press drops it to 2.
                    Object[] content = active.content;
                    int size = active.size;
                    int flags = 0;
                    for (int index = 0; index < size; index++) {
                        InteractionEvent current = (InteractionEvent) content[index];
                        if (current instanceof HoverEnterEvent) {
                            flags |= 2;
                        } else if (current instanceof FocusGainedEvent) {
                            flags |= 1;
                        } else if (current instanceof PressStartEvent) {
                            flags |= 4;
                        }
                    }
                    ((IntStateHolder) tracker.flagsState).setValue(flags);
                    return dp5.a;
                }
            case 3:
                {
                    LoadHint hint = (LoadHint) item;
                    // The hint and stored LoadType go to androidx.paging.w.b. If that suspends,
                    // COROUTINE_SUSPENDED is passed back so the caller suspends too; otherwise
                    // dp5.a is returned.
                    Object result = androidx.paging.w.b((androidx.paging.w) this.first, (LoadType) this.second, hint, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? dp5.a : result;
                }
            default:
                {
                    // The item is ignored: the stored CombinedSecurityData goes to the first
                    // handler, and the result is mapped as in variant 3.
                    Object result = ((pm1) this.first).a((CombinedSecurityData) this.second, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? dp5.a : result;
                }
        }
    }
}
