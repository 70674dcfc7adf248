/*
 * Base class that wraps another TaskQueue and answers each call here by forwarding it to that
 * wrapped object, returning the result unchanged. The final methods always forward. getLensFacing,
 * hasFlashUnit, getImplementationType, getImplementation, getRotationDegrees and
 * isStabilizationSupported can be overridden, so a subclass can change just those answers while
 * the rest still come from the delegate. Callbacks registered through addCallback or
 * setSessionCallback are held by the delegate, not by the wrapper.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class DelegatingCameraInfo implements TaskQueue {
    /**
     * The delegate is not checked for null; a null delegate fails with NullPointerException on the
     * first forwarded call.
     */
    public final TaskQueue mDelegate;

    public DelegatingCameraInfo(TaskQueue cameraInfo) {
        this.mDelegate = cameraInfo;
    }

    @Override
    public final Set getSupportedRanges() {
        return this.mDelegate.getSupportedRanges();
    }

    @Override
    public final StateStream getCameraState() {
        return this.mDelegate.getCameraState();
    }

    @Override
    public int getLensFacing() {
        return this.mDelegate.getLensFacing();
    }

    @Override
    public boolean hasFlashUnit() {
        return this.mDelegate.hasFlashUnit();
    }

    @Override
    public String getImplementationType() {
        return this.mDelegate.getImplementationType();
    }

    @Override
    public TaskQueue getImplementation() {
        // Returns the delegate's implementation, not this wrapper, unless a subclass overrides the
        // method.
        return this.mDelegate.getImplementation();
    }

    @Override
    public final Rect getSensorRect() {
        return this.mDelegate.getSensorRect();
    }

    @Override
    public final void applyBinding(ChartBinding binding) {
        this.mDelegate.applyBinding(binding);
    }

    @Override
    public final int getSensorRotation() {
        return this.mDelegate.getSensorRotation();
    }

    @Override
    public final String getCameraId() {
        return this.mDelegate.getCameraId();
    }

    @Override
    public int getRotationDegrees(int i) {
        // The requested rotation is passed through untouched; any adjustment has to come from a
        // subclass override.
        return this.mDelegate.getRotationDegrees(i);
    }

    @Override
    public final Object getCameraCharacteristics() {
        return this.mDelegate.getCameraCharacteristics();
    }

    @Override
    public final void addCallback(Executor executor, CompleterCallback callback) {
        this.mDelegate.addCallback(executor, callback);
    }

    @Override
    public final UseCaseList getUseCases() {
        return this.mDelegate.getUseCases();
    }

    @Override
    public final List getSupportedResolutions(int i) {
        return this.mDelegate.getSupportedResolutions(i);
    }

    @Override
    public final Set getPhysicalInfos() {
        return this.mDelegate.getPhysicalInfos();
    }

    @Override
    public final Set getSupportedFpsRanges() {
        return this.mDelegate.getSupportedFpsRanges();
    }

    @Override
    public boolean isStabilizationSupported() {
        return this.mDelegate.isStabilizationSupported();
    }

    @Override
    public final void setSessionCallback(SessionCallback callback) {
        this.mDelegate.setSessionCallback(callback);
    }
}
