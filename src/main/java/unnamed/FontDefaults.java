/*
 * Static holder for one shared MotionSpec(14) and one font resolver, both created at class load.
 */
package unnamed;

public abstract class FontDefaults {
    public static final MotionSpec sharedCache = new MotionSpec(14);

    public static final androidx.compose.ui.text.font.b defaultResolver = new androidx.compose.ui.text.font.b();
}
