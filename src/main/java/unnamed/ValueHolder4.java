/*
 * Bundles many unrelated callback roles into one holder: each instance keeps an integer kind and
 * an untyped payload, and most interface methods cast the payload to the type they need and act on
 * it. Methods that switch on kind (onResult, onError, toString) choose their behaviour per kind,
 * and their default branches catch every kind not listed, so a holder must be built with the kind
 * that matches its payload or a ClassCastException follows. Static helpers cover camera feature
 * validation, lazy-list prefetch scheduling, a double-checked singleton and a stored permission
 * flag. The recursive feature-group resolver searches subsets of optional camera features against
 * the payload camera info.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.internal.CameraUseCaseAdapter$CameraException;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.settings.LEDActivity;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

public final class ValueHolder4 implements ResultCallback, MenuBuilderCallback, MenuPresenterCallback, InsetsListener,
        TypeProvider, FutureResolver, FailureHandler, ProviderFactory, EntryMapper {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object to other threads.
     */
    public static volatile ValueHolder4 instance;

    /**
     * Holder whose payload, when set, is the SharedPreferences that putPermissionFlag writes to;
     * while it or its payload is null, that method does nothing.
     */
    public static volatile ValueHolder4 prefsHolder;

    /**
     * Kind 1 label holders: toString returns the payload string, so TINK_HOLDER prints as "TINK".
     */
    public static final ValueHolder4 TINK_HOLDER = new ValueHolder4(1, "TINK");

    public static final ValueHolder4 CRUNCHY_HOLDER = new ValueHolder4(1, "CRUNCHY");

    public static final ValueHolder4 LEGACY_HOLDER = new ValueHolder4(1, "LEGACY");

    public static final ValueHolder4 NO_PREFIX_HOLDER = new ValueHolder4(1, "NO_PREFIX");

    public static final SinkFactory defaultSink = new SinkFactory(13);

    // Selects which behaviour the shared callback methods use.
    public final int kind;

    // Target object the callbacks act on.
    public Object payload;

    /**
     * General constructor; the kind chosen here must match the payload type that the callback
     * methods will cast to.
     */
    public ValueHolder4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Leaves payload null; getInstance uses this form with kind 0.
     */
    public ValueHolder4(int kind, boolean atomicInitInSwitch) {
        this.kind = kind;
    }

    /**
     * Builds the payload from the kind: 10 gives the empty ArrayDeque pool used by recycle, 11 a
     * RegionHolder, and every other kind an AtomicReference holding null.
     */
    public ValueHolder4(int kind) {
        this.kind = kind;

        switch (kind) {
            case 10:
                char[] chars0 = Constants.CHAR_TABLE;
                payload = new ArrayDeque<>(0);
                break;
            case 11:
                payload = new RegionHolder(13);
                break;
            default:
                payload = new AtomicReference<>(null);

        }

    }

    /**
     * Fixes kind 16 and keeps only the checkbox as payload.
     */
    public ValueHolder4(final LinearLayout linearLayout, final AppCompatCheckBox appCompatCheckBox, final TextView textView) {

        kind = 16;
        payload = appCompatCheckBox;
    }


    /**
     * Throws through the helper as soon as the list has a first element; an empty list returns
     * normally.
     */
    public static void assertEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ViewModelProviderHelper.unexpectedElement(iterator);
        }
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two racing threads from each creating an instance.
     */
    public static ValueHolder4 getInstance() {
        if (instance == null) {
            synchronized (ValueHolder4.class) {
                if (instance == null) {
                    instance = new ValueHolder4(0, false);
                }
            }
        }

        return instance;
    }

    /**
     * Returns a requirement naming the use cases the feature needs when the surface list lacks
     * them, or null when it is satisfied; the four scans below each set one flag to true on the
     * first matching surface and leave it false for an empty list.
     */
    public static UseCaseRequirement validateFeatureCombination(final CameraFeature feature, List surfaces) {
        boolean preview;
        boolean imageCapture;
        boolean imageAnalysis;
        boolean videoCapture;

        // Flag becomes true only if some surface is an ImageCaptureUseCase, whatever the variable
        // name says; case 3 of the switch reads it.
        if (!surfaces.isEmpty()) {
            Iterator unusedSurface = surfaces.iterator();

            do {
                if (!unusedSurface.hasNext()) {
                    preview = false;
                    break;
                }

                androidx.camera.core.f surface = (androidx.camera.core.f) unusedSurface.next();
                if (surface instanceof ImageCaptureUseCase) {
                    preview = true;
                    break;
                }
            } while (true);
        } else {
            preview = false;
        }

        if (!surfaces.isEmpty()) {
            Iterator unusedSurface1 = surfaces.iterator();

            do {
                if (!unusedSurface1.hasNext()) {
                    imageCapture = false;
                    break;
                }

                androidx.camera.core.f surface = (androidx.camera.core.f) unusedSurface1.next();
                if (surface instanceof androidx.camera.core.c || DialogBuilder.isVideoCapture(surface)) {
                    imageCapture = true;
                    break;
                }
            } while (true);
        } else {
            imageCapture = false;
        }

        if (!surfaces.isEmpty()) {
            Iterator unusedSurface2 = surfaces.iterator();

            do {
                if (!unusedSurface2.hasNext()) {
                    imageAnalysis = false;
                    break;
                }

                androidx.camera.core.f surface = (androidx.camera.core.f) unusedSurface2.next();
                if (surface instanceof androidx.camera.core.c || surface instanceof ImageAnalysisUseCase
                        || DialogBuilder.isVideoCapture(surface)) {
                    imageAnalysis = true;
                    break;
                }
            } while (true);
        } else {
            imageAnalysis = false;
        }

        if (!surfaces.isEmpty()) {
            Iterator unusedSurface3 = surfaces.iterator();

            do {
                if (!unusedSurface3.hasNext()) {
                    videoCapture = false;
                    break;
                }

                androidx.camera.core.f surface = (androidx.camera.core.f) unusedSurface3.next();
                if (DialogBuilder.isVideoCapture(surface)) {
                    videoCapture = true;
                    break;
                }
            } while (true);
        } else {
            videoCapture = false;
        }

        // Null means no requirement. Example: a list holding only a video-capture surface with a
        // feature of ordinal 3 leaves the first flag false, so the IMAGE_CAPTURE text is returned;
        // with an empty list, ordinal 2 and a mode outside ordinals 2 and 3 still yield null.
        String requiredUseCases = null;

        int i = feature.getFeatureType().ordinal();
        switch (i) {
            case 0:
                if (!imageCapture) {
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                }
                break;
            case 1:
                if (!imageAnalysis) {
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                }
                break;
            case 2:
                ModeFeature modeFeature = (ModeFeature) feature;
                switch (modeFeature.mode.ordinal()) {
                    case 2:
                        requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                        if (videoCapture) {
                            requiredUseCases = null;
                        }
                        break;
                    case 3:
                        requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                        if (imageAnalysis) {
                            requiredUseCases = null;
                        }
                        break;
                    default:
                        requiredUseCases = null;
                        break;
                }
                break;
            case 3:
                requiredUseCases = UseCaseType.IMAGE_CAPTURE.toString();
                if (preview) {
                    requiredUseCases = null;
                }
                break;
            case 4:
                requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                if (videoCapture) {
                    requiredUseCases = null;
                }
                break;
            default:
                // Any feature type ordinal beyond 4 is treated as an impossible branch.
                throw new NoWhenBranchMatchedException();
        }

        if (requiredUseCases != null) {
            return new UseCaseRequirement(requiredUseCases, feature);
        }

        return null;
    }

    /**
     * Stores true under the key "PREF_KEY_PERMISSION" followed by the screen, e.g. "Home" gives
     * "PREF_KEY_PERMISSIONHome"; commit writes synchronously before returning.
     */
    public static void putPermissionFlag(String screen) {
        ValueHolder4 holder = prefsHolder;
        if (holder != null && holder.payload != null) {
            SharedPreferences cast = (SharedPreferences) holder.payload;

            SharedPreferences.Editor editor = cast.edit();
            editor.putBoolean("PREF_KEY_PERMISSION".concat(screen), true);
            editor.commit();
        }

    }

    /**
     * Queues a prefetch request for one item when the prefetcher has a schedule node, or returns
     * the shared empty handle otherwise.
     */
    public static PrefetchHandle schedulePrefetch(ValueHolder4 valueHolder, final int itemIndex) {

        androidx.compose.foundation.lazy.b t = (androidx.compose.foundation.lazy.b) valueHolder.payload;

        StateSnapshot snapshot = SnapshotHelper.current();
        ReadObserver readObserver = snapshot != null ? snapshot.getReadObserver() : null;

        // The prefetch info is read with observation switched off so this read is not recorded as
        // a state dependency; the finally block restores the previous snapshot and read observer
        // even if getValue throws.
        StateSnapshot previous = SnapshotHelper.enterNonObservable(snapshot);

        ParamHolder itemPrefetchInfo;
        try {
            itemPrefetchInfo = (ParamHolder) ((StateValue) t.f_2).getValue();
        } finally {
            SnapshotHelper.restore(snapshot, previous, readObserver);
        }

        ItemState itemPrefetcher = t.p;
        long itemConstraints = itemPrefetchInfo.constraints;
        boolean isVertical = t.d;
        OnUnbindViewHolder requester = new OnUnbindViewHolder(itemIndex, itemPrefetchInfo);
        LazyValue nestedPrefetchScheduleNode = itemPrefetcher.prefetchNode;

        // 以下為 prefetch 的動作
        if (nestedPrefetchScheduleNode != null) {
            FramePrefetchScheduler nestedPrefetchController = null;
            GroupItemBinding binding = itemPrefetcher.binding;
            ResultListener scheduler = (ResultListener) nestedPrefetchScheduleNode.scheduler;
            // Frame-based schedulers get the request queued directly; any other scheduler receives
            // it through schedule.
            if (scheduler instanceof FramePrefetchScheduler) {
                nestedPrefetchController = (FramePrefetchScheduler) scheduler;
            }

            ResultData request = new ResultData(nestedPrefetchScheduleNode, itemIndex, binding, requester);
            request.constraints = new PrefetchConstraints(itemConstraints);
            if (nestedPrefetchController != null) {
                // The boolean t.d selects tag 1 or tag 0 for the queued item.
                if (isVertical) {
                    nestedPrefetchController.requests.add(new AlphaItem(1, request));
                    // The controller is posted to its host only when not already marked scheduled,
                    // so several requests in a row are queued with one post.
                    if (!nestedPrefetchController.scheduled) {
                        nestedPrefetchController.scheduled = true;
                        nestedPrefetchController.host.post(nestedPrefetchController);
                    }
                } else {
                    nestedPrefetchController.requests.add(new AlphaItem(0, request));
                    if (!nestedPrefetchController.scheduled) {
                        nestedPrefetchController.scheduled = true;
                        nestedPrefetchController.host.post(nestedPrefetchController);
                    }
                }
            } else {
                scheduler.schedule(request);
            }

            Trace.setCounter("compose:lazy:schedule_prefetch:index", (long) itemIndex);
            return request;
        } else {
            // 無法執行 prefetch
            return PrefetchDefaults.EMPTY_HANDLE;
        }
    }

    @Override
    public void onResult(Object object) {
        // Kind 3 and any kind not listed below (the LEDActivity default) treat the call as a
        // completion signal and ignore the object.
        switch (kind) {
            case 3:
                // ADMSettingActivity 的 callback
                ((ADMSettingActivity) payload).dismissProgress();
                break;

            case 4:
                SettingsStore store = (SettingsStore) payload;

                NotificationSettings settings = (NotificationSettings) object;

                // Notifications count as enabled only when push is on and at least one rule
                // exists; an empty rule list disables them even with push on.
                boolean isNotificationEnable = settings.isPushEnable() && !settings.getRules().isEmpty();
                store.status.setNotificationEnable(isNotificationEnable);
                store.publish();

                break;

            case 20:

                ((TaskViewModel) payload).result.update(new ResultFactory());

                break;

            case 23:
                ((ListViewModel) payload).result.update(ResultFactory.of((ArrayList) object));

                break;

            case 24:

                break;

            case 25:
                ((EntryListViewModel) payload).result.update(ResultFactory.of((ArrayList) object));

                break;

            default:
                // LEDActivity 的 callback
                LEDActivity activity = (LEDActivity) payload;

                activity.dismissProgress();
                activity.finish();

        }
    }

    @Override
    public Object applyEntry(Object entry) {
        // Wraps the entry with the payload transformer, pairing the entry and transformer rather
        // than transforming in place.
        return new TransformedEntry((Map.Entry) entry, (EntryTransformer) payload);
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean b) {
        ((ActivityDelegate) payload).closeMenu(menu);
    }

    /**
     * Clears the subscriber held in the RegionHolder payload's slot.
     */
    public void resetSubscriber() {
        ((SubscriberSlot) ((RegionHolder) payload).value).set(null);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Returns false when the action menu view has no click listener set.
        ActionMenuClickListener menuProvider = ((ActionMenuView) payload).A0;
        if (menuProvider != null) {
            Toolbar toolbar = (Toolbar) ((RegionHolder) menuProvider).value;

            boolean handled;
            // The first listener in the toolbar's list that handles the item ends the search with
            // true; only when none does is the toolbar's own click listener asked, and its absence
            // gives false.
            for (Object listener : (CopyOnWriteArrayList) toolbar.G0.f_2) {
                if (((MenuItemHandler) listener).handle(item)) {
                    handled = true;
                    return handled ? true : false;
                }
            }

            ToolbarMenuItemClickListener clickListener = toolbar.I0;
            if (clickListener != null) {
                handled = clickListener.onMenuItemClick(item);
            } else {
                handled = false;
            }

            return handled ? true : false;
        }

        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Forwards mode changes to the view's callback, if one is set.
        MenuBuilderCallback callback = ((ActionMenuView) payload).v0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Kind 3 and kind 26 show the error on their activity; kinds 12, 20, 23 and 25 forward it
        // to their view model's result; any other kind is treated as a paged list view model,
        // which also clears its loading flag.
        switch (kind) {
            case 3:
                ((ADMSettingActivity) payload).showError(code, message);
                break;
            case 4:
                SettingsStore store = (SettingsStore) payload;
                store.status.setErrorCode(code);
                store.status.setErrorMessage(message);

                store.publish();
                break;

            case 12:
                ErrorHandler.dispatch(code, message, ((RequestViewModel) payload).result);
                break;

            case 20:
                ErrorHandler.dispatch(code, message, ((TaskViewModel) payload).result);
                break;

            case 23:
                int errorCode = code;

                // Code 5401 is passed on as 54019 for this kind only; every other code passes
                // unchanged.
                if (code == 5401) {
                    errorCode = 54019;
                }

                ErrorHandler.dispatch(errorCode, message, ((ListViewModel) payload).result);
                break;

            case 25:
                ErrorHandler.dispatch(code, message, ((EntryListViewModel) payload).result);

                break;

            case 26:
                // LEDActivity 的 callback
                ((LEDActivity) payload).showError(code, message);

                break;

            default:
                PagedListViewModel whitelistActivity = (PagedListViewModel) payload;

                ErrorHandler.dispatch(code, message, whitelistActivity.result);
                whitelistActivity.loading = false;
                break;

        }

    }


    /**
     * Appends a page, records the total and publishes a fresh ArrayList of all items so far, so
     * the published list is a separate object from the accumulating one; loading is cleared only
     * after publishing.
     */
    public void addItems(int total, ArrayList items) {
        PagedListViewModel viewModel = (PagedListViewModel) payload;

        viewModel.total = total;
        viewModel.items.addAll(items);

        ArrayList itemsCopy = new ArrayList(viewModel.items);

        viewModel.result.update(ResultFactory.of(itemsCopy));
        viewModel.loading = false;
    }

    /**
     * Synchronized on this holder so concurrent recycles do not corrupt the deque; model and key
     * are cleared first so pooled objects hold no references to old data.
     */
    public synchronized void recycle(PooledRequest callback) {
        callback.model = null;
        callback.key = null;

        ((ArrayDeque) payload).offer(callback);
    }

    /**
     * Visibility 8 is View.GONE and is applied only to a view that still has a parent; the
     * controller state is reset to 0 either way.
     */
    public void hideView(View v) {
        if (v.getParent() != null) {
            v.setVisibility(8);
        }

        ((ViewStateController) payload).setState(0);
    }

    @Override
    public boolean openMenu(MenuModel menu) {
        // Reports the menu as opened to the window callback with feature id 108 when a callback
        // exists, and always returns true.
        Window.Callback callback = ((ActivityDelegate) payload).window.getCallback();

        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }

        return true;
    }

    /**
     * Runs only when the insets differ from the last ones stored; it then returns the insets left
     * after the behaviours of system-window-fitting children applied them.
     */
    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot fragment) {

        InsetsImpl insets = fragment.impl;

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) payload;

        // Stored insets are compared by equality, so repeated identical insets skip the whole
        // update and layout request.
        if ( !Objects.equals( coordinatorLayout.n0, fragment ) ) {
            coordinatorLayout.n0 = fragment;
            int topInset = fragment.getTopInset();
            coordinatorLayout.o0 = topInset > 0;
            // With no top inset and no background there is nothing to draw, so drawing is switched
            // off for the layout.
            coordinatorLayout.setWillNotDraw(
                    !coordinatorLayout.o0 && coordinatorLayout.getBackground() == null);
            if (!insets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    View child = coordinatorLayout.getChildAt(i);

                    // Only children that fit system windows and have a behaviour set get the
                    // insets; each result feeds the next child, and the loop stops once the insets
                    // are consumed.
                    if (child.getFitsSystemWindows()
                            && ((androidx.coordinatorlayout.widget.c) child.getLayoutParams()).a != null) {
                        fragment = ((androidx.coordinatorlayout.widget.c) child.getLayoutParams()).a.onApplyWindowInsets(coordinatorLayout, child, fragment);
                        insets = fragment.impl;
                        if (insets.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return fragment;

    }

    /**
     * Depth-first search over optional candidates: at each index it first tries including the
     * candidate, then excluding it, and returns the first SupportedResult. Example with candidates
     * A and B: it checks {A,B}, then {A}, then {B}, then none, so up to 2^n leaf checks.
     */
    public ResolutionResult resolveFeatureGroup(FeatureGroupRequest request, ArrayList candidates, int index, List selected) {
        List nextSelected;
        // Leaf step: the request's features joined with the chosen ones are checked in three
        // stages, and any failure returns the default result.
        if (index >= candidates.size()) {
            LinkedHashSet features = SetUtils.union((Set) request.features, selected);
            CameraLog.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) request.useCases);
            ArrayList<FeatureTypeInternal> featureTypes = new ArrayList(CollectionUtils.sizeOrDefault(features, 10));
            Iterator featureIterator = features.iterator();

            while (featureIterator.hasNext()) {
                featureTypes.add(((CameraFeature) featureIterator.next()).getFeatureType());
            }

            Iterator typeIterator = ListUtils.distinct(featureTypes).iterator();

            while (true) {
                CameraInfoSource cameraInfo;
                TaggedHolder featureHolder;
                List sameType;
                // Walks the distinct feature types; as soon as one type has two or more features
                // in the set, the combination is rejected.
                do {
                    if (!typeIterator.hasNext()) {
                        cameraInfo = (CameraInfoSource) payload;
                        featureHolder = new TaggedHolder(3, features);
                        Iterator supportIterator = features.iterator();

                        while (supportIterator.hasNext()) {
                            CameraFeature feature = (CameraFeature) supportIterator.next();
                            // Every feature must be supported by the payload camera info for this
                            // request.
                            if (!feature.isSupported(cameraInfo, request)) {
                                CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
                                return DefaultInstance.INSTANCE;
                            }
                        }
                        // The use-case combination check signals failure by throwing; both
                        // exception types are logged at debug level and mapped to the default
                        // result.
                        try {
                            UseCaseCombinationChecker.verify(cameraInfo, request, featureHolder);
                        } catch (IllegalArgumentException | CameraUseCaseAdapter$CameraException e) {
                            if (CameraLog.isLoggable(3, "CameraInfoInternal")) {
                                Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                            }

                            return DefaultInstance.INSTANCE;
                        }

                        return new SupportedResult(new TaggedHolder(3, features));
                    }

                    FeatureTypeInternal featureType = (FeatureTypeInternal) typeIterator.next();
                    sameType = new ArrayList();
                    Iterator matchIterator = features.iterator();

                    while (matchIterator.hasNext()) {
                        Object feature = matchIterator.next();
                        if (((CameraFeature) feature).getFeatureType() == featureType) {
                            sameType.add(feature);
                        }
                    }
                } while (sameType.size() <= 1);

                return DefaultInstance.INSTANCE;
            }
        } else {
            nextSelected = ListUtils.plus(candidates.get(index), selected);
        }

        ResolutionResult result = resolveFeatureGroup(request, candidates, index + 1, nextSelected);
        if (result instanceof SupportedResult) {
            return result;
        } else {
            return resolveFeatureGroup(request, candidates, index + 1, selected);
        }

    }

    /**
     * Returns an empty string when the payload or its name is null, so callers always get a
     * non-null string.
     */
    public String getAppName() {
        if (((AppData) payload) != null && ((AppData) payload).getName() != null) {
            return ((AppData) payload).getName();
        } else {
            return "";
        }
    }

    /**
     * Listeners still marked pending are left in place; removal locks the registry's list so it
     * cannot race with other code locking that list.
     */
    public void removeListener(ListenerEntry listener) {
        if (!listener.pending) {
            ListenerRegistry registry = (ListenerRegistry) payload;
            synchronized (registry.listeners) {
                registry.listeners.remove(listener);
            }

        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return (String) payload;

            default:
                return super.toString();
        }
    }

    @Override
    public Type getType() {
        return (Type) payload;
    }

    @Override
    public Object toListenableFuture(CancellableTask task) {
        // The listener tagged 14 is registered on the task so the returned future can follow the
        // task's outcome.
        CancellableFuture cm = new CancellableFuture(task);
        task.addListener(new TaggedHolder(14, cm));
        return cm;
    }

    public void writeByte2(byte v) {
        ((Parcel) payload).writeByte(v);
    }

    public void writeFloat2(float v) {
        ((Parcel) payload).writeFloat(v);
    }

    // Writes a type tag byte, then the value when the type is set.
    public void writeUnsignedSize(long u) {
        // Tag 0 is for raw type 0, tag 1 for raw type 1L<<32 and tag 2 for 2L<<32; for example raw
        // type 1L<<32 writes byte 1 then the float value, while raw type 0 writes only byte 0.
        long rawType = TextUnitHelper.getRawType(u);
        int typeCode = 0;
        if (!TextUnitTypeHelper.isSame(rawType, 0L)) {
            if (TextUnitTypeHelper.isSame(rawType, 4294967296L)) {
                typeCode = 1;
            } else if (TextUnitTypeHelper.isSame(rawType, 8589934592L)) {
                typeCode = 2;
            }
        }

        writeByte2((byte) typeCode);

        if (!TextUnitTypeHelper.isSame(TextUnitHelper.getRawType(u), 0L)) {
            writeFloat2(TextUnitHelper.getValue(u));
        }
    }

    @Override
    public void closeSource(Throwable error) {
        // The error argument is not used; a failure while closing is rethrown as is, checked or
        // not.
        try {
            ((CloseableSource) payload).close();
        } catch (Throwable closeError) {
            throw rethrow(closeError);
        }
    }

    @Override
    public Object getInstanceFromProviders(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order; names not installed on the device are skipped.
        String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        final List providers = (List) (new ArrayList());

        for (int index = 0; index < 3; ++index) {
            String providerName = providerNames[index];
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }

        Exception firstError = null;


        Iterator providerIterator = providers.iterator();

        // Returns the engine from the first provider that yields one; only the first failure is
        // kept and becomes the cause of the final exception, which has a null cause when no
        // provider is installed.
        while(providerIterator.hasNext()) {
            Provider provider = (Provider) providerIterator.next();

            try {
                Object engine = ((ProviderEngine) payload).getInstance(algorithm, provider);
                return engine;
            }
            catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }

        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

}
