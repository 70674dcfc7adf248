/*
 * Puts many unrelated roles on one class: each constructor stores an integer kind and an untyped
 * value, and each interface method casts value to the type its role needs, so calling a method on
 * a holder built for another role fails on the cast or on a null value. Methods shared by several
 * roles (onSuccess, onFailure, onError, handleResult, toString) switch on kind and send unmatched
 * kinds to their default branch. getInstance and getSharedInstance lazily create process-wide
 * holders of kind 0 and kind 2. bindService and unbindService keep a ConcurrentHashMap of
 * ServiceConnections in value, so an unbind can find and drop what a bind registered.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import androidx.compose.ui.node.SortedSet;

import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

import retrofit2.HttpException;

public final class TaggedHolder implements ResultListener, MenuPresenterCallback, ResponseCallback, ContentInfoWrapper, ErrorListener, ConfigBuilder, EngineFactory, StreamRewinder, UseCaseConfigBuilder, InsetsListener {
    /**
     * Role tag set by the constructor; the switch-based methods branch on it, and any value not
     * matched falls to each switch's default case.
     */
    public int kind;
    /**
     * Role payload whose runtime type depends on kind; it is cast without a check, and the (int,
     * boolean) constructor leaves it null.
     */
    public Object value;
    public static final RootTelemetryConfiguration emptyTelemetry = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static TaggedHolder instance;
    /**
     * Volatile so the unlocked first read in getSharedInstance cannot see a reference to a holder
     * whose fields are not yet written.
     */
    public static volatile TaggedHolder sharedInstance;
    /**
     * Kind-1 holder over a nine-element float array; toString reports kind 1 by a fixed name
     * instead of printing the array.
     */
    public static final TaggedHolder bradfordInstance = new TaggedHolder(1, new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /**
     * Monitor used by getSharedInstance for its double-checked creation.
     */
    public static final Object lock = new Object();
    /**
     * Passed as the second factory when the int constructor builds the kind-4 CompositeFactory.
     */
    public static final ContextKeyObject defaultHelper = new ContextKeyObject();

    public TaggedHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * The static synchronized method already holds the TaggedHolder.class monitor, so the inner
     * block re-enters the same lock; at most one kind-0 holder is created, and its value stays
     * null because the (int, boolean) constructor never sets it.
     */
    public static synchronized TaggedHolder getInstance() {
        TaggedHolder taggedHolder;
        synchronized (TaggedHolder.class) {
            if (instance == null) {
                instance = new TaggedHolder(0, false);
            }
            taggedHolder = instance;
        }
        return taggedHolder;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the holder exists, and the
     * inner test stops two threads that both passed the outer test from creating two holders; kind
     * 2 is not a named case in the int constructor, so its value is a new ConcurrentHashMap, as
     * bindService expects.
     */
    public static TaggedHolder getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (lock) {
                if (sharedInstance == null) {
                    sharedInstance = new TaggedHolder(2);
                }
            }
        }
        TaggedHolder taggedHolder = sharedInstance;
        Preconditions3.checkNotNull(taggedHolder);
        return taggedHolder;
    }

    /**
     * Expects the stream wrapper stored by the InputStream constructor (kind 26).
     */
    @Override
    public final void cleanup() {
        ((com.bumptech.glide.load.resource.bitmap.a) this.value).i();
    }

    @Override
    public final void onSuccess(ApiCall call, ApiResponse response) {
        // Kind 14 completes a CallFuture; every other kind resumes a continuation with the whole
        // response, leaving the success check to the resumed code.
        switch (this.kind) {
            case 14:
                CompletableFuture completableFuture = (CallFuture) this.value;
                // A failed HTTP status still arrives here rather than in onFailure, so it is
                // turned into an exceptional completion carrying the response in an HttpException.
                if (response.raw.successful) {
                    completableFuture.complete(response.body);
                    return;
                } else {
                    completableFuture.completeExceptionally(new HttpException(response));
                    return;
                }
            default:
                ((ResumableContinuation) this.value).resumeWith(response);
                return;
        }
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * reset returns the stream to the mark set in the kind-26 constructor, so the same wrapper can
     * be read again from the start as long as no more than that mark's read limit has been
     * consumed.
     */
    @Override
    public final Object rewindAndGet() {
        com.bumptech.glide.load.resource.bitmap.a stream = (com.bumptech.glide.load.resource.bitmap.a) this.value;
        stream.reset();
        return stream;
    }

    /**
     * Returns the held config object itself, so changes made through it show up in later
     * getUseCaseConfig calls on this holder.
     */
    @Override
    public MutableConfig getMutableConfig() {
        return (CameraConfigs) this.value;
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        return new ImageAnalysisConfig(Surfaces.from((CameraConfigs) this.value));
    }

    @Override
    public final void onFailure(ApiCall call, Throwable th) {
        // Transport failures complete the kind-14 future exceptionally; other kinds resume the
        // continuation with the value kotlin.b.a builds from the throwable.
        switch (this.kind) {
            case 14:
                ((CallFuture) this.value).completeExceptionally(th);
                return;
            default:
                ((ResumableContinuation) this.value).resumeWith(kotlin.b.a(th));
                return;
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * Always passes null as the second argument of EngineProvider.create.
     */
    @Override
    public Object createEngine(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineProvider) this.value).create(str, null);
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    /**
     * A menu equal to presenter.f is refused with false before anything is recorded; any other
     * menu is cast to SubMenuModel, so it must be one. Its item id is stored in presenter.v0, and
     * the call is forwarded to presenter.p when that is set.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.value;
        if (menu == presenter.f) {
            return false;
        }
        presenter.v0 = ((SubMenuModel) menu).item.itemId;
        MenuPresenterCallback callback = presenter.p;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Copies only the bottom, left and right insets into the snackbar manager before
     * updateMargins, and returns the insets unchanged so later listeners receive them as they
     * were.
     */
    @Override
    public final InsetsHolder preShow(View view, InsetsHolder insetHolders) {
        SnackbarManager snackbarManager = (SnackbarManager) this.value;
        snackbarManager.extraBottomInset = insetHolders.getBottom();
        snackbarManager.extraLeftInset = insetHolders.getLeft();
        snackbarManager.extraRightInset = insetHolders.getRight();
        snackbarManager.updateMargins();
        return insetHolders;
    }

    /**
     * Calls Preconditions5.throwIllegalState for a node whose H() is false, before the set is
     * touched.
     */
    public final void addNode(androidx.compose.ui.node.h node) {
        if (!node.H()) {
            Preconditions5.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((SortedSet) this.value).add(node);
    }

    /**
     * A submenu closes its whole root menu with close(false) before the presenter's callback, if
     * any, is told about the close.
     */
    @Override
    public final void onCloseMenu(MenuModel consumer, boolean atStart) {
        if (consumer instanceof SubMenuModel) {
            ((SubMenuModel) consumer).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((androidx.appcompat.widget.b) this.value).p;
        if (callback != null) {
            callback.onCloseMenu(consumer, atStart);
        }
    }

    @Override
    public final void handleResult(Object result) {
        // Kind 11 posts the BuzzerSetting as a success. Other kinds ignore the Void result and
        // publish the holder's source string: it is stored as the view model's text and then
        // posted as a success.
        switch (this.kind) {
            case 11:
                BuzzerSetting response = (BuzzerSetting) result;
                ((BuzzerSettingViewModel) this.value).repository.postValue(ResultFactory.success(response));
                return;
            default:
                Void ignored = (Void) result;
                CameraZoomHolder holder = (CameraZoomHolder) this.value;
                TextViewModel state = (TextViewModel) holder.state;
                String s = (String) holder.source;
                state.text = s;
                state.result.postValue(ResultFactory.success(s));
                return;
        }
    }

    public void refreshRoot() {
        ((ActivityHost) this.value).rootHost.R();
    }

    /**
     * Applies the same H() check as addNode, then returns whether the set actually held the node.
     */
    public final boolean removeNode(androidx.compose.ui.node.h depthSortedSetNode) {
        if (!depthSortedSetNode.H()) {
            Preconditions5.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedSet) this.value).remove(depthSortedSetNode);
    }

    /**
     * Example: packed 148 has low bits 148 & 63 = 20, which is at least 16, so the result is 21 |
     * 128 = 149, while packed 133 (low bits 5) comes back as 133. Low bits of 63 give 64, which
     * the OR merges into bit 6 of the upper part.
     */
    public final long readPackedLong() {
        int defaultId = ColorComponents.DEFAULT_ID;
        long packed = ((Parcel) this.value).readLong();
        long lowBits = packed & 63;
        // Low six bits below 16 are returned unchanged, otherwise they are incremented by one
        if (lowBits < 16) {
            return packed;
        }
        return (lowBits + 1) | (packed & (-64));
    }

    /**
     * The float is read only after byte 1 or 2. For any other byte nothing more is consumed and
     * TextUnit.UNSPECIFIED is returned. The unit codes sit above bit 31: 1L << 32 for byte 1 and
     * 2L << 32 for byte 2.
     */
    public final long readPackedColor() {
        Parcel parcel = (Parcel) this.value;
        byte readByte = parcel.readByte();
        // Type byte 1 and 2 select the unit, any other value leaves it unspecified
        long unitType = 0;
        if (readByte == 1) {
            unitType = 4294967296L;
        } else if (readByte == 2) {
            unitType = 8589934592L;
        }
        return TextUnitType.isSame(unitType, 0L) ? TextUnit.UNSPECIFIED : TextUnitFactory.create(parcel.readFloat(), unitType);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Remaps the code per kind before reporting it: kinds 5 and 11 turn 5006 into 5005, and kind
     * 13 turns 5005 into 50055, so kind 13 with 5006 passes 5006 through. Kind 5 writes the code
     * and message into the presenter's errorInfo and notifies it, while other kinds post them to
     * their view model's live result.
     */
    @Override
    public void onError(int type, String result) {
        switch (this.kind) {
            case 5:
                if (type == 5006) {
                    type = 5005;
                }
                RegisterPresenter registerPresenter = (RegisterPresenter) this.value;
                registerPresenter.errorInfo.setErrorCode(type);
                registerPresenter.errorInfo.setErrorMessage(result);
                registerPresenter.notifyError();
                return;
            case 11:
                ViewInflater.postError(type == 5006 ? 5005 : type, result, ((BuzzerSettingViewModel) this.value).repository);
                return;
            case 13:
                ViewInflater.postError(type == 5005 ? 50055 : type, result, ((RequestViewModel) this.value).result);
                return;
            case 21:
                ViewInflater.postError(type, result, ((TextViewModel) ((CameraZoomHolder) this.value).state).result);
                return;
            default:
                ViewInflater.postError(type, result, ((GroupEditViewModel) this.value).result);
                return;
        }
    }

    /**
     * Untracked or direct connections are unbound as given. A tracked one is unbound through the
     * connection stored for it, and the finally block removes its entry even if that unbind
     * throws. Unbind errors of the three caught types are swallowed, so unbinding a connection
     * that is not bound does not throw.
     */
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
        if ((serviceConnection instanceof DirectServiceConnection) || !concurrentHashMap.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
        } else {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                try {
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                concurrentHashMap.remove(serviceConnection);
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 3 prints a LinkedHashSet as features, kind 15 wraps the ContentInfo text, kind 17
        // shows the sorted set, and other kinds use Object's default text.
        switch (this.kind) {
            case 1:
                return "Bradford";
            case 3:
                return "ResolvedFeatureGroup(features=" + (LinkedHashSet) this.value + ")";
            case 15:
                StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append((ContentInfo) this.value);
                sb.append("}");
                return sb.toString();
            case 17:
                return ((SortedSet) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * For an explicit component, refuses to bind, with a warning and false, when the package's
     * application flags carry the bit the log calls STOPPED; a package that cannot be found skips
     * this check and binding goes ahead.
     */
    public final boolean bindService(Context context, String serviceName, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                if ((PackageManagerWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Non-direct connections are registered as mapping to themselves before binding. A
        // different value already stored under the key is only logged as a duplicate and kept,
        // because putIfAbsent does not replace it.
        if (!(serviceConnection instanceof DirectServiceConnection)) {
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, serviceName, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            boolean bound = false;
            // The Executor overload is used when an executor is supplied, otherwise the plain
            // flags overload. If bind throws, the entry is removed with remove(key, value), which
            // leaves any mapping to a different connection in place, and the error is rethrown.
            try {
                if (executor != null) {
                    bound = context.bindService(intent, i, executor, serviceConnection);
                } else if (context.bindService(intent, serviceConnection, i)) {
                    bound = true;
                }
                if (bound) {
                    return true;
                }
            } catch (Throwable th) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        } else {
            // Direct connections are never tracked, so their bind result is returned as is.
            if (executor == null) {
                executor = null;
            }
            if (executor != null) {
                return context.bindService(intent, i, executor, serviceConnection);
            }
            return context.bindService(intent, serviceConnection, i);
        }
        // Reached when a tracked bind returned false; the registration is undone so a later unbind
        // does not find a stale entry.
        concurrentHashMap.remove(serviceConnection, serviceConnection);
        return false;
    }

    /**
     * The boolean is ignored and value stays null; getInstance uses this constructor.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Marks the wrapped stream with a read limit of 5242880 bytes (5 * 1024 * 1024), the window
     * within which rewindAndGet can reset it.
     */
    public TaggedHolder(InputStream inputStream, MemoryCache memoryCache) {
        this.kind = 26;
        com.bumptech.glide.load.resource.bitmap.a aVar = new com.bumptech.glide.load.resource.bitmap.a(inputStream, memoryCache);
        this.value = aVar;
        aVar.mark(5242880);
    }

    /**
     * Copies the payload map into a new HashMap before wrapping it as unmodifiable, so later
     * changes to the payload map do not show through this holder.
     */
    public TaggedHolder(MultiRoleHandler multiRoleHandler) {
        this.kind = 23;
        this.value = Collections.unmodifiableMap(new HashMap((HashMap) multiRoleHandler.payload));
    }

    /**
     * getClass() forces a NullPointerException for a null matcher here rather than at first use.
     */
    public TaggedHolder(Matcher matcher) {
        this.kind = 27;
        matcher.getClass();
        this.value = matcher;
    }

    public TaggedHolder(TextView textView) {
        this.kind = 19;
        this.value = new TextViewHelper(textView);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. After unmarshall the data
     * position is reset to 0, so readPackedLong and readPackedColor read from the first byte.
     */
    public TaggedHolder(String str) {
        this.kind = 16;
        this.value = Parcel.obtain();
        byte[] bArrDecode = Base64.decode(str, 0);
        ((Parcel) this.value).unmarshall(bArrDecode, 0, bArrDecode.length);
        ((Parcel) this.value).setDataPosition(0);
    }

    /**
     * Rejects a preset target class other than ImageAnalysisUseCase, then forces the capture type
     * and target class. A target name made of the class's canonical name, a dash and a random UUID
     * is added only when none is set, so an existing name is kept; the error message prints this
     * holder with Object's default text, because toString has no kind-25 case.
     */
    public TaggedHolder(CameraConfigs cameraConfigs) {
        this.kind = 25;
        this.value = cameraConfigs;
        NamedHolder namedHolder = TargetOptions.TARGET_CLASS;
        Class cls = (Class) cameraConfigs.retrieveOption(namedHolder, null);
        if (cls != null && !cls.equals(ImageAnalysisUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        UseCaseConfigFactory$CaptureType captureType = UseCaseConfigFactory$CaptureType.IMAGE_ANALYSIS;
        cameraConfigs.insertOption(UseCaseConfig.CAPTURE_TYPE, captureType);
        cameraConfigs.insertOption(namedHolder, ImageAnalysisUseCase.class);
        NamedHolder namedHolder2 = TargetOptions.TARGET_NAME;
        if (cameraConfigs.retrieveOption(namedHolder2, null) == null) {
            cameraConfigs.insertOption(namedHolder2, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    /**
     * getClass() rejects a null ContentInfo before it is stored.
     */
    public TaggedHolder(ContentInfo contentInfo) {
        this.kind = 15;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * Builds the default value for each kind: 4 gets a CompositeFactory over two factories, 9 an
     * AtomicInteger at 0, 17 a SortedSet ordered by the shared comparator, 18 a quirk from the
     * ServiceLocator, 25 a new image-analysis CameraConfigs, and 29 an ObjectArrayList over a
     * 16-slot array. Every other kind, listed or not, gets a new ConcurrentHashMap.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
                InfoFactory[] factories = {DateTimeFormats.KIND_FIVE, defaultHelper};
                CompositeFactory compositeFactory = new CompositeFactory(16, factories);
                Charset charset = Charsets.DEFAULT;
                this.value = compositeFactory;
                break;
            case 5:
            case 8:
            case 10:
            case 11:
            case 13:
            case 14:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
            default:
                this.value = new ConcurrentHashMap();
                break;
            case 9:
                this.value = new AtomicInteger(0);
                break;
            case 17:
                NodeComparator comparator = SharedCacheHolder.cache;
                this.value = new SortedSet(comparator);
                break;
            case 18:
                this.value = (SmallDisplaySizeQuirk) ServiceLocator.getService(SmallDisplaySizeQuirk.class);
                break;
            case 25:
                // Applies the same target-class check and defaults as the CameraConfigs
                // constructor, but to a freshly created config.
                CameraConfigs cameraConfigs = CameraConfigs.create();
                this.value = cameraConfigs;
                NamedHolder targetClassOption = TargetOptions.TARGET_CLASS;
                Class targetClass = (Class) cameraConfigs.retrieveOption(targetClassOption, null);
                if (targetClass != null && !targetClass.equals(ImageAnalysisUseCase.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }
                cameraConfigs.insertOption(UseCaseConfig.CAPTURE_TYPE, UseCaseConfigFactory$CaptureType.IMAGE_ANALYSIS);
                cameraConfigs.insertOption(targetClassOption, ImageAnalysisUseCase.class);
                NamedHolder targetNameOption = TargetOptions.TARGET_NAME;
                if (cameraConfigs.retrieveOption(targetNameOption, null) == null) {
                    cameraConfigs.insertOption(targetNameOption, ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            case 29:
                this.value = new ObjectArrayList(0, new IntInterval[16]);
                break;
        }
    }
}
