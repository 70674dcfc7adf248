/*
 * Wraps a constrained high-speed camera capture session in the shared BaseSession behavior and
 * keeps the typed session so callers can get it back. The constructor checks that the device,
 * error listener and handler are non-null before passing everything to BaseSession. unwrapAs
 * returns the stored session when asked for CameraConstrainedHighSpeedCaptureSession and defers
 * every other class to the base implementation.
 */
package unnamed;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class ConstrainedHighSpeedSession extends BaseSession {

    public final CameraConstrainedHighSpeedCaptureSession session;

    public ConstrainedHighSpeedSession(SessionDevice sessionDevice, CameraConstrainedHighSpeedCaptureSession cameraConstrainedHighSpeedCaptureSession, CameraErrorListener cameraErrorListener, Handler handler) {
        Intrinsics.checkNotNullParameter(sessionDevice, "device");
        Intrinsics.checkNotNullParameter(cameraErrorListener, "cameraErrorListener");
        Intrinsics.checkNotNullParameter(handler, "callbackHandler");
        super(sessionDevice, cameraConstrainedHighSpeedCaptureSession, cameraErrorListener, handler);
        this.session = cameraConstrainedHighSpeedCaptureSession;
    }

    @Override
    public final Object unwrapAs(KClassRef klassRef) {
        return klassRef.equals(Reflection.getOrCreateKotlinClass(CameraConstrainedHighSpeedCaptureSession.class)) ? this.session : super.unwrapAs(klassRef);
    }
}
