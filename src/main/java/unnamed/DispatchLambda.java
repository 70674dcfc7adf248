/*
 * Runs one of many small callbacks through a single apply3 entry point, picking the body by the
 * integer tag fixed at construction. Each call casts the stored captured object, and usually the
 * argument, to the types its branch expects and runs only that branch. The branches cover
 * drag-scroll handlers for lazy grids, lists and staggered grids, effect setups that return
 * DisposableDispatch objects, screen callbacks that stop refresh spinners and show data or errors,
 * serialization descriptor builders, camera event queues and coroutine resumes. Most branches
 * return Unit; the scroll, lookup, filter, effect and naming branches return a computed value
 * instead.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.defender.adm500.packet.PacketCaptureFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogListActivity;
import com.velveza.aimaster.adm.information.nas.NasInformationFragment;
import com.velveza.aimaster.adm.information.network.NetworkFragment;
import com.velveza.aimaster.adm.settings.notification.NotificationActivity;
import com.velveza.aimaster.monitor.nas.BaseNasStatusActivity;
import com.velveza.aimaster.monitor.nas.NasRebootActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * One SingleArgFunction whose behavior is chosen by tag; captured holds the receiver that branch casts to,
 * so tag and captured type must agree or the cast throws ClassCastException. Any tag above 28
 * falls to default and must capture a JobHandle.
 */
public final class DispatchLambda implements SingleArgFunction {
    public final int tag;
    public final Object captured;

    /**
     * No check ties tag to captured here; a mismatch only surfaces as a ClassCastException when
     * apply3 reaches that branch's cast.
     */
    public DispatchLambda(int tag, Object captured) {
        this.tag = tag;
        this.captured = captured;
    }

    /**
     * Fixes the tag at 11, the branch that calls i(null) on the mutex; only the mutex is kept as
     * captured, not the continuation.
     */
    public DispatchLambda(kotlinx.coroutines.sync.a mutex, LockContinuation continuation) {
        this.tag = 11;
        this.captured = mutex;
    }

    @Override
    public final Object apply3(Object obj) {
        // Shared return value for every branch that has no result of its own.
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (tag) {
            case 0: {
                // Drag on a lazy grid: apply the delta as pending scroll and return what was consumed.
                androidx.compose.foundation.lazy.grid.a a = (androidx.compose.foundation.lazy.grid.a) captured;
                MutableValue layoutState = a.c;
                // The incoming drag amount is negated here and the consumed amount negated back on
                // return, so callers see consumption in their own sign convention.
                float delta = -(Float) obj;
                float consumed = 0.0F;
                // A negative delta goes on only when d() returns true and a positive one only when
                // c() does; a zero delta always passes, and any delta that is blocked returns 0.
                if ((!(delta < 0.0F) || a.d()) && (!(delta > 0.0F) || a.c())) {
                    // Pending scroll must be within half a pixel when a drag starts; anything
                    // larger means an earlier drag was never settled.
                    if (!(Math.abs(a.d) <= 0.5F)) {
                        ComposeChecks.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    if (Math.abs(a.d += delta) > 0.5F) {
                        float pending = a.d;
                        MathUtils.round(pending);
                        ((Keyed) ((SnapshotValue) layoutState).getValue()).visibleItems.isEmpty();
                        float scrolled = pending - a.d;
                        Keyed layout = (Keyed) ((SnapshotValue) layoutState).getValue();
                        if (a.f_2) {
                            a.a.getClass();
                            Collection items = layout.visibleItems;
                            List itemList = layout.visibleItems;
                            if (!items.isEmpty()) {
                                if (scrolled < 0.0F) {
                                    ListUtils.last(itemList).getClass();
                                    throw new ClassCastException();
                                }
                                ListUtils.first(itemList).getClass();
                                throw new ClassCastException();
                            }
                        }
                    }
                    // Whatever pending scroll is still beyond half a pixel is taken back out of
                    // delta and cleared, so only the part actually absorbed is reported as
                    // consumed.
                    if (!(Math.abs(a.d) <= 0.5F)) {
                        delta -= a.d;
                        a.d = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 1: {
                // The scope argument is cast but not otherwise used; only the captured subject
                // reaches the returned disposable.
                EffectScope scope = (EffectScope) obj;
                return new DisposableDispatch(5, (EffectSubject) captured);
            }
            case 2: {
                EffectScope scope = (EffectScope) obj;
                // Same shape as tag 1, but tag 7 wraps an EffectHandle.
                return new DisposableDispatch(7, (EffectHandle) captured);
            }
            case 3: {
                // Index of the item equal to the argument, or -1.
                IndexedItems items = (IndexedItems) ((ItemListOwner) captured).itemProvider.get();
                // Linear scan using the items' equals, so the first match wins when the list holds
                // duplicates.
                int count = items.size();
                for (int index = 0; index < count; index++) {
                    if (items.get(index).equals(obj)) {
                        return index;
                    }
                }
                return -1;
            }
            case 4: {
                // Drag on a lazy list: shift the current layout without remeasuring when possible.
                androidx.compose.foundation.lazy.b state = (androidx.compose.foundation.lazy.b) captured;
                // Same sign convention as tag 0: delta is the negated argument and the return
                // value is the negated consumption.
                float delta = -(Float) obj;
                float consumed = 0.0F;
                if ((!(delta < 0.0F) || state.d()) && (!(delta > 0.0F) || state.c())) {
                    // The half-pixel rule on pending scroll h applies here too before d is set and
                    // the delta accumulated.
                    if (!(Math.abs(state.h) <= 0.5F)) {
                        ComposeChecks.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    state.d = true;
                    // Small drags below half a pixel only accumulate in h and skip layout
                    // entirely, then are handed back in full by the final check.
                    if (Math.abs(state.h += delta) > 0.5F) {
                        float pending = state.h;
                        // Math.round rounds half up, so a pending of -3.2 becomes -3 and -3.5 also
                        // becomes -3; the fractional rest stays in h.
                        int rounded = Math.round(pending);
                        // Tries to move the current layout held in f_2 by the rounded amount
                        // without a new measure pass; a null result means the shift is not
                        // possible.
                        ListLayoutResult shifted = ((ListLayoutResult) ((SnapshotValue) state.f_2).getValue()).shiftedBy(rounded, !state.b_2);
                        ListLayoutResult result = null;
                        if (shifted != null) {
                            // When an approach layout exists it must shift as well; if it cannot,
                            // result stays null and the remeasure path below runs instead.
                            ListLayoutResult approach = state.c;
                            if (approach != null) {
                                ListLayoutResult shiftedApproach = approach.shiftedBy(rounded, true);
                                if (shiftedApproach != null) {
                                    state.c = shiftedApproach;
                                    result = shifted;
                                }
                            } else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            // Applies the shifted layout, writes Unit into v and reports the
                            // amount this step absorbed; with pending -3.2 and h left at -0.2,
                            // that is -3.0.
                            state.g(result, state.b_2, true);
                            state.v.setValue(unit);
                            state.i(pending - state.h, result);
                        } else {
                            // Fallback when no shift applies: k() is called on the remeasurement
                            // if one is attached, then the current h() layout is reported.
                            Remeasurable remeasurement = state.k;
                            if (remeasurement != null) {
                                ((androidx.compose.ui.node.h) remeasurement).k();
                            }
                            state.i(pending - state.h, state.h());
                        }
                    }
                    if (!(Math.abs(state.h) <= 0.5F)) {
                        // Example: an argument of 3.2 gives delta -3.2; if h were still -3.2 here,
                        // delta becomes 0 and 0 is returned, while an h of -0.2 leaves delta at
                        // -3.2 and 3.2 is returned.
                        delta -= state.h;
                        state.h = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 5: {
                ValueFilter filter = (ValueFilter) captured;
                // A null filter accepts every value, so the branch returns true without inspecting
                // the argument.
                return filter != null ? filter.test(obj) : true;
            }
            case 6: {
                // Drag on a staggered grid: shift the current layout without remeasuring when possible.
                androidx.compose.foundation.lazy.staggeredgrid.a state = (androidx.compose.foundation.lazy.staggeredgrid.a) captured;
                // Same drag flow as tags 0 and 4, with k holding the pending scroll and d holding
                // the layout snapshot.
                float delta = -(Float) obj;
                MutableValue layoutState = state.d;
                float consumed = 0.0F;
                if ((!(delta < 0.0F) || state.d()) && (!(delta > 0.0F) || state.c())) {
                    if (!(Math.abs(state.k) <= 0.5F)) {
                        ComposeChecks.throwIllegalState("entered drag with non-zero pending scroll");
                    }
                    if (Math.abs(state.k += delta) > 0.5F) {
                        float pending = state.k;
                        int rounded = MathUtils.round(pending);
                        SnapshotValue layoutValue = (SnapshotValue) layoutState;
                        // Staggered shiftedBy takes only the rounded amount; as in tag 4, a null
                        // result means the layout cannot be shifted in place.
                        StaggeredLayoutResult shifted = ((StaggeredLayoutResult) layoutValue.getValue()).shiftedBy(rounded);
                        StaggeredLayoutResult result = null;
                        if (shifted != null) {
                            // An existing approach layout in b_2 must also shift successfully or
                            // the whole step falls back to the unchanged layout.
                            StaggeredLayoutResult approach = state.b_2;
                            if (approach != null) {
                                StaggeredLayoutResult shiftedApproach = approach.shiftedBy(rounded);
                                if (shiftedApproach != null) {
                                    state.b_2 = shiftedApproach;
                                    result = shifted;
                                }
                            } else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            boolean approachPass = state.a;
                            ScrollPositionState position = state.c;
                            if (!approachPass && approachPass) {
                                state.b_2 = result;
                            } else {
                                if (approachPass) {
                                    state.a = true;
                                }
                                // Pending scroll drops by what the shifted layout consumed: with k
                                // at -3.2 and consumedScroll -3, k becomes -0.2.
                                float pendingScroll = state.k;
                                float consumedScroll = result.consumedScroll;
                                int[] firstIndices = result.firstIndices;
                                int[] firstOffsets = result.firstOffsets;
                                state.k = pendingScroll - consumedScroll;
                                layoutValue.setValue(result);
                                // Position offsets are replaced before the first visible offset is
                                // recomputed from the stored indices, so the published offset
                                // matches the new layout.
                                position.scrollOffsets = firstOffsets;
                                int firstOffset = ScrollPositionState.firstVisibleOffset((int[]) position.indices, firstOffsets);
                                ((IntSnapshotState) (IntState) position.offsetState).setIntValue(firstOffset);
                                // Backward scrolling counts as impossible only when the first lane
                                // starts at item 0 with offset 0 or less; indices [0] with offsets
                                // [12] still allow it.
                                boolean canScrollBackward = firstIndices[0] == 0 && firstOffsets[0] <= 0 ? false : true;
                                ((SnapshotValue) state.g).setValue(canScrollBackward);
                                boolean canScrollForward = result.canScrollForward;
                                ((SnapshotValue) state.f_2).setValue(canScrollForward);
                                if (approachPass) {
                                    // Only on an approach pass is n.a given 0 and the new layout's
                                    // range start and end.
                                    state.n.a(0.0F, result.rangeStart, result.rangeEnd);
                                }
                            }
                            state.m.setValue(unit);
                            state.f(pending - state.k, result);
                        } else {
                            // Without a usable shift the unchanged layout is reported together
                            // with whatever part of k this step absorbed.
                            state.f(pending - state.k, (StaggeredLayoutResult) layoutValue.getValue());
                        }
                    }
                    if (!(Math.abs(state.k) <= 0.5F)) {
                        delta -= state.k;
                        state.k = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 7: {
                // Ignores the argument and returns field m of the captured camera object.
                return ((androidx.camera.core.b) captured).m;
            }
            case 8: {
                // The argument is cast to Integer and passed straight to the captured lookup.
                return ((IndexedLookup) captured).lookup((Integer) obj);
            }
            case 9: {
                GraphicsLayerState layer = (GraphicsLayerState) obj;
                float f2 = ((Number) ((androidx.compose.animation.core.a) captured).d()).floatValue();
                float scaled = androidx.compose.material3.j.e(layer, f2);
                float full = androidx.compose.material3.j.f(layer, f2);
                // Sets vertical scale to the ratio of the two sizes, e.g. 30 over 60 gives 0.5,
                // and falls back to 1 when the full size is 0 to avoid dividing by zero.
                layer.setScaleY(full == 0.0F ? 1.0F : scaled / full);
                layer.setTransformOrigin(androidx.compose.material3.j.c_2);
                return unit;
            }
            case 10: {
                Dialog dialog = (ComposeDialog) captured;
                EffectScope scope = (EffectScope) obj;
                // The dialog is shown as soon as the effect runs; the returned disposable with tag
                // 8 keeps the same dialog.
                dialog.show();
                return new DisposableDispatch(8, dialog);
            }
            case 11: {
                ((kotlinx.coroutines.sync.a) captured).i(null);
                return unit;
            }
            case 12: {
                ApiResult r = (ApiResult) obj;
                NasInformationFragment nasInformationFragment = (NasInformationFragment) captured;
                RefreshListBinding binding = nasInformationFragment.mBinding;
                // A null binding means the view is gone or not yet created, so the property-access
                // exception is thrown before any result is handled.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    // The spinner stops first so it clears for both outcomes; data replaces the
                    // adapter's items, a Failure opens a login error dialog, and any other result
                    // type throws NoWhenBranchMatchedException.
                    binding.refreshLayout.setRefreshing(false);
                    if (r instanceof DataResult) {
                        ((NasInfoAdapter) nasInformationFragment.adapterLazy.getValue()).setItems((List) (((DataResult) r).data));
                    } else {
                        if (!(r instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        FragmentActivity activity = nasInformationFragment.r();
                        Failure failure = (Failure) r;
                        LoginErrors.showLoginError(activity, failure.error, failure.detail);
                    }
                    return unit;
                }
            }
            case 13: {
                int i = NasRebootActivity.INITIAL_STATE;
                ApiResult r_2 = (ApiResult) obj;
                BaseNasStatusActivity nasRebootActivity = (NasRebootActivity) captured;
                if (!(r_2 instanceof DataResult)) {
                    if (!(r_2 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure f2 = (Failure) r_2;
                    // On failure the error dialog gets a DispatchCallback with tag 28 bound to
                    // this activity, so that callback runs once the user deals with the error.
                    LoginErrors.showLoginErrorWithCallback(nasRebootActivity, f2.error, f2.detail, new DispatchCallback(28, nasRebootActivity));
                } else {
                    // Success hands the login entity to checkSecuritySettings; nothing else is
                    // updated here.
                    nasRebootActivity.checkSecuritySettings((NasLoginInfoEntity) ((DataResult) r_2).data);
                }
                return unit;
            }
            case 14: {
                ApiResult r_3 = (ApiResult) obj;
                NetworkFragment networkFragment = (NetworkFragment) captured;
                RefreshListBinding binding_2 = networkFragment.mBinding;
                if (binding_2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    // Same handling as tag 12 for the network screen: stop refreshing, then either
                    // fill the adapter or show the login error.
                    binding_2.refreshLayout.setRefreshing(false);
                    if (!(r_3 instanceof DataResult)) {
                        if (!(r_3 instanceof Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        FragmentActivity activity_2 = networkFragment.r();
                        Failure failure_3 = (Failure) r_3;
                        LoginErrors.showLoginError(activity_2, failure_3.error, failure_3.detail);
                    } else {
                        ((NetworkInfoAdapter) networkFragment.adapterLazy.getValue()).setItems((List) (((DataResult) r_3).data));
                    }
                    return unit;
                }
            }
            case 15: {
                int value = (Integer) obj;
                int i_2 = NotificationActivity.INITIAL_STATE;
                NotificationEnabledState view = (NotificationEnabledState) captured;
                // Only a value of 0 enables the state; 1 or any other number disables it.
                view.setEnabled(value == 0);
                return unit;
            }
            case 16: {
                int value_2 = (Integer) obj;
                int i_3 = com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity.DEFAULT_STATE;
                Adm300NotificationEnabledState state_2 = (Adm300NotificationEnabledState) captured;
                // Same rule as tag 15 for the alternate notification screen: enabled exactly when
                // the value is 0.
                state_2.setEnabled(value_2 == 0);
                return unit;
            }
            case 17: {
                com.velveza.aimaster.main.pretask.PendingTask task = (com.velveza.aimaster.main.pretask.PendingTask) captured;
                // The argument is ignored; the captured task is started through the shared
                // controller.
                BaseTaskController.startTask(task);
                return unit;
            }
            case 18: {
                Integer i_4 = (Integer) obj;
                SelectionSheet sheet = (SelectionSheet) captured;
                // The chosen value is stored first, then 5 is passed to the behavior's L only when
                // a behavior is attached.
                sheet.selectedValue.setValue(i_4);
                BottomSheetBehavior behavior = sheet.behavior;
                if (behavior != null) {
                    behavior.L(5);
                }
                return unit;
            }
            case 19: {
                ClassSerializer serializer = (ClassSerializer) captured;
                // Only checks that the builder and baseClass are non-null; no elements are added
                // to the descriptor.
                Intrinsics.checkNotNullParameter((DescriptorBuilder) obj, "$this$buildSerialDescriptor");
                Intrinsics.checkNotNullParameter(serializer.baseClass, "<set-?>");
                return unit;
            }
            case 20: {
                Integer i_5 = (Integer) obj;
                // The argument is taken as an error code and shown on the captured activity with
                // null detail text.
                ErrorDialogs.show((FragmentActivity) captured, i_5, null);
                return unit;
            }
            case 21: {
                PacketCaptureFragment packetCaptureFragment = (PacketCaptureFragment) captured;
                Boolean full = (Boolean) obj;
                PacketCaptureBinding binding_3 = packetCaptureFragment.mBinding;
                if (binding_3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View note = (TextView) binding_3.captureVolumeFullNote;
                Intrinsics.checkNotNullExpressionValue(note, "captureVolumeFullNote");
                Intrinsics.checkNotNull(full);
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the note shows only while
                // capture storage is reported full; a null argument fails checkNotNull first.
                note.setVisibility(full.booleanValue() ? 0 : 8);
                return unit;
            }
            case 22: {
                int i_6 = PacketLogListActivity.INITIAL_INDEX;
                LoadStates loadStates = (LoadStates) obj;
                PacketLogListActivity packetLogListActivity = (PacketLogListActivity) captured;
                Intrinsics.checkNotNullParameter(loadStates, "it");
                LoadState refresh = loadStates.refresh;
                // Branches on the refresh state alone: not loading, incomplete and error each set
                // the spinner and the adapter's loading flag differently.
                if (refresh instanceof NotLoading) {
                    PacketLogListBinding binding_4 = packetLogListActivity.mBinding;
                    if (binding_4 != null) {
                        ((PostponeSwipeRefreshLayout) binding_4.refreshLayout).setRefreshing(false);
                        PacketLogListBinding binding_5 = packetLogListActivity.mBinding;
                        if (binding_5 != null) {
                            ConstraintLayout rootView = (ConstraintLayout) ((MultiHandler) binding_5.emptyState).root;
                            // The empty-state view is visible only when the adapter's a() is 0 or
                            // less.
                            rootView.setVisibility(packetLogListActivity.getAdapter().a() <= 0 ? 0 : 8);
                            packetLogListActivity.getAdapter().isLoading = false;
                            return unit;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    if (refresh instanceof Incomplete) {
                        PacketLogListBinding binding_6 = packetLogListActivity.mBinding;
                        if (binding_6 != null) {
                            ((PostponeSwipeRefreshLayout) binding_6.refreshLayout).setRefreshing(true);
                            // While a refresh is still in progress the spinner stays on and the
                            // adapter is flagged as loading.
                            packetLogListActivity.getAdapter().isLoading = true;
                            return unit;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    if (!(refresh instanceof ErrorLoadState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    PacketLogListBinding binding_7 = packetLogListActivity.mBinding;
                    if (binding_7 != null) {
                        ((PostponeSwipeRefreshLayout) binding_7.refreshLayout).setRefreshing(false);
                        packetLogListActivity.getAdapter().isLoading = false;
                        VelvezaConnectionException acee_4 = ((ErrorLoadState) refresh).error;
                        // An error refresh stops the spinner and passes the exception's code and
                        // message to showError.
                        packetLogListActivity.showError(acee_4.getErrorCode(), acee_4.getMessage());
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            case 23: {
                int pos = (Integer) obj;
                // Builds a label from the element's name and its descriptor's serial name, e.g.
                // element "id" with serial name "kotlin.Int" gives "id: kotlin.Int".
                return ((SerialDescriptor) captured).getElementName(pos) + ": " + ((SerialDescriptor) captured).getElementDescriptor(pos).getSerialName();
            }
            case 24: {
                BaseTypeSerializer serializer_2 = (BaseTypeSerializer) captured;
                DescriptorBuilder builder2 = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder2, "$this$buildSerialDescriptor");
                // Adds a "type" string element and a polymorphic "value" element; a baseClass
                // named Foo yields the serial name "kotlinx.serialization.Polymorphic<Foo>".
                DescriptorBuilder.element(builder2, "type", StringSerializer.descriptor);
                DescriptorBuilder.element(builder2, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + serializer_2.baseClass.getName() + ">", ElementKind.POLYMORPHIC, new SerialDescriptor[0]));
                Intrinsics.checkNotNullParameter(serializer_2.annotations, "<set-?>");
                return unit;
            }
            case 25: {
                Pair pane = (Pair) obj;
                com.velveza.aimaster.adm.monitor.MonitorListFragment fragment = (com.velveza.aimaster.adm.monitor.MonitorListFragment) captured;
                // Proceeds when r() is non-null or G() is true; otherwise the sort choice is
                // dropped and Unit returned.
                if (!(fragment.r() == null) || fragment.G()) {
                    // The pair carries the sort key as a String and the direction as a Boolean;
                    // the indicator updates before the data refresh starts.
                    fragment.updateSortIndicator((String) pane.c(), (Boolean) pane.d());
                    FragmentInitialBinding page = fragment.mBinding;
                    if (page != null) {
                        ((PostponeSwipeRefreshLayout) page.refreshLayout).setRefreshing(true);
                        fragment.refreshData();
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return unit;
                }
            }
            case 26: {
                ((androidx.camera.camera2.pipe.core.b) captured).e.addLast(obj);
                return unit;
            }
            case 27: {
                androidx.camera.camera2.pipe.compat.p cameraHolder = (androidx.camera.camera2.pipe.compat.p) captured;
                androidx.camera.camera2.pipe.compat.a activeCamera = (androidx.camera.camera2.pipe.compat.a) obj;
                Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
                CameraStateQueue queue = cameraHolder.e;
                // The active camera is wrapped in an event and offered to the holder's queue; the
                // offer's return value is not checked.
                ActiveCameraEvent event = new ActiveCameraEvent(activeCamera);
                queue.events.offer(event);
                return unit;
            }
            case 28: {
                kotlinx.coroutines.c coroutine = (ResumableCoroutine) captured;
                // Resumes the captured coroutine with Unit through Y.
                coroutine.Y(unit);
                return unit;
            }
            default: {
                ((JobHandle) captured).coroutine.Y(unit);
                return unit;
            }
        }
    }
}
