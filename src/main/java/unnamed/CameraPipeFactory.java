/*
 * Builds a CameraGraphHolder2 from a vb0 config, and its inner parts are constructed inside a
 * "CameraPipe" trace section.
 */
package unnamed;

import android.os.Trace;

public abstract class CameraPipeFactory {

    public static final AtomicCounter counter = new AtomicCounter(0);

    public static final CameraGraphHolder2 createPipe(vb0 config) {
        FragmentWebServerBinding fragmentWebServerBinding;
        try {
            Trace.beginSection("CameraPipe");
            TaggedWrapper taggedWrapper = new TaggedWrapper(7, config);
            c43 c43Instance = new c43(config.b);
            fragmentWebServerBinding = new FragmentWebServerBinding(taggedWrapper, c43Instance);
        } finally {
            // Ending the section in finally keeps the trace begin/end pair balanced even when a
            // constructor throws.
            Trace.endSection();
        }
        return new CameraGraphHolder2(fragmentWebServerBinding);
    }
}
