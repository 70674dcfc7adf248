package unnamed;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.CameraCaptureMetaData$FlashState;

/** State information of a camera capture. */
public interface CameraCaptureState {
    /** @return The auto focus state. */
    CameraCaptureMetaData$AfState getAfState();

    /** @return The auto exposure state. */
    CameraCaptureMetaData$AeState getAeState();

    /** @return The auto white balance state. */
    CameraCaptureMetaData$AwbState getAwbState();

    /** @return The flash state. */
    CameraCaptureMetaData$FlashState getFlashState();

    /** @return The timestamp of the capture result. */
    long getTimestamp();

    /** Returns the corresponding {@link ImageInfoTag} instance. */
    ImageInfoTag getCaptureResultState();
}
