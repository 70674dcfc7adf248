/*
 * Bundles many callback and adapter roles into one class: kind picks the role and target holds the
 * object that role casts to and forwards to. Only onSuccess and onErrorCode read kind, switching
 * on it to send a result or error code to a view model, fragment, activity or view holder. The
 * other methods ignore kind and cast target to one fixed type, so each instance must be built with
 * a target that matches the methods it will receive. The constructors and bind fix a few pairings,
 * such as kind 10 for the protobuf write methods, 18 for JSON conversion and 22 for a bound
 * layout. The key methods share a keyset builder in target and synchronize on this instance, so ID
 * checks, key creation and handle building never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Size;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.utils.InterruptedRuntimeException;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.core.CorruptionException;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.main.pretask.AdmSettingsHintTask;
import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonToken;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class MultiHandler implements Consumer, Supplier2, ObservableSource, Callback2, Listener2, Provider2, Converter, Mapper, Processor, Dispatcher, ErrorHandler, CorruptionHandler {
    public static final Object LOCK = new Object();
    // Selects which behaviour this instance provides for the wrapped target.
    public final int kind;
    /**
     * Object the active role casts and delegates to; its type depends on kind and on which method
     * is called, and a mismatch surfaces as ClassCastException at call time.
     */
    public Object target;

    /**
     * The caller must pair kind with a target of the type the matching switch cases cast to, for
     * example kind 15 with a RegisterViewModel or kind 6 with a RefreshableListFragment.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 backs convert, which reads each JSON payload through the adapter kept here as
     * target.
     */
    public MultiHandler(com.google.gson.a gson, com.google.gson.b adapter) {
        this.kind = 18;
        this.target = adapter;
    }

    /**
     * Kind 10 backs the write methods: after the null check, target holds the output and output.a
     * holds this handler, so the two refer to each other.
     */
    public MultiHandler(com.google.crypto.tink.shaded.protobuf.h output) {
        this.kind = 10;
        NullChecks.checkNotNull(output, "output");
        this.target = output;
        output.a = this;
    }

    /**
     * keysetName is checked before the context is used, so a missing name fails with
     * IllegalArgumentException before any preferences are opened.
     */
    public MultiHandler(AutoBlackBinding builder) {
        this.kind = 0;
        Context context = (Context) builder.context;
        String keysetName = (String) builder.keysetName;
        String prefFileName = (String) builder.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the app's default shared preferences are used; otherwise the named
        // file is opened with mode 0, the private mode.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.target = (MultiHandler) builder.keysetManager;
    }

    /**
     * Kind 12 leaves target null, kind 13 starts with an empty ArrayDeque, and any other kind
     * starts with the Map returned by the helper call.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                return;
            case 13:
                this.target = new ArrayDeque();
                return;
            default:
                Map b = kotlin.collections.a.b();
                this.target = b;
                return;
        }
    }

    /**
     * Checks that the layout holds both required child views, an image view and then a text view,
     * and wraps the root ConstraintLayout as kind 22.
     */
    public static MultiHandler bind(View view) {
        int id = 2131296909;
        if ((ImageView) ViewLookup.findChildViewById(view, 2131296909) != null) {
            id = 2131296911;
            if ((TextView) ViewLookup.findChildViewById(view, 2131296911) != null) {
                return new MultiHandler(22, (ConstraintLayout) view);
            }
        }
        // id still holds the lookup that failed: if the image view is found but the text view is
        // not, id has moved to the second ID and that resource name goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Null in gives null out; otherwise the image is paired with its own width and height and a
     * capture state built from its tag bundle and ImageInfoTag.EMPTY.
     */
    public static SizedImageRequest wrapImage(FrameImage image) {
        if (image == null) {
            return null;
        }
        ImageInfoTag imageInfoTag = ImageInfoTag.EMPTY;
        return new SizedImageRequest(image, new Size(image.getWidth(), image.getHeight()), new CameraCaptureState(new FallbackCaptureResult(null, imageInfoTag, image.getImageInfo().getTagBundle())));
    }

    /**
     * Kind 2 wraps a flat, non-hierarchical accessibility collection description with the given
     * row count, column count and selection mode.
     */
    public static MultiHandler obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new MultiHandler(2, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    private final void logError(int error, String description) {
    }

    private final void logWarning(int warning, String description) {
    }

    /**
     * One-shot setter: a second call while a provider is already set throws IllegalStateException,
     * and get fails the same way until this has run.
     */
    public static void setDelegate(MultiHandler handler, Provider2 delegate) {
        if ((Provider2) handler.target != null) {
            throw new IllegalStateException();
        }
        handler.target = delegate;
    }

    /**
     * Passes the field number and 2 to t, then the byte count to u, and only then lets the
     * ByteString write itself into the output, so the count comes before the bytes.
     */
    public void writeBytes(int fieldNumber, ByteString byteString) {
        com.google.crypto.tink.shaded.protobuf.h hVar = (com.google.crypto.tink.shaded.protobuf.h) this.target;
        hVar.t(fieldNumber, 2);
        hVar.u(byteString.size());
        byteString.H(hVar);
    }

    @Override
    public void scrollToTop() {
        AdmSettingsHintTask task = (AdmSettingsHintTask) this.target;
        AdmFragment admFragment = task.admFragment;
        GridPageLayoutManager gridPageLayoutManager = admFragment.layoutManager;
        // A scroll is issued only when a layout manager exists and is not already on page 0.
        if (gridPageLayoutManager == null || gridPageLayoutManager.getCurrentPage() != 0) {
            GridPageLayoutManager gridPageLayoutManager2 = admFragment.layoutManager;
            if (gridPageLayoutManager2 != null) {
                gridPageLayoutManager2.smoothScrollToPage(0);
            }
        }
        // The task starts whether or not a scroll was issued, including when no layout manager
        // exists yet.
        BaseTaskController.startTask(task);
    }

    /**
     * The same field number goes to t twice, with 3 before the schema writes the message and 4
     * after, so the message body sits between the two calls.
     */
    public void writeGroup(int fieldNumber, Object obj, ProtoSchema schema) {
        com.google.crypto.tink.shaded.protobuf.h hVar = (com.google.crypto.tink.shaded.protobuf.h) this.target;
        ProtoMessage message = (ProtoMessage) obj;
        hVar.t(fieldNumber, 3);
        schema.writeTo(message, hVar.a);
        hVar.t(fieldNumber, 4);
    }

    /**
     * Unlike writeGroup, this passes 2, then a value computed from the message and schema to u,
     * before the body, with no closing call afterwards.
     */
    public void writeMessage(int fieldNumber, Object obj, ProtoSchema schema) {
        com.google.crypto.tink.shaded.protobuf.h hVar = (com.google.crypto.tink.shaded.protobuf.h) this.target;
        ProtoMessage message = (ProtoMessage) obj;
        hVar.t(fieldNumber, 2);
        hVar.u(((com.google.crypto.tink.shaded.protobuf.a) message).a(schema));
        schema.writeTo(message, hVar.a);
    }

    @Override
    public void onSuccess(Object obj) {
        // Each case casts both obj and target to its own types, so the result type must match the
        // kind this instance was built with.
        switch (this.kind) {
            case 5: {
                AppData appData = (AppData) obj;
                ((AppDetailViewModel) this.target).appLiveData.update(ResultFactory.of(appData));
                return;
            }
            case 6: {
                Void unused = (Void) obj;
                ((RefreshableListFragment) this.target).onRefreshed();
                return;
            }
            case 15: {
                RegisterSetting registerSetting = (RegisterSetting) obj;
                RegisterViewModel viewModel = (RegisterViewModel) this.target;
                int status = registerSetting.getStatus();
                // A nonzero status is posted as the result and ends the call; only status 0 goes
                // on to start the follow-up task.
                if (registerSetting.getStatus() != 0) {
                    viewModel.resultLiveData.update(ResultFactory.of(status));
                } else {
                    // The runner is created on the first zero status and kept on the view model
                    // for later successes.
                    if (viewModel.taskRunner == null) {
                        viewModel.taskRunner = new TaskRunner(9);
                    }
                    TaskRunner.execute(new IndexedTask(15, viewModel));
                }
                return;
            }
            case 17: {
                String str = (String) obj;
                GroupEditActivity groupEditActivity = (GroupEditActivity) this.target;
                int i2 = GroupEditActivity.DEFAULT_FLAG;
                groupEditActivity.dismissProgress();
                // A non-empty string opens a confirm dialog whose two listeners both receive it,
                // with modes 0 and 1; null or empty closes the screen instead.
                if (str != null && !str.isEmpty()) {
                    DialogBuilder.showConfirmDialog(groupEditActivity, groupEditActivity.getString(R.string.admin_access_control_delete_group_title), groupEditActivity.getString(R.string.dialog_string_automatically_rebooted_takes_effect), new GroupDialogClickListener(groupEditActivity, str, 0), new GroupDialogClickListener(groupEditActivity, str, 1));
                } else {
                    groupEditActivity.finish();
                }
                return;
            }
            case 19: {
                String str2 = (String) obj;
                TitleViewHolder titleViewHolder = (TitleViewHolder) this.target;
                Context context = titleViewHolder.context;
                // A null or empty URL leaves the logo view untouched.
                if (str2 != null && !str2.isEmpty()) {
                    // Unit 1 is dip, so 6 dp is converted to pixels for this screen, for example
                    // 12 px at density 2.0, and used as the corner radius; the logo drawable
                    // stands in while loading, on error and for a null model.
                    int applyDimension = (int) TypedValue.applyDimension(1, 6.0f, context.getResources().getDisplayMetrics());
                    ImageRequestOptions options = ImageRequestOptions.bitmapTransform(new RoundedCornerTransform(applyDimension));
                    ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.c(context.getApplicationContext()).load(str2)
                            .placeholder(R.drawable.logo_fill)).error(R.drawable.logo_fill)).fallback(R.drawable.logo_fill)).apply(options).diskCacheStrategy(CachePolicy.DEFAULT)).into(titleViewHolder.logoView);
                }
                return;
            }
            case 23: {
                Void unused = (Void) obj;
                return;
            }
            case 26: {
                ArrayList arrayList = (ArrayList) obj;
                ((AppPrivilegeViewModel) this.target).appListLiveData.update(ResultFactory.of(arrayList));
                return;
            }
            // Any kind not listed above, including 0, treats obj as language info.
            default: {
                RegisterLanguageInfo registerLanguageInfo = (RegisterLanguageInfo) obj;
                ((LanguageViewModel) this.target).languageLiveData.update(ResultFactory.of(registerLanguageInfo));
                return;
            }
        }
    }

    @Override
    public FutureResult apply(Object obj) {
        // The value is computed immediately on the calling thread and only then handed to
        // FutureUtils.immediate.
        return FutureUtils.immediate(((ValueFunction) this.target).compute(obj));
    }

    @Override
    public Object onCorruption(CorruptionException ex) {
        return ((CorruptionRecovery) this.target).handleCorruption(ex);
    }

    @Override
    public SizedImageRequest acquireLatestImage() {
        // Null images from the source pass through wrapImage and come back as null.
        return wrapImage(((MotionSource) this.target).acquireLatestImage());
    }

    @Override
    public void close() {
        ((MotionSource) this.target).close();
    }

    @Override
    public Object create() {
        CacheEngineConfig config = (CacheEngineConfig) this.target;
        // Builds a new object on every call from the config's cacheFactory and handle.
        return new com.bumptech.glide.load.engine.a((DiskCacheSource) config.cacheFactory, (GroupItemBinding) config.handle);
    }

    /**
     * Cancels whatever onItemHoverEnter posted with this menu as its token, so leaving an item
     * within 200 ms drops the delayed action.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItem menuItem) {
        ((MenuPopupController) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public int getImageFormat() {
        return ((MotionSource) this.target).getImageFormat();
    }

    @Override
    public Object convert(Object obj) {
        ApiPayload apiPayload = (ApiPayload) obj;
        PayloadReader reader = apiPayload.reader;
        // The reader is built on first use and cached on the payload, using the content type's
        // charset, or DefaultCharsets.DEFAULT when the type or its charset is absent.
        if (reader == null) {
            ByteSource source = apiPayload.source();
            MediaKind mediaKind = apiPayload.contentType();
            Charset charset;
            if (mediaKind == null || (charset = MediaKind.charsetOf(mediaKind)) == null) {
                charset = DefaultCharsets.DEFAULT;
            }
            reader = new PayloadReader(source, charset);
            apiPayload.reader = reader;
        }
        JsonInputReader jsonReader = new JsonInputReader(reader);
        Strictness strictness = Strictness.LEGACY_STRICT;
        jsonReader.setStrictness(strictness);
        try {
            Object b = ((com.google.gson.b) this.target).b(jsonReader);
            // Only one JSON value is accepted: any token other than END_DOCUMENT after it throws
            // JsonIOException, even though a value was read.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return b;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            apiPayload.close();
        }
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((MotionSource) this.target).clearOnImageAvailableListener();
    }

    @Override
    public Object get() {
        // Fails with IllegalStateException until setDelegate has supplied a provider.
        Provider2 provider = (Provider2) this.target;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getHeight() {
        return ((MotionSource) this.target).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((MotionSource) this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((MotionSource) this.target).getWidth();
    }

    /**
     * The listener is wrapped together with this handler before it is registered, rather than
     * handed to the source directly.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((MotionSource) this.target).setOnImageAvailableListener(new TaskDispatcher2(14, this, listener), executor);
    }

    @Override
    public int getMaxImages() {
        return ((MotionSource) this.target).getMaxImages();
    }

    @Override
    public void onFailure(Throwable th) {
        // Runs the UI reset on the main thread and waits for it, then restarts camera state and
        // clears all pending work.
        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = (ActivityAiMasterSettingsBinding) this.target;
        TaskRunnable5 taskRunnable5 = new TaskRunnable5(13, activityAiMasterSettingsBinding);
        // On the main thread the reset runs inline; elsewhere it is posted and this thread blocks
        // on a one-count latch handed to the posted wrapper.
        if (Threads.isMainThread()) {
            taskRunnable5.run();
        } else {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // If the post is refused, checkState fails with the given message.
            Preconditions7.checkState("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(new TaskRunnable2(1, taskRunnable5, countDownLatch)));
            try {
                // Waits at most 30000 ms; a timeout throws IllegalStateException and an interrupt
                // is rethrown as an unchecked InterruptedRuntimeException.
                if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw new IllegalStateException("Timeout to wait main thread execution");
                }
            } catch (InterruptedException e) {
                throw new InterruptedRuntimeException(e);
            }
        }
        androidx.camera.core.b bVar = (androidx.camera.core.b) activityAiMasterSettingsBinding.camera;
        FutureResult future;
        // Without a camera the new state is ImmediateResult.EMPTY; otherwise a
        // UiUpdateContinuation is queued on the camera executor and the future from the camera's
        // b() becomes the state.
        if (bVar != null) {
            CameraRuntime runtime = bVar.n;
            ListUtils.execute(runtime.cameraExecutor, new UiUpdateContinuation(10, activityAiMasterSettingsBinding));
            androidx.camera.core.b bVar2 = (androidx.camera.core.b) activityAiMasterSettingsBinding.camera;
            future = bVar2.b();
        } else {
            future = ImmediateResult.EMPTY;
        }
        // The pending request, state, map and set are reset under one lock, so other code holding
        // that lock sees all four change together.
        synchronized (activityAiMasterSettingsBinding.lock) {
            activityAiMasterSettingsBinding.pendingRequest = null;
            activityAiMasterSettingsBinding.state = future;
            ((HashMap) activityAiMasterSettingsBinding.pendingMap).clear();
            ((HashSet) activityAiMasterSettingsBinding.pendingSet).clear();
        }
        // update runs only after the lock has been released.
        activityAiMasterSettingsBinding.update(null, null);
    }

    @Override
    public SizedImageRequest acquireNextImage() {
        return wrapImage(((MotionSource) this.target).acquireNextImage());
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry menuEntry) {
        MenuPopupController controller = (MenuPopupController) this.target;
        Handler handler = controller.handler;
        // A null token removes every pending callback and message on this handler, not just those
        // for this menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList list = controller.shownMenus;
        int size = list.size();
        int i = 0;
        // Searches shownMenus by identity; i ends at -1 when menu is absent, and then nothing is
        // posted.
        while (true) {
            if (i < size) {
                if (menu == ((ShownMenu) list.get(i)).menu) {
                    break;
                } else {
                    i++;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        ShownMenu nextMenu = null;
        // The next menu is the entry after menu, or null when menu is last; for example with [A,
        // B], hovering in A passes B and hovering in B passes null.
        if (i2 < list.size()) {
            nextMenu = (ShownMenu) list.get(i2);
        }
        // Posted with menu as its token at the current uptime plus 200 ms, which lets
        // onItemHoverExit for the same menu cancel it.
        handler.postAtTime(new DelayedMenuAction(this, nextMenu, menuEntry, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Creates key material from the template, gives it a fresh ID and the template's prefix type,
     * and appends it to the keyset builder; the nested synchronized blocks re-enter the same
     * monitor.
     */
    public void addNewKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        synchronized (this) {
            KeyEntry key;
            synchronized (this) {
                key = createKey(KeyMaterials.newKeyData(keyTemplate), keyTemplate.getOutputPrefixType());
            }
            ProtoBuilder builder = (KeysetBuilder) this.target;
            builder.copyOnWrite();
            KeysetProto.addKey((KeysetProto) builder.instance, key);
        }
    }

    /**
     * Writes ADM_SETTINGS as false into the singleton's preferences; apply() returns at once and
     * stores in the background.
     */
    @Override
    public void reset() {
        ((SharedPreferences) ActivityAiMasterSettingsBinding.getInstance().state).edit().putBoolean("ADM_SETTINGS", false).apply();
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder) {
        SheetDialog bottomSheetDialog = (SheetDialog) this.target;
        BottomSheetStatusBarCallback bottomSheetStatusBarCallback = bottomSheetDialog.statusBarCallback;
        // Removes the earlier status-bar callback first, so repeated inset passes leave only one
        // registered on the sheet behaviour.
        if (bottomSheetStatusBarCallback != null) {
            bottomSheetDialog.behavior.callbacks.remove(bottomSheetStatusBarCallback);
        }
        BottomSheetStatusBarCallback bottomSheetStatusBarCallback2 = new BottomSheetStatusBarCallback(bottomSheetDialog.sheetContainer, insetsHolder);
        bottomSheetDialog.statusBarCallback = bottomSheetStatusBarCallback2;
        bottomSheetStatusBarCallback2.setWindow(bottomSheetDialog.getWindow());
        bottomSheetDialog.behavior.addCallback(bottomSheetDialog.statusBarCallback);
        // The insets are returned unchanged.
        return insetsHolder;
    }

    public synchronized KeyEntry createKey(KeyMaterial keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        // Draws random IDs until one is not already in the keyset, so a new key never reuses an
        // existing ID.
        synchronized (this) {
            do {
                keyId = KeyIds.randomKeyId();
            } while (hasKeyId(keyId));
        }
        // The prefix check runs only after an ID is found; UNKNOWN_PREFIX is refused before any
        // builder is made.
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        // Every direct write to builder.instance is preceded by copyOnWrite; the key gets its
        // data, ID, enabled status and prefix type, in that order.
        ProtoBuilder builder = KeyEntry.newBuilder();
        builder.copyOnWrite();
        KeyEntry.setKeyData((KeyEntry) builder.instance, keyData);
        builder.copyOnWrite();
        KeyEntry.setKeyId((KeyEntry) builder.instance, keyId);
        builder.copyOnWrite();
        KeyEntry.enable((KeyEntry) builder.instance);
        builder.copyOnWrite();
        KeyEntry.setOutputPrefixType((KeyEntry) builder.instance, outputPrefixType);
        return (KeyEntry) builder.build();
    }

    /**
     * Throws NullPointerException if target is null and ClassCastException if it is not a
     * DelegateTarget; otherwise nothing happens.
     */
    public void requireTarget() {
        ((DelegateTarget) this.target).getClass();
    }

    /**
     * Builds the keyset as it stands now and wraps it; synchronization keeps a concurrent
     * addNewKey from changing it mid-build.
     */
    public synchronized GroupItemBinding getHandle() {
        return GroupItemBinding.fromKeyset((KeysetProto) ((KeysetBuilder) this.target).build());
    }

    public synchronized boolean hasKeyId(int keyId) {
        // Scans the builder's current instance linearly, so keys added since the last getHandle
        // count as well.
        Iterator it = Collections.unmodifiableList(((KeysetProto) ((KeysetBuilder) this.target).instance).getKeyList()).iterator();
        while (it.hasNext()) {
            if (((KeyEntry) it.next()).getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onErrorCode(int code, String message) {
        // Routes an error code by kind, in the same way onSuccess routes a result.
        switch (this.kind) {
            case 1: {
                RegisterPresenter registerPresenter = (RegisterPresenter) this.target;
                // Code 5009 is reported as 50091 by this caller.
                int errorCode = code == 5009 ? 50091 : code;
                registerPresenter.setting.setErrorCode(errorCode);
                registerPresenter.setting.setErrorMessage(message);
                registerPresenter.notifyResult();
                return;
            }
            case 4:
                // Kind 4 applies the same 5009 to 50091 mapping; kinds 15, 17, 26 and the default
                // pass the code through unchanged.
                ErrorResults.post(code == 5009 ? 50091 : code, message, ((AppCentralState) this.target).resultLiveData);
                return;
            // Kind 5 ignores errors, and kind 6 notifies the fragment, then breaks out of the
            // switch to the end of the method.
            case 5:
                break;
            case 6:
                ((RefreshableListFragment) this.target).onRefreshFailed(code, message);
                break;
            case 15:
                ErrorResults.post(code, message, ((RegisterViewModel) this.target).resultLiveData);
                return;
            case 17: {
                BaseActivity activity = (GroupEditActivity) this.target;
                int i2 = GroupEditActivity.DEFAULT_FLAG;
                activity.showError(code, message);
                return;
            }
            case 26:
                ErrorResults.post(code, message, ((AppPrivilegeViewModel) this.target).appListLiveData);
                return;
            // Kind 19 ignores errors entirely.
            case 19:
                return;
            // Any other kind, including 0, posts the error to the language live data.
            default:
                ErrorResults.post(code, message, ((LanguageViewModel) this.target).languageLiveData);
                return;
        }
    }
}
