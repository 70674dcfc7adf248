/*
 * Defines two CameraKey constants, created once at class load: one typed as ImageInfoTag for a tag
 * bundle, and one typed as Integer for a use-case camera state.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraTags {

    public static final CameraKey TAG_BUNDLE_KEY;
    public static final CameraKey USE_CASE_STATE_KEY;

    static {
        // Loads CameraKey before the keys below are created.
        HashMap keys = CameraKey.KEYS;
        // Each key pairs a Kotlin class, the type of its value, with a string name.
        TAG_BUNDLE_KEY = CameraKeys.create(Reflection.getOrCreateKotlinClass(ImageInfoTag.class),
                "camerax.tag_bundle");
        USE_CASE_STATE_KEY = CameraKeys.create(Reflection.getOrCreateKotlinClass(Integer.class),
                "use_case_camera_state.tag");
    }
}
