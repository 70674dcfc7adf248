/*
 * Holds layout resource ids as int constants. Three are set at their declaration and the rest are
 * set in the static initializer.
 */
package unnamed;

public abstract class LayoutIds {
    public static final int activity_certificate_detail;

    public static final int activity_edit_server;

    public static final int activity_login = 2131492966;

    public static final int activity_login_list;

    public static final int activity_password_invalid;

    public static final int activity_server_manager;

    public static final int dialog_certificate_invalid = 2131493027;

    public static final int dialog_old_password;

    public static final int dialog_progress;

    public static final int dialog_progress_no_message = 2131493035;

    public static final int item_certificate;

    public static final int item_login_list;

    public static final int item_login_list_section;

    public static final int item_login_manage;

    public static final int layout_verify_dialog;

    public static final int login_toolbar = 2131493193;

    public static final int login_view;

    static {
        activity_certificate_detail = 2131492944;
        activity_edit_server = 2131492947;
        activity_login_list = 2131492968;
        activity_password_invalid = 2131492978;
        activity_server_manager = 2131492991;
        dialog_old_password = 2131493031;
        dialog_progress = 2131493034;
        item_certificate = 2131493151;
        item_login_list = 2131493154;
        item_login_list_section = 2131493155;
        item_login_manage = 2131493156;
        layout_verify_dialog = 2131493191;
        login_view = 2131493194;
    }
}
