/*
 * Abstracts a camera device that accepts capture work through several submit variants, each
 * reporting acceptance as a boolean rather than throwing. It also builds CaptureRequest.Builder
 * objects from an int template or from an earlier TotalCaptureResult, and exposes stopRepeating
 * and close. Only the two builder methods declare CameraAccessException, so callers must catch
 * device-access failures there, while the submit methods report failure through their return
 * value.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface RequestSubmitter extends ResultProvider, IndexCallback {
    public abstract boolean setParameters(SessionParameters parameters);

    public abstract boolean processRequest(SessionConfig config);

    public abstract boolean submitList(List outputs, androidx.camera.camera2.pipe.compat.o callback);

    public abstract boolean submitBatch(ArrayList outputs, androidx.camera.camera2.pipe.compat.o callback);

    public abstract boolean submitRepeating(ArrayList outputs, androidx.camera.camera2.pipe.compat.o callback);

    public abstract boolean submitWithConfig(InputConfig inputConfig, ArrayList outputs, androidx.camera.camera2.pipe.compat.o callback);

    /**
     * Takes the platform InputConfiguration, whereas submitWithConfig takes the project's own
     * InputConfig, so either form of input description can be passed.
     */
    public abstract boolean submitReprocess(InputConfiguration inputConfiguration, ArrayList outputs, androidx.camera.camera2.pipe.compat.o callback);

    public abstract String getId();

    public abstract CaptureRequest.Builder createBuilderFromResult(TotalCaptureResult result) throws CameraAccessException;

    public abstract CaptureRequest.Builder createBuilder(int template) throws CameraAccessException;

    public abstract void stopRepeating();

    public abstract void close();
}
