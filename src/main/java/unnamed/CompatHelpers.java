/*
 * Thin static wrappers that build camera2 output and session configurations and turn off
 * bounds-based width measuring on a StaticLayout builder.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.text.StaticLayout;
import android.util.Size;

import java.util.List;

public abstract class CompatHelpers {
    public static OutputConfiguration createOutputConfiguration(int rotation, Size size) {
        return new OutputConfiguration(rotation, size);
    }

    public static SessionConfiguration createSessionConfiguration(int type, List outputs) {
        return new SessionConfiguration(type, outputs);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        // StaticLayout.Builder.setUseBoundsForWidth exists only from API level 35, so callers need
        // a version check first.
        builder.setUseBoundsForWidth(false);
    }
}
