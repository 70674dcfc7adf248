/*
 * Defines three shared camera keys, each created once in the static initializer from a value type
 * wrapped by je4.a and a dotted name string.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraPipeKeys {
    public static final CameraKey CAPTURE_REQUEST_TAG_KEY;
    public static final CameraKey EXTENSION_MODE_KEY;
    public static final CameraKey IGNORE_3A_KEY;

    static {
        // Reading CameraKey.registry first triggers class initialization of the type declaring it,
        // before any key is created.
        HashMap hashMap = CameraKey.registry;
        EXTENSION_MODE_KEY = CameraKeyFactory.create(je4.a(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
        CAPTURE_REQUEST_TAG_KEY = CameraKeyFactory.create(je4.a(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
        IGNORE_3A_KEY = CameraKeyFactory.create(je4.a(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }
}
