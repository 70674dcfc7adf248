/*
 * Immutable holder for three camera settings (a device state callback, a session listener and a
 * retry config), with value-based equals, hashCode and toString.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import kotlin.jvm.internal.Intrinsics;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback stateCallback;
    public final DatabaseOpener sessionListener;
    public final CameraRetryConfig retryTimeoutNs;

    public CameraInteropConfig(CameraDevice.StateCallback stateCallback, DatabaseOpener sessionListener, CameraRetryConfig retryTimeoutNs) {
        this.stateCallback = stateCallback;
        this.sessionListener = sessionListener;
        this.retryTimeoutNs = retryTimeoutNs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraInteropConfig)) return false;
        CameraInteropConfig that = (CameraInteropConfig) other;
        // Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals.
        if (!Intrinsics.areEqual(this.stateCallback, that.stateCallback)) return false;
        if (!Intrinsics.areEqual(this.sessionListener, that.sessionListener)) return false;
        if (!Intrinsics.areEqual(this.retryTimeoutNs, that.retryTimeoutNs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash follows the 31-multiplier pattern. With all fields null the result is 0.
        // retryTimeoutNs contributes the hash of its timeoutNs long, not the object's own
        // hashCode.
        int result = (stateCallback == null ? 0 : stateCallback.hashCode()) * 31;
        result = (result + (sessionListener == null ? 0 : sessionListener.hashCode())) * 31;
        return result + (retryTimeoutNs != null ? Long.hashCode(retryTimeoutNs.timeoutNs) : 0);
    }

    @Override
    public final String toString() {
        // Labels use the longer names cameraDeviceStateCallback, cameraCaptureSessionListener and
        // cameraOpenRetryMaxTimeoutNs instead of the field names.
        return "CameraInteropConfig(cameraDeviceStateCallback=" + stateCallback +
               ", cameraCaptureSessionListener=" + sessionListener +
               ", cameraOpenRetryMaxTimeoutNs=" + retryTimeoutNs + ")";
    }
}
