/*
 * A single Runnable type that runs one of many deferred tasks, chosen by kind, on the object given
 * at construction. Each kind casts target to the type it expects, so a kind paired with the wrong
 * target throws ClassCastException. Most branches forward to one method of the target, such as
 * releasing EGL or video resources, scrolling a screen, wiring tabs to a pager, or posting
 * lifecycle events. Longer branches load emoji font metadata for a callback, fill a login entity
 * from network service discovery, and poll relay status, posting the monitor's stored task again
 * after 180000 ms.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.material.ripple.RippleHostView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.adm.appcentral.FullScreenActivity;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.login.LoginContainerActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.webrtc.EglBase;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFrame;

public final class TaskRunnable5 implements Runnable {
    /**
     * Kinds 0 to 28 each have a branch; any other value runs the default branch, which calls
     * notifyChanged on a ScheduleListener.
     */
    public final int kind;
    /**
     * Its type depends on kind; the private helpers cast it the same way as their own branches do.
     */
    public final Object target;

    public TaskRunnable5(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Clears the pending flag under the resource lock. If no references remain and the resource is
     * not closed, the delegate is released and the release is announced; otherwise nothing is
     * released here.
     */
    private final void clearPending() {
        RefCountedResource resource = (RefCountedResource) this.target;
        synchronized (resource.lock) {
            resource.pending = false;
            if (resource.refCount == 0 && !resource.closed) {
                resource.delegate.release();
                resource.notifyReleased();
            }
        }
    }

    /**
     * Clears the posted image and, if an image was cached meanwhile, analyzes it now. The cache
     * slot is nulled before analyze so the same image is not handed over twice, and analysis runs
     * while the lock is held.
     */
    private final void dispatchPendingCallback() {
        NonBlockingImageAnalyzer analyzer = (NonBlockingImageAnalyzer) this.target;
        synchronized (analyzer.lock) {
            analyzer.postedImage = null;
            PendingImage cachedImage = analyzer.cachedImage;
            if (cachedImage != null) {
                analyzer.cachedImage = null;
                analyzer.analyze(cachedImage);
            }
        }
    }

    /**
     * Does nothing unless owner is set. Otherwise it refreshes the holder and then releases
     * registry entries for the keys in selection, or for every key when selection is null.
     */
    private final void flushRequests() {
        ActivityAiMasterSettingsBinding holder = (ActivityAiMasterSettingsBinding) this.target;
        if (((androidx.camera.core.b) holder.owner) != null) {
            holder.refresh();
            CameraLifecycleRegistry registry = (CameraLifecycleRegistry) holder.content;
            Intrinsics.checkNotNull(registry);
            Set componentNamesMatching = (HashSet) holder.selection;
            synchronized (registry.lock) {
                // A null selection means all entries; the key set is read under the registry lock.
                if (componentNamesMatching == null) {
                    componentNamesMatching = registry.entries.keySet();
                }
                Iterator it = componentNamesMatching.iterator();
                while (it.hasNext()) {
                    EntryKey next = (EntryKey) it.next();
                    // Keys that are not in the registry are skipped instead of being released as
                    // null.
                    if (registry.entries.containsKey(next)) {
                        registry.release((RegistryEntry) registry.entries.get(next));
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) this.target);
                return;
            case 1:
                EglRenderer.f((EglRenderer) this.target);
                return;
            case 2:
                ((EglBase.EglConnection) this.target).release();
                return;
            case 3:
                ((EzConnectActivity) this.target).showPasswordDialog();
                return;
            case 4:
                FirmwareUpdateActivity firmwareUpdateActivity = (FirmwareUpdateActivity) this.target;
                FirmwareUpdateBinding firmwareUpdateBinding = firmwareUpdateActivity.binding;
                // Scrolls smoothly to the top of the root layout; the binding must already be set,
                // or an uninitialized-property exception is thrown.
                if (firmwareUpdateBinding != null) {
                    ((ScrollView) firmwareUpdateBinding.labelFourteen).smoothScrollTo(0, ((LinearLayout) firmwareUpdateBinding.rootLayout).getTop());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 5:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    // With no callback registered, the load is skipped entirely.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontRequestEntry fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero code, for example 1, becomes a RuntimeException, which the catch
                    // below passes to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    FontTable fontTable;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        CurveSegment curveSegment = loader.fontHelper;
                        Context context = loader.context;
                        curveSegment.getClass();
                        // Both a typeface and a memory-mapped copy of the font file are needed;
                        // the metadata is read from the mapped buffer.
                        Typeface typeface = TypefaceBuilder.create(context, new FontRequestEntry[]{fontInfo}, 0);
                        MappedByteBuffer buffer = FontFileMapper.map(loader.context, fontInfo.uri);
                        // A null buffer or typeface fails the load through the same failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            // The inner trace section always ends before the outer one because of
                            // the nested finally blocks, even when reading the metadata throws.
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            MetadataList metadataList = MetadataReader.read(buffer);
                            fontTable = new FontTable(typeface, metadataList);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock and null-checked, so a result for
                    // a cleared callback is dropped.
                    synchronized (loader.lock) {
                        ResultCallback6 resultCallback6 = loader.callback;
                        if (resultCallback6 != null) {
                            resultCallback6.onLoaded(fontTable);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        ResultCallback6 resultCallback62 = loader.callback;
                        if (resultCallback62 != null) {
                            resultCallback62.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 6:
                BaseFragment baseFragment = (BaseFragment) this.target;
                ChildFragmentManager childManager = baseFragment.childManager;
                Bundle savedState = baseFragment.savedState;
                // The saved child state is restored once and then cleared, so a later run cannot
                // restore it again.
                childManager.store.restoreState(savedState);
                baseFragment.savedState = null;
                return;
            case 7:
                Iterator it = ((androidx.fragment.app.c) this.target).n.iterator();
                // Any element in the collection makes the task throw; an empty collection is a
                // no-op.
                if (it.hasNext()) {
                    throw ViewModelProviderHelper.unexpectedElement(it);
                }
                return;
            case 8:
                ((FullScreenActivity) this.target).enterFullScreen();
                return;
            case 9:
                clearPending();
                return;
            case 10:
                ((GroupMembersFragment) this.target).updateMenuIcon();
                return;
            case 11:
                dispatchPendingCallback();
                return;
            case 12:
                ((VideoFrame.I420Buffer) this.target).release();
                return;
            case 13:
                flushRequests();
                return;
            case 14:
                LogActivity logActivity = (LogActivity) this.target;
                TabLayout logTabLayout = logActivity.tabLayout;
                ViewPager2 logViewPager = logActivity.viewPager;
                TabMediator logTabMediator = new TabMediator(logTabLayout, logViewPager, new ConfigurableDispatcher(28));
                // The mediator attaches only if it is not already active and the pager has an
                // adapter; without an adapter no tabs are wired.
                if (!logTabMediator.active && logViewPager.getAdapter() != null) {
                    logTabMediator.attach();
                }
                return;
            case 15:
                LoginContainerActivity loginContainerActivity = (LoginContainerActivity) this.target;
                loginContainerActivity.getLoginViewModel();
                // Only the first discovered service is used; an empty result gives no entity, and
                // the branch returns without changes.
                ArrayList list = NsdDiscoveryManager.logger.getScanner().discover("_VELVEZA_ADM._tcp.");
                AutoScanInfo scanInfo = !list.isEmpty() ? DeviceTypes.toAutoScanInfo((NsdServiceInfo) ListUtils.first(list)) : null;
                // The entity starts with default values and is filled from the scan info below.
                NasLoginInfoEntity nasLoginInfoEntity = scanInfo != null ? new NasLoginInfoEntity(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 536870911, null) : null;
                if (nasLoginInfoEntity != null) {
                    nasLoginInfoEntity.setHost(scanInfo.getHost());
                    // The cloud id is set to the host value as well.
                    nasLoginInfoEntity.setCloudId(scanInfo.getHost());
                    nasLoginInfoEntity.setServerName(scanInfo.getServiceName());
                    nasLoginInfoEntity.setPortHttp(scanInfo.getHttpPort());
                    nasLoginInfoEntity.setPortHttps(scanInfo.getHttpsPort());
                    nasLoginInfoEntity.setUseHttps(scanInfo.isHttpsEnabled());
                    nasLoginInfoEntity.setSerial(scanInfo.getSerialNumber());
                    nasLoginInfoEntity.setHostId(scanInfo.getHostId());
                    // The HTTPS port is preferred when HTTPS is enabled, otherwise the HTTP port;
                    // if the chosen one is empty, getPort() is used. With HTTPS enabled and an
                    // empty HTTPS port, the result is getPort().
                    String httpsPort = scanInfo.isHttpsEnabled() ? scanInfo.getHttpsPort() : scanInfo.getHttpPort();
                    nasLoginInfoEntity.setPort(Intrinsics.areEqual(httpsPort, "") ? scanInfo.getPort() : httpsPort);
                }
                if (nasLoginInfoEntity != null) {
                    DatabaseOpener databaseOpener = loginContainerActivity.viewBinding;
                    if (databaseOpener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    } else if (!((LoginView) databaseOpener.loginView).validateInputs()) {
                        loginContainerActivity.getLoginViewModel().pendingEntity = nasLoginInfoEntity;
                        DatabaseOpener databaseOpener2 = loginContainerActivity.viewBinding;
                        if (databaseOpener2 != null) {
                            ((LoginView) databaseOpener2.loginView).bindEntity(nasLoginInfoEntity);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                SyncUriObserver syncUriObserver = (SyncUriObserver) this.target;
                Context context2 = syncUriObserver.context;
                // Without a context nothing is scheduled.
                if (context2 != null) {
                    SyncTag.getInstance().schedule(context2, new TaskDispatcher2(11, context2, syncUriObserver));
                }
                return;
            case 17:
                TabMediator relayMonitor = (TabMediator) this.target;
                LoginListenerNotifier loginListenerNotifier = (LoginListenerNotifier) relayMonitor.listener;
                LoginInfo loginInfo = (NasLoginInfoEntity) relayMonitor.loginInfo;
                String p2pSid;
                LoginInfo loginInfo2;
                String ipUrl;
                // Relay is treated as active when the login info has a non-empty p2p session id
                // and its ip URL starts with the fixed relay prefix.
                if (loginInfo != null && (p2pSid = loginInfo.getP2pSid()) != null && !p2pSid.equals("")
                        && (loginInfo2 = (NasLoginInfoEntity) relayMonitor.loginInfo) != null && (ipUrl = loginInfo2.getIpUrl()) != null
                        && StringMatchers.startsWith(ipUrl, "https://relay-jp.relay-service.example/", false)) {
                    // Listeners are notified only when the state changes, so repeated polls in the
                    // same state stay silent.
                    if (!relayMonitor.active) {
                        relayMonitor.active = true;
                        loginListenerNotifier.notifyListeners();
                    }
                } else if (relayMonitor.active) {
                    relayMonitor.active = false;
                    loginListenerNotifier.notifyListeners();
                }
                // The monitor's stored task is posted again every 180000 ms (3 minutes); a null
                // handler ends the chain from here.
                Handler handler = (Handler) relayMonitor.handler;
                if (handler != null) {
                    handler.postDelayed((TaskRunnable5) relayMonitor.task, 180000L);
                }
                return;
            case 18:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 19:
                MonitorActivity monitorActivity = (MonitorActivity) this.target;
                TabLayout monitorTabLayout = monitorActivity.tabLayout;
                ViewPager2 monitorViewPager = monitorActivity.viewPager;
                TabMediator monitorTabMediator = new TabMediator(monitorTabLayout, monitorViewPager, new DispatchCallback(25, monitorActivity));
                if (!monitorTabMediator.active && monitorViewPager.getAdapter() != null) {
                    monitorTabMediator.attach();
                }
                return;
            case 20:
                NetworkMonitorFragment networkMonitorFragment = (NetworkMonitorFragment) this.target;
                // The delegate is created on first use and refreshed on every run.
                if (networkMonitorFragment.delegate == null) {
                    networkMonitorFragment.createDelegate();
                }
                networkMonitorFragment.delegate.refresh();
                return;
            case 21:
                OneTouchBackupSettingsActivity oneTouchBackupSettingsActivity = (OneTouchBackupSettingsActivity) this.target;
                OneTouchBackupBinding2 oneTouchBackupBinding2 = oneTouchBackupSettingsActivity.binding;
                // Scrolls to the content layout's y position, which is cut from float to int.
                if (oneTouchBackupBinding2 != null) {
                    ((ScrollView) oneTouchBackupBinding2.scrollView).scrollTo(0, (int) ((ConstraintLayout) oneTouchBackupBinding2.contentLayout).getY());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 22:
                OnlineUserActivity onlineUserActivity = (OnlineUserActivity) this.target;
                OnlineUserBinding onlineUserBinding = onlineUserActivity.binding;
                if (onlineUserBinding != null) {
                    TabLayout onlineTabLayout = onlineUserBinding.tabLayout;
                    ViewPager2 onlineViewPager = onlineUserBinding.viewPager;
                    TabMediator onlineTabMediator = new TabMediator(onlineTabLayout, onlineViewPager, new MultiCallback2(6, onlineUserActivity));
                    if (!onlineTabMediator.active && onlineViewPager.getAdapter() != null) {
                        onlineTabMediator.attach();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 23:
                PostponeSwipeRefreshLayout.runPostponedRefresh((PostponeSwipeRefreshLayout) this.target);
                return;
            case 24:
                ((androidx.camera.core.c) this.target).r();
                return;
            case 25:
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleStateHolder stateHolder = tracker.registry;
                // ON_PAUSE is sent when nothing is resumed. ON_STOP follows only when nothing is
                // started and a pause was sent, so resumed 0 with started 1 sends only ON_PAUSE.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    stateHolder.handleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Depending on pauseSent keeps ON_STOP from being sent before ON_PAUSE.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    stateHolder.handleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            case 26:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 27:
                ScheduleActivity scheduleActivity = ((SchedulePickerListener) this.target).activity;
                // Scrolls smoothly to the top of the off-peak row.
                scheduleActivity.scrollView.smoothScrollTo(0, scheduleActivity.offPeakRowLayout.getTop());
                return;
            case 28:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                return;
            default:
                ((ScheduleListener) this.target).notifyChanged();
                return;
        }
    }
}
