/*
 * Nearly every call passes unchanged to the delegate. The exceptions are camera info and
 * capture-request queries, which return the overriding info object, and getSessionState, which
 * returns a wrapper. Construction reads the delegate's session state, initializes the overriding
 * info's stream mode, and then builds that wrapper once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A {@link CameraInfoItem} that forwards its calls to an inner {@link CameraInfoItem},
 * but answers camera info queries with the provided {@link OverriddenCameraInfo}
 * and wraps the inner session state.
 */
public final class ForwardingCameraControl implements CameraInfoItem {
    public final CameraInfoItem delegate;
    public final OverriddenCameraInfo cameraInfo;
    /**
     * Wraps the session state the delegate returned during construction; getSessionState hands out
     * this same wrapper every time.
     */
    public final ForwardingSessionState zoomState;

    public ForwardingCameraControl(CameraInfoItem delegate, OverriddenCameraInfo cameraInfo) {
        this.delegate = delegate;
        this.cameraInfo = cameraInfo;
        StreamMode streamMode;
        streamMode = cameraInfo.streamMode;
        SessionState sessionState = delegate.getSessionState();
        // Constructing this class therefore also initializes cameraInfo.streamMode, as a side
        // effect on the object passed in.
        streamMode.initialize();
        zoomState = new ForwardingSessionState(sessionState);
    }

    @Override
    public final ListenerRegistry2 getConfig() {
        return delegate.getConfig();
    }

    @Override
    public final TaskHandle getCameraInfo() {
        // Returns the same overriding object that createCaptureRequest returns, seen through a
        // different interface.
        return cameraInfo;
    }

    @Override
    public final boolean isIdle() {
        return delegate.isIdle();
    }

    /**
     * Use-case lifecycle notifications all go straight to the delegate, with no local bookkeeping.
     */
    @Override
    public final void onUseCaseActive(androidx.camera.core.f useCase) {
        delegate.onUseCaseActive(useCase);
    }

    @Override
    public final void onUseCaseInactive(androidx.camera.core.f useCase) {
        delegate.onUseCaseInactive(useCase);
    }

    @Override
    public final void onUseCaseUpdated(androidx.camera.core.f useCase) {
        delegate.onUseCaseUpdated(useCase);
    }

    @Override
    public final SessionState getSessionState() {
        return zoomState;
    }

    @Override
    public final StreamMode getStreamMode() {
        // Stream mode is read from and set on the delegate, not on the overriding info's
        // streamMode.
        return delegate.getStreamMode();
    }

    @Override
    public final void onUseCaseReset(androidx.camera.core.f useCase) {
        delegate.onUseCaseReset(useCase);
    }

    @Override
    public final void setStreamMode(StreamMode streamMode) {
        delegate.setStreamMode(streamMode);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public final boolean isActive() {
        return delegate.isActive();
    }

    @Override
    public final void addSurfaces(Collection surfaces) {
        delegate.addSurfaces(surfaces);
    }

    @Override
    public final void removeSurfaces(ArrayList surfaces) {
        delegate.removeSurfaces(surfaces);
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public final void setPaused(boolean paused) {
        delegate.setPaused(paused);
    }

    @Override
    public final TaskQueue createCaptureRequest() {
        return cameraInfo;
    }

    @Override
    public final ReleaseFuture release() {
        return delegate.release();
    }
}
