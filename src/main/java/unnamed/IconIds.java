/*
 * Holds drawable resource ids as int constants; the four assigned in the static block are not
 * compile-time constants, so other classes read them at run time instead of inlining them.
 */
package unnamed;

// Drawable resource ids
public abstract class IconIds {
    public static final int ic_avator_account;
    public static final int ic_avator_camera_allow;
    public static final int ic_cancel = 2131231113;
    public static final int ic_nav_action_cancel;
    public static final int ic_picker = 2131231229;
    public static final int ic_wifi_connect_alert;

    static {
        ic_avator_account = 2131231098;
        ic_avator_camera_allow = 2131231099;
        ic_nav_action_cancel = 2131231198;
        ic_wifi_connect_alert = 2131231273;
    }
}
