/*
 * Packs many unrelated one-argument callbacks into one class: the constructor's kind picks a
 * branch of apply3, and target and subscription carry that branch's two captured values. The
 * argument obj is the value the caller delivers, such as a dialog choice, a Block Store response,
 * a paging load state, a completion throwable or a database connection. Most branches act for
 * their side effects and return UnitValue.INSTANCE. Kinds 18, 21, 22 and 24 return a computed
 * value, and kind 20 returns null. Any kind outside 0 to 28, negative ones included, takes the
 * default branch.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.nsd.NsdServiceInfo;
import android.util.Base64;

import androidx.compose.foundation.gestures.Orientation;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;
import com.velveza.aimaster.login.ServerInfoCallback;
import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.Feature;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class CallbackDispatcher implements SingleArgFunction {
    /**
     * Chosen once in the constructor and never changed, so each instance always runs the same
     * branch.
     */
    public final int initialState;
    /**
     * Its type depends on the kind. A value of the wrong type for the kind fails with
     * ClassCastException only when apply3 runs.
     */
    public final Object target;
    public final Object subscription;

    public CallbackDispatcher(int kind, Object target, Object subscription) {
        this.initialState = kind;
        this.target = target;
        this.subscription = subscription;
    }

    @Override
    public final Object apply3(Object obj) {
        // Shared scratch value: a boolean flag in kinds 3 and 16 and the loop index in kind 23.
        int i = 0;
        switch (this.initialState) {
            case 0:
                // Kind 0 unregisters the UiEventThird subscription from the sink it was added to.
                // It ignores obj.
                ResultSink resultSink = (ResultSink) this.target;
                ((ResultSinkImpl) resultSink).remove((UiEventThird) this.subscription);
                return UnitValue.INSTANCE;
            case 1:
                ConfirmCallback confirmCallback = (ConfirmCallback) this.target;
                AiMasterSettingsActivity aiMasterSettingsActivity = (AiMasterSettingsActivity) this.subscription;
                // Choice codes: 0 confirms with true and 1 with false. Codes 2 and 3 first show a
                // confirmation dialog that differs in its positive label and in the listener
                // variant (0 or 1) that later decides. Any other code does nothing.
                int iIntValue = ((Integer) obj).intValue();
                int i2 = AiMasterSettingsActivity.INITIAL_VALUE;
                if (iIntValue != 0) {
                    if (iIntValue != 1) {
                        if (iIntValue == 2) {
                            DialogBuilder.show(aiMasterSettingsActivity, aiMasterSettingsActivity.getString(R.string.label_nt_setting), true, aiMasterSettingsActivity.getString(R.string.desc_nt_mail_setting), aiMasterSettingsActivity.getString(R.string.cancel), aiMasterSettingsActivity.getString(R.string.enter), new DialogClickHandler(0), new NotificationSettingsClickListener(aiMasterSettingsActivity, confirmCallback, 0));
                        } else if (iIntValue == 3) {
                            DialogBuilder.show(aiMasterSettingsActivity, aiMasterSettingsActivity.getString(R.string.label_nt_setting), true, aiMasterSettingsActivity.getString(R.string.desc_nt_mail_setting), aiMasterSettingsActivity.getString(R.string.cancel), aiMasterSettingsActivity.getString(2131887965), new DialogClickHandler(0), new NotificationSettingsClickListener(aiMasterSettingsActivity, confirmCallback, 1));
                        }
                    } else {
                        confirmCallback.apply3(Boolean.FALSE);
                    }
                } else {
                    confirmCallback.apply3(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            case 2:
                SettingsCallback settingsCallback = (SettingsCallback) this.target;
                com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity aiMasterSettingsActivity2 = (com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity) this.subscription;
                // Same code scheme as kind 1 for the admin-user setting. For code 3 the warning
                // text also has the admin_user string appended.
                int iIntValue2 = ((Integer) obj).intValue();
                int i3 = com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity.DEFAULT_VALUE;
                if (iIntValue2 != 0) {
                    if (iIntValue2 != 1) {
                        if (iIntValue2 == 2) {
                            String string = aiMasterSettingsActivity2.getString(R.string.enable_admin_user_warning);
                            DialogBuilder.show(aiMasterSettingsActivity2, aiMasterSettingsActivity2.getString(R.string.label_nt_setting), true, string, aiMasterSettingsActivity2.getString(R.string.cancel), aiMasterSettingsActivity2.getString(R.string.enter), new DialogClickHandler(1), new AdminUserClickListener(aiMasterSettingsActivity2, settingsCallback, 0));
                        } else if (iIntValue2 == 3) {
                            String string3 = aiMasterSettingsActivity2.getString(R.string.enable_admin_user_warning) + aiMasterSettingsActivity2.getString(R.string.admin_user);
                            DialogBuilder.show(aiMasterSettingsActivity2, aiMasterSettingsActivity2.getString(R.string.label_nt_setting), true, string3, aiMasterSettingsActivity2.getString(R.string.cancel), aiMasterSettingsActivity2.getString(2131887965), new DialogClickHandler(1), new AdminUserClickListener(aiMasterSettingsActivity2, settingsCallback, 1));
                        }
                    } else {
                        settingsCallback.apply3(Boolean.FALSE);
                    }
                } else {
                    settingsCallback.apply3(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            case 3:
                String str = (String) this.target;
                UiUpdateContinuation uiUpdateContinuation = (UiUpdateContinuation) this.subscription;
                RetrieveBytesResponse retrieveBytesResponse = (RetrieveBytesResponse) obj;
                // The key counts as present only when it maps to a non-null entry. The callback
                // gets true in that case and false otherwise.
                if (Collections.unmodifiableMap(retrieveBytesResponse.getBlockstoreDataMap()).get(str) != null) {
                    i = 1;
                }
                uiUpdateContinuation.apply3(i != 0);
                return UnitValue.INSTANCE;
            case 4:
                String str2 = (String) this.target;
                ServerInfoCallback callback = (ServerInfoCallback) this.subscription;
                RetrieveBytesResponse retrieveBytesResponse2 = (RetrieveBytesResponse) obj;
                // Kind 4 reads the entry stored under str2. A missing entry reports null to the
                // callback instead of failing.
                RetrieveBytesResponse.BlockstoreData blockstoreData = (RetrieveBytesResponse.BlockstoreData) Collections.unmodifiableMap(retrieveBytesResponse2.getBlockstoreDataMap()).get(str2);
                if (blockstoreData != null) {
                    byte[] bytes = blockstoreData.getBytes();
                    Charset charset = CharsetHolder.DEFAULT;
                    String str3 = new String(bytes, charset);
                    // The stored bytes are JSON for ExchangeData, which holds the login entity
                    // together with the Base64 key and IV.
                    ExchangeData exchangeData = (ExchangeData) new com.google.gson.Gson().fromJson(str3, ExchangeData.class);
                    NasLoginInfoEntity nasLoginInfoEntity = exchangeData.loginInfo;
                    // The stored password is AES-GCM encrypted with the key and IV carried alongside it.
                    try {
                        // Base64 flag 0 is the default alphabet. The GCM tag length is 128 bits,
                        // and mode 2 is Cipher.DECRYPT_MODE.
                        byte[] bArrDecode = Base64.decode(nasLoginInfoEntity.getPassword(), 0);
                        byte[] bArrDecode2 = Base64.decode(exchangeData.aesKey, 0);
                        byte[] bArrDecode3 = Base64.decode(exchangeData.iv, 0);
                        SecretKeySpec secretKeySpec = new SecretKeySpec(bArrDecode2, "AES");
                        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, bArrDecode3);
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        cipher.init(2, secretKeySpec, gCMParameterSpec);
                        byte[] bArrDoFinal = cipher.doFinal(bArrDecode);
                        // The plaintext replaces the encrypted password on the same entity object
                        // before it is handed on.
                        nasLoginInfoEntity.setPassword(new String(bArrDoFinal, charset));
                    } catch (GeneralSecurityException e) {
                        // A bad key, IV or tag surfaces here as the original checked exception,
                        // thrown unchecked. The callback is then never called.
                        throw CallbackDispatcher.<RuntimeException>rethrow(e);
                    }
                    callback.apply3(nasLoginInfoEntity);
                } else {
                    callback.apply3(null);
                }
                return UnitValue.INSTANCE;
            case 5:
                ModuleApiClient moduleApiClient = (ModuleApiClient) this.target;
                StoreBytesData bytesData = (StoreBytesData) this.subscription;
                // Kind 5 runs only on a true result. A false result does nothing.
                if (((Boolean) obj).booleanValue()) {
                    StateTask stateTaskCreate = StateTask.create();
                    // The task declares both Block Store features it needs before execute sends
                    // it, and NotificationParams carries the client and the bytes to store.
                    stateTaskCreate.owner = new Feature[]{FeatureUtils.BLOCKSTORE_STORE_BYTES, FeatureUtils.BLOCKSTORE_CLOUD_BACKUP};
                    stateTaskCreate.callback = new NotificationParams(moduleApiClient, bytesData);
                    stateTaskCreate.state = 1645;
                    stateTaskCreate.posted = false;
                    ClickEvent clickEventB = moduleApiClient.execute(1, stateTaskCreate.build());
                    Pool2 pool2 = new Pool2(10);
                    ConfigDispatcher configDispatcher = new ConfigDispatcher(6, pool2);
                    // getClass() here only fails fast with NullPointerException if execute
                    // returned null.
                    clickEventB.getClass();
                    // The success listener runs on the shared default pool with a fresh Pool2(10).
                    // Failure goes to a separate ConfigDispatcher of kind 7.
                    clickEventB.addSuccessListener(SharedExecutors.defaultPool, configDispatcher);
                    clickEventB.addFailureListener(new ConfigDispatcher(7));
                }
                return UnitValue.INSTANCE;
            case 6:
                AutoBlackFragment autoBlackFragment = (AutoBlackFragment) this.target;
                PagingAdapter pagingAdapter = (PagingAdapter) this.subscription;
                LoadStateEvent loadStateEvent = (LoadStateEvent) obj;
                PageLoadState loadState = loadStateEvent.state;
                // Kind 6 maps the paging state to the swipe-refresh spinner and to the adapter's
                // isLoading flag. Idle and error stop the spinner, and loading starts it.
                if (loadState instanceof PageIdle) {
                    AutoBlackBinding autoBlackBinding2 = autoBlackFragment.binding;
                    // A missing view binding is treated as a programming error and throws, named
                    // mBinding.
                    if (autoBlackBinding2 == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((PostponeSwipeRefreshLayout) autoBlackBinding2.swipeRefreshLayout).setRefreshing(false);
                    AutoBlackBinding autoBlackBinding3 = autoBlackFragment.binding;
                    if (autoBlackBinding3 == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    androidx.paging.y pagingDataAdapter = autoBlackFragment.adapter;
                    ((ConstraintLayout) autoBlackBinding3.contentLayout).setVisibility((pagingDataAdapter != null ? pagingDataAdapter.a() : 0) > 0 ? 0 : 8);
                    pagingAdapter.isLoading = false;
                } else if (loadState instanceof PageLoading) {
                    AutoBlackBinding autoBlackBinding4 = autoBlackFragment.binding;
                    if (autoBlackBinding4 == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((PostponeSwipeRefreshLayout) autoBlackBinding4.swipeRefreshLayout).setRefreshing(true);
                    pagingAdapter.isLoading = true;
                } else if (!(loadState instanceof PageLoadError)) {
                    // Any state type other than the three known ones is rejected.
                    throw new NoWhenBranchMatchedException();
                }
                // Kept as a separate check after the chain, so only the error state reaches this
                // block.
                if (loadState instanceof PageLoadError) {
                    AutoBlackBinding autoBlackBinding5 = autoBlackFragment.binding;
                    if (autoBlackBinding5 == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((PostponeSwipeRefreshLayout) autoBlackBinding5.swipeRefreshLayout).setRefreshing(false);
                    pagingAdapter.isLoading = false;
                    VelvezaConnectionException error = ((PageLoadError) loadState).error;
                    // The error's code and message go to the fragment's message display.
                    autoBlackFragment.showMessage(error.getErrorCode(), error.getMessage(), null);
                }
                return UnitValue.INSTANCE;
            case 7:
                NsdDiscoveryManager nsdDiscoveryManager = (NsdDiscoveryManager) this.target;
                NsdServiceInfo nsdServiceInfo = (NsdServiceInfo) this.subscription;
                NsdServiceInfo info = (NsdServiceInfo) obj;
                // The entry removed is the originally discovered info (subscription), not the
                // resolved one passed in.
                nsdDiscoveryManager.pendingServices.remove(nsdServiceInfo);
                // A trailing dot is appended, for example "_http._tcp" becomes "_http._tcp.",
                // before the service is added.
                info.setServiceType(info.getServiceType() + ".");
                nsdDiscoveryManager.addService(info);
                return UnitValue.INSTANCE;
            case 8:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                SuspendValueHolder suspendValueHolder = (SuspendValueHolder) this.subscription;
                Signal signal = (Signal) obj;
                // Kind 8 unlinks the node and passes UnitValue to the holder, then clears both
                // references. A repeated signal therefore finds both null and does nothing.
                HashNode hashNode = runnableHolder.node;
                if (hashNode != null) {
                    hashNode.remove();
                }
                runnableHolder.node = null;
                kotlinx.coroutines.c cVar = suspendValueHolder.holder;
                if (cVar != null) {
                    cVar.Y(UnitValue.INSTANCE);
                }
                suspendValueHolder.holder = null;
                return UnitValue.INSTANCE;
            case 9:
                PathHolder pathHolder = (PathHolder) this.target;
                Owner owner = (Owner) this.subscription;
                Drawable2 drawable = (Drawable2) obj;
                // The content is drawn first, so the path is painted over it.
                drawable.drawContent();
                DrawScopeDefaults.drawPath(drawable, pathHolder, owner, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            case 10:
                PathHolder2 pathHolder2 = (PathHolder2) this.target;
                Owner owner2 = (Owner) this.subscription;
                Drawable2 drawable2 = (Drawable2) obj;
                // Same as kind 9, except the path comes from the holder's path field.
                drawable2.drawContent();
                DrawScopeDefaults.drawPath(drawable2, pathHolder2.path, owner2, 0.0f, null, 60);
                return UnitValue.INSTANCE;
            case 11:
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
                RequestInfo requestInfo = (RequestInfo) this.subscription;
                ((RequestRegistry) taggedWrapper.value).remove(requestInfo);
                return UnitValue.INSTANCE;
            case 12:
                DeferredValue deferred = (DeferredValue) this.target;
                Destination destination = (Destination) this.subscription;
                Throwable th = (Throwable) obj;
                // Kind 12 forwards a completion outcome. A null throwable means success and passes
                // the deferred's completed value on. A cancellation goes through x, and any other
                // throwable completes the destination exceptionally.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        ((kotlinx.coroutines.c) destination).x((CancellationException) th);
                    } else {
                        ((Destination2) destination).completeExceptionally(th);
                    }
                } else {
                    ((Destination2) destination).Y(deferred.completedValue());
                }
                return UnitValue.INSTANCE;
            case 13:
                androidx.concurrent.futures.b bVar = (androidx.concurrent.futures.b) this.target;
                kotlinx.coroutines.c cVar2 = (Destination2) this.subscription;
                Throwable th2 = (Throwable) obj;
                // Kind 13 routes the same three outcomes: cancellation calls b(), another failure
                // calls c with the throwable, and success calls a with the result of cVar2.J().
                if (th2 != null) {
                    if (th2 instanceof CancellationException) {
                        bVar.b();
                    } else {
                        bVar.c(th2);
                    }
                } else {
                    bVar.a(cVar2.J());
                }
                return UnitValue.INSTANCE;
            case 14:
                ScrollHolder scrollHolder = (ScrollHolder) this.target;
                androidx.compose.foundation.gestures.h hVar = (androidx.compose.foundation.gestures.h) this.subscription;
                // The packed offset holds two float bit patterns: x in the high 32 bits and y in
                // the low 32 bits.
                long j = ((OffsetHolder) obj).packedValue;
                hVar.getClass();
                long scaled = BoxedLong.scale(1.0f, j);
                Orientation orientation = hVar.G0;
                GestureValue gestureValue = androidx.compose.foundation.gestures.g.a;
                // Picks the packed y component for vertical scrolling, x otherwise.
                float delta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                androidx.compose.material3.internal.d draggableState = scrollHolder.draggableState;
                // The single-axis delta goes through the draggable state's f before it is
                // dispatched with its m.
                DeltaDispatcher.dispatch(draggableState.m, draggableState.f(delta));
                return UnitValue.INSTANCE;
            case 15:
                RemoveHolder removeHolder = (RemoveHolder) this.target;
                ItemHolder itemHolder = (ItemHolder) this.subscription;
                removeHolder.registry.remove(itemHolder);
                return UnitValue.INSTANCE;
            case 16:
                TaskHost taskHost = (TaskHost) this.target;
                BaseFragment baseFragment = (BaseFragment) this.subscription;
                ApiResult apiResult = (ApiResult) obj;
                // Kind 16 reacts only to failures. Any other ApiResult is ignored.
                if (apiResult instanceof Failure) {
                    LoadingDialog alertDialog;
                    LoadingDialog alertDialog2 = (LoadingDialog) taskHost.dialog;
                    // The loading dialog is dismissed only if it exists and is still showing.
                    if (alertDialog2 != null && alertDialog2.isShowing()) {
                        i = 1;
                    }
                    if (i != 0) {
                        alertDialog = alertDialog2;
                    } else {
                        alertDialog = null;
                    }
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    int i4 = ((Failure) apiResult).code;
                    // Code 9300 gets its own dialog with confirm and go-to-setting buttons. It
                    // appears only when the host's fragment and the activity from its r() are both
                    // non-null.
                    if (i4 == 9300) {
                        BaseFragment baseFragment2 = (BaseFragment) taskHost.fragment;
                        if (baseFragment2 != null) {
                            FragmentActivity fragmentActivityR = baseFragment2.r();
                            if (fragmentActivityR != null) {
                                DialogBuilder.show(fragmentActivityR, fragmentActivityR.getString(R.string.label_nt_setting), true, fragmentActivityR.getString(R.string.api_status_error_outdated_operation), fragmentActivityR.getString(R.string.confirm), fragmentActivityR.getString(R.string.go_to_setting), new TaskClickListener(taskHost, 0), new TaskClickListener(taskHost, 1));
                            }
                        }
                    } else {
                        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
                        // Every other failure code goes to the shared error reporter with a
                        // TaskAction of kind 2 as its follow-up.
                        ErrorReporter.report(baseFragment.r(), i4, new TaskAction(taskHost, 2), 4);
                    }
                }
                return UnitValue.INSTANCE;
            case 17:
                ResultSink resultSink2 = (ResultSink) this.target;
                ((ResultSinkImpl) resultSink2).remove((UiEvent) this.subscription);
                return UnitValue.INSTANCE;
            case 18:
                FontProvider fontProvider = (FontProvider) this.target;
                FontRequest fontRequest = (FontRequest) this.subscription;
                // Both getClass() calls fail fast with NullPointerException if either loader is
                // null.
                fontProvider.resourceLoader.getClass();
                fontProvider.typefaceLoader.getClass();
                FontFamilies fontFamilies = fontRequest.fontFamily;
                int fontStyle = fontRequest.fontStyle;
                FontWeightValue fontWeight = fontRequest.fontWeight;
                Object result = null;
                // A null or default family resolves by weight and style alone. A named family
                // resolves by its key. An already loaded family returns its typeface unchanged and
                // ignores weight and style.
                if (fontFamilies == null || (fontFamilies instanceof DefaultFontFamily)) {
                    result = new Success(TypefaceFactory.create(null, fontWeight, fontStyle));
                } else if (fontFamilies instanceof NamedValue) {
                    result = new Success(TypefaceFactory.create(((NamedValue) fontFamilies).key, fontWeight, fontStyle));
                } else if (fontFamilies instanceof LoadedFontFamily) {
                    result = new Success((Typeface) ((LoadedFontFamily) fontFamilies).typeface.value);
                }
                // Any other family type leaves result null and is rejected.
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            case 19:
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) this.target;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) this.subscription;
                // Kind 19 cancels the runnable if it is still queued on the handler.
                handlerDispatcher.handler.removeCallbacks(dispatchRunnable);
                return UnitValue.INSTANCE;
            case 20:
                Dispatcher2 dispatcher2 = (Dispatcher2) this.target;
                final String str4 = (String) this.subscription;
                final Caller caller = (Caller) obj;
                dispatcher2.getClass();
                // The string is stored under Dispatcher2.KEY before write runs with the same
                // caller and string.
                caller.putString(Dispatcher2.KEY, str4);
                dispatcher2.write(caller, str4);
                return null;
            case 21:
                ComposeCacheHolder composeCacheHolder = (ComposeCacheHolder) this.target;
                // Kind 21 registers the subscription in the holder's entries and returns a
                // DisposeAction built from the same holder and entry.
                composeCacheHolder.entries.add(this.subscription);
                return new DisposeAction(2, composeCacheHolder, this.subscription);
            case 22:
                ValueStore valueStore = (ValueStore) this.target;
                CacheCleaner cacheCleaner = (CacheCleaner) this.subscription;
                Map map = (Map) obj;
                return new ComposeCacheHolder(valueStore, map, cacheCleaner);
            case 23:
                List list = (List) this.target;
                Measure2 measure2 = (Measure2) this.subscription;
                LayoutPlaceable placeable = (LayoutPlaceable) obj;
                // A null placement list places nothing.
                ArrayList placements = TextLayoutUtils.placements(list, measure2.relation);
                if (placements != null) {
                    int size = placements.size();
                    while (i < size) {
                        Pair pair = (Pair) placements.get(i);
                        PlaceableLayout layout = (PlaceableLayout) pair.a();
                        ValueSupplier supplier = (ValueSupplier) pair.b();
                        // Each layout is placed at its supplier's packed offset, or at 0L when it
                        // has no supplier.
                        LayoutPlaceable.placeAtPosition(placeable, layout, supplier != null ? ((Offset2) supplier.get()).packed : 0L);
                        i++;
                    }
                }
                return UnitValue.INSTANCE;
            case 24:
                LoginInfoDaoImpl loginInfoDao = (LoginInfoDaoImpl) this.target;
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) this.subscription;
                DbConnection connection = (DbConnection) obj;
                // Kind 24 returns the adapter's insert result, unlike the default branch, which
                // discards it.
                return loginInfoDao.loginInfoAdapter.insert(connection, loginInfoEntity);
            case 25:
                String str5 = (String) this.target;
                ValueSupplier supplier2 = (ValueSupplier) this.subscription;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PropertyRef[] properties = androidx.compose.ui.semantics.f.a_2;
                androidx.compose.ui.semantics.g key = androidx.compose.ui.semantics.d.t;
                PropertyRef property = androidx.compose.ui.semantics.f.a_2[11];
                // Kind 25 sets a float property to 1.0F and the text str5 through f.b, then
                // attaches an accessibility action that wraps supplier2.
                receiver.set(key, 1.0F);
                androidx.compose.ui.semantics.f.b(receiver, str5);
                ClickAction clickAction = new ClickAction(1, supplier2);
                receiver.set(androidx.compose.ui.semantics.a.b, new AccessibilityActionValue(null, clickAction));
                return UnitValue.INSTANCE;
            case 26:
                androidx.compose.material3.l sheetState = (androidx.compose.material3.l) this.target;
                androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) this.subscription;
                LayerScope layerScope = (LayerScope) obj;
                float offset = sheetState.c.e();
                // The low 32 bits of the layer size hold the height as float bits.
                float height = Float.intBitsToFloat((int) (layerScope.size & 0xffffffffL));
                // NaN values and a zero height are skipped, so the division below never divides by
                // zero.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    float floatValue = ((Number) animatable.d()).floatValue();
                    layerScope.setScaleX(androidx.compose.material3.j.e(layerScope, floatValue));
                    layerScope.setScaleY(androidx.compose.material3.j.f(layerScope, floatValue));
                    // The origin stays centred horizontally. Vertically it is (offset + height) /
                    // height, for example offset -100 and height 400 give 0.75.
                    layerScope.setTransformOrigin(TransformOrigins.pack(0.5F, (offset + height) / height));
                }
                return UnitValue.INSTANCE;
            case 27:
                File file = (File) this.target;
                EventChannel channel = (EventChannel) this.subscription;
                // Kind 27 signals the channel only when the reported name equals the file's name.
                // Other names are ignored.
                if (Checks.areEqual((String) obj, file.getName())) {
                    kotlinx.coroutines.channels.b.g(channel, UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 28:
                MyArchiveDetailActivity archiveActivity = (MyArchiveDetailActivity) this.target;
                ArchiveNameBinding archiveBinding = (ArchiveNameBinding) this.subscription;
                String password = (String) obj;
                int i5 = MyArchiveDetailActivity.STATE_FLAG;
                // The progress indicator is shown before the unlock request starts.
                archiveActivity.showProgress(archiveActivity.getString(R.string.loading));
                // String.valueOf turns a null text into "null" instead of throwing.
                archiveActivity.getViewModel().unlock(String.valueOf(archiveBinding.nameEdit.getText()), password);
                return UnitValue.INSTANCE;
            default:
                NasInfoDaoImpl nasInfoDao = (NasInfoDaoImpl) this.target;
                NasInfoEntity nasInfoEntity = (NasInfoEntity) this.subscription;
                DbConnection connection2 = (DbConnection) obj;
                nasInfoDao.nasInfoAdapter.insert(connection2, nasInfoEntity);
                return UnitValue.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original checked exception propagates as
        // is. The RuntimeException return type lets callers write throw rethrow(e), so the call
        // site reads as a throw.
        throw (T) thrown;
    }
}
