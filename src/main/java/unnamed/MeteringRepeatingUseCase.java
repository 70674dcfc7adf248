/*
 * Builds a fixed configuration at construction: a session config unpacker, the target name
 * "MeteringRepeating" and the METERING_REPEATING capture type. getConfig returns that
 * configuration unchanged. The input format is always ImageFormat.PRIVATE.
 */
package unnamed;

import android.graphics.ImageFormat;

import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

/** Use case for metering only. **/
public final class MeteringRepeatingUseCase implements UseCaseOptions, ImageInputOptions {

    public final CameraConfigs config;

    public MeteringRepeatingUseCase() {
        CameraConfigs builder = CameraConfigs.create();

        builder.insertOption(UseCaseOptions.OPTION_SESSION_CONFIG_UNPACKER, SessionConfigUnpacker.INSTANCE);
        builder.insertOption(TargetOptions.OPTION_TARGET_NAME, "MeteringRepeating");
        builder.insertOption(UseCaseOptions.OPTION_CAPTURE_TYPE, UseCaseConfigFactory$CaptureType.METERING_REPEATING);

        this.config = builder;
    }

    @Override
    public final OptionConfig getConfig() {
        return config;
    }

    @Override
    public final int getInputFormat() {
        return ImageFormat.PRIVATE;
    }

    @Override
    public final UseCaseConfigFactory$CaptureType getCaptureType() {
        // Returned directly rather than read from config, so it must stay in step with the
        // capture-type option inserted in the constructor.
        return UseCaseConfigFactory$CaptureType.METERING_REPEATING;
    }
}
