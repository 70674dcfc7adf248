/*
 * Holds the scanner screen's state as a LiveData scan state, a shared flow of effects, a camera
 * state flow and a first-scan flag read from a preferences data store, each exposed through a
 * read-only view. Construction puts the repository behind a delegating holder and clears its
 * camera session, scanning flag and result, so every view model starts from an idle repository.
 * Effects and permission results are handled in coroutines in the view model scope. releaseCamera
 * clears the flags again and releases any open camera controller.
 */
package com.velveza.libraryasustorqrscanner;

import android.app.Application;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.d0;
import kotlinx.coroutines.flow.z;

import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;

import unnamed.AppViewModel;
import unnamed.CameraSession;
import unnamed.CollectorAdapter;
import unnamed.CoroutineBuilders;
import unnamed.DelegatingHandler;
import unnamed.AnyThreadLiveData;
import unnamed.FieldInitializer;
import unnamed.InitialStatus;
import unnamed.Lazy;
import unnamed.NamedKey;
import unnamed.PagingFlow;
import unnamed.PermissionStatus;
import unnamed.ScannerEffect;
import unnamed.ScannerPreferences;
import unnamed.ScannerState;
import unnamed.SharedFlowFactory;
import unnamed.SharingPolicy;
import unnamed.StateFlowFactory;
import unnamed.StateFlowView;
import unnamed.ViewModelCoroutineScopeKt;

public final class QrScannerViewModel extends AppViewModel {

    public static final NamedKey FIRST_SCAN_KEY = new NamedKey("isFirstScanned");
    public final DelegatingHandler repositoryHolder;

    public final AnyThreadLiveData scanState = new AnyThreadLiveData();
    /**
     * This is the same object as scanState, so values set on scanState are seen by anyone
     * observing the view.
     */
    public final AnyThreadLiveData scanStateView;

    public final z effectEvents;
    public final PagingFlow effectSource;

    public ScannerState cameraState;
    public final d0 cameraStateFlow;
    public final StateFlowView cameraStateView;

    public final Lazy uiState = kotlin.a.a(new FieldInitializer(22));
    public final StateFlowView firstScanned;

    public QrScannerViewModel(Application application, QRScannerRepoImpl repo) {
        super(application);
        this.scanStateView = this.scanState;
        this.repositoryHolder = new DelegatingHandler(repo);
        this.effectEvents = SharedFlowFactory.create(0,7);
        // Collectors read effects through this wrapper instead of the writable shared flow.
        this.effectSource = new PagingFlow(this.effectEvents);
        // The initial state object is copied into the flow; reassigning cameraState later does not
        // change the flow unless it is also emitted there.
        this.cameraState = new ScannerState(false, InitialStatus.INSTANCE);
        this.cameraStateFlow = StateFlowFactory.create(this.cameraState);
        this.cameraStateView = new StateFlowView(this.cameraStateFlow);
        // The first-scan flag comes from the application's scanner preferences data store and is
        // combined with the view model scope, a sharing policy and Boolean.TRUE.
        this.firstScanned = d.p(
                new CollectorAdapter(ScannerPreferences.dataStoreDelegate.getValue(application, ScannerPreferences.delegatedProperties[0]).delegate.getData(), 2),
                ViewModelCoroutineScopeKt.getViewModelScope(this),
                SharingPolicy.create(2),
                Boolean.TRUE);

        // Reset the repository's scanning state
        repo.cameraSession = null;
        repo.scanning = false;
        repo.result = null;
    }

    public final void dispatchEffect(ScannerEffect effect) {
        // Returns at once; the effect is handled in a coroutine in the view model scope, which is
        // cancelled along with the view model.
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), null, null, new QrScannerViewModel$dispatchEffect$1(effect, this, null), 3);
    }

    public final void onCameraPermission(PermissionStatus status) {
        // The permission result is processed asynchronously in the same scope, so the caller does
        // not wait for the camera state to change.
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), null, null, new QrScannerViewModel$onCameraPermission$1(this, status, null), 3);
    }

    public final void releaseCamera() {
        QRScannerRepoImpl repo = (QRScannerRepoImpl) this.repositoryHolder.target;
        // The flags are cleared even when no session exists; the null check covers a release that
        // happens before any camera session was opened.
        repo.scanning = false;
        repo.result = null;
        CameraSession session = repo.cameraSession;
        if (session != null) {
            session.controller.release();
        }
    }
}
