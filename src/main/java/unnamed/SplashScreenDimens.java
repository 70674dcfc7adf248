/*
 * Integer resource ids for splash screen icon dimensions: the mask size and mask stroke, each with
 * and without a background, and the icon size in default, no-background and with-background
 * variants.
 */
package unnamed;

public abstract class SplashScreenDimens {

    public static final int splashscreen_icon_mask_size_no_background = 2131166208;
    public static final int splashscreen_icon_mask_size_with_background = 2131166209;
    public static final int splashscreen_icon_mask_stroke_no_background = 2131166210;
    public static final int splashscreen_icon_mask_stroke_with_background = 2131166211;

    public static final int splashscreen_icon_size = 2131166212;
    public static final int splashscreen_icon_size_no_background = 2131166213;
    public static final int splashscreen_icon_size_with_background = 2131166214;


}
