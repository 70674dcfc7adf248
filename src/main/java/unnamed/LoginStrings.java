/*
 * Collects integer constants named for login text: status and error codes, certificate prompts,
 * password rules, dialogs and server fields. The class is abstract, so it cannot itself be
 * instantiated and only carries these fields. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it, and callers may use it as a switch case label.
 * A changed value reaches another class only after that class is recompiled. Values rise strictly
 * down the list, with gaps between groups.
 */
package unnamed;

public abstract class LoginStrings {
    /**
     * The twenty uppercase names form one run of consecutive values, 2131886080 through
     * 2131886099, each one above the previous.
     */
    public static final int ACCOUNT_PASSWORD_ERROR = 2131886080;
    public static final int APP_PRIVILEGE_REQUIRED = 2131886081;
    public static final int AUTHEN_FAIL = 2131886082;
    public static final int CANNOT_APPLY = 2131886083;
    public static final int CONFIG_ERROR = 2131886084;
    public static final int CONNECTION_REFUSED = 2131886085;
    public static final int CONNECTION_TIMEOUT = 2131886086;
    public static final int INCORRECT_PARAMETER = 2131886087;
    public static final int LOADING = 2131886088;
    public static final int LOGIN_PROGRESSING = 2131886089;
    public static final int NETWORK_ERROR = 2131886090;
    public static final int NOTE_DEVICE_PORT_CONFLICT = 2131886091;
    public static final int NO_PRIVILEGE = 2131886092;
    public static final int PLEASE_CHECK_CLOUD = 2131886093;
    public static final int QUOTA_FULL = 2131886094;
    public static final int QUOTA_LACK_ERROR = 2131886095;
    public static final int SESSION_TIMEOUT = 2131886096;
    public static final int SIGNOUT_SERVER = 2131886097;
    public static final int UNABLE_USE_AIMASTER_BY_USER_ACCOUNT = 2131886098;
    public static final int UNEXPECTED_ACTION = 2131886099;
    /**
     * The lowercase names start after a gap: 2131886250 follows 2131886099, so no arithmetic
     * across neighbouring constants can be relied on.
     */
    public static final int account = 2131886250;
    public static final int account_error_message = 2131886251;
    /**
     * Another gap: 2131886251 to 2131886462 skips 210 values. advanced through
     * allow_share_login_info_message then run one apart, from 462 to 465.
     */
    public static final int advanced = 2131886462;
    public static final int allow = 2131886463;
    public static final int allow_automatically_share_login_info = 2131886464;
    public static final int allow_share_login_info_message = 2131886465;
    public static final int app_enable = 2131886560;
    public static final int app_exist_check = 2131886561;
    /**
     * Skips 2131886562, so the three app_ constants are not evenly spaced: 560, 561, 563.
     */
    public static final int app_version_check = 2131886563;
    public static final int cancel = 2131886597;
    /**
     * The seven certificate constants run consecutively from 2131886598 to 2131886604, directly
     * after cancel at 2131886597.
     */
    public static final int certificate_dialog_action_continue = 2131886598;
    public static final int certificate_label_due_date = 2131886599;
    public static final int certificate_label_issuer_name = 2131886600;
    public static final int certificate_label_learn_establish_secure_connection = 2131886601;
    public static final int certificate_label_subject_alter_name = 2131886602;
    public static final int certificate_label_trust_and_continue = 2131886603;
    public static final int certificate_label_view_certificate_details = 2131886604;
    public static final int cloud_id_error_message = 2131886625;
    /**
     * confirm and confirm_delete are adjacent at 2131886645 and 2131886646, but confirmation skips
     * to 2131886648.
     */
    public static final int confirm = 2131886645;
    public static final int confirm_delete = 2131886646;
    public static final int confirmation = 2131886648;
    /**
     * delete_in_all_app through details are five consecutive values, 2131886794 to 2131886798.
     */
    public static final int delete_in_all_app = 2131886794;
    public static final int delete_in_this_app = 2131886795;
    public static final int deny = 2131886796;
    public static final int description = 2131886797;
    public static final int details = 2131886798;
    public static final int edit = 2131886830;
    public static final int error_connection_not_secure = 2131886859;
    public static final int error_msg_connection_certificate_untrusted = 2131886908;
    public static final int error_two_step_authentication_failed = 2131886964;
    /**
     * A large jump: hint_port at 2131887379 is 415 above error_two_step_authentication_failed at
     * 2131886964.
     */
    public static final int hint_port = 2131887379;
    public static final int host_ip = 2131887380;
    public static final int host_ip_or_cloud_id = 2131887381;
    /**
     * illegal_certificate skips 2131887382. import_message and imported_login_info then continue
     * one apart, at 384 and 385.
     */
    public static final int illegal_certificate = 2131887383;
    public static final int import_message = 2131887384;
    public static final int imported_login_info = 2131887385;
    public static final int initialize = 2131887497;
    public static final int ip_address_format_is_invalid = 2131887519;
    /**
     * The sixty-one constants from here through lib_velveza_login_warn_pls_change_password form
     * the longest unbroken run, 2131887545 through 2131887605. They cover actions, dialogs,
     * password rules, session errors and change-password messages.
     */
    public static final int lib_velveza_login_action_change_passsword = 2131887545;
    public static final int lib_velveza_login_action_continue_current_password = 2131887546;
    public static final int lib_velveza_login_action_remind_me_later = 2131887547;
    public static final int lib_velveza_login_dialog_action_cancel = 2131887548;
    public static final int lib_velveza_login_dialog_action_try_again = 2131887549;
    public static final int lib_velveza_login_dialog_error_active_network = 2131887550;
    public static final int lib_velveza_login_dialog_error_correct_qr = 2131887551;
    public static final int lib_velveza_login_dialog_error_nas_powon = 2131887552;
    public static final int lib_velveza_login_dialog_error_pls_ensure = 2131887553;
    public static final int lib_velveza_login_dialog_error_same_network = 2131887554;
    public static final int lib_velveza_login_dialog_label_current_password = 2131887555;
    public static final int lib_velveza_login_dialog_msg_initialize_this_nas_now = 2131887556;
    public static final int lib_velveza_login_dialog_msg_open_browser = 2131887557;
    public static final int lib_velveza_login_dialog_title_initialize_nas = 2131887558;
    public static final int lib_velveza_login_dialog_title_password_about_to_expire = 2131887559;
    public static final int lib_velveza_login_dialog_title_scan_unsuccessful = 2131887560;
    public static final int lib_velveza_login_error_password_expired_console_administrator = 2131887561;
    public static final int lib_velveza_login_error_password_expired_in_days_pls_console_admin = 2131887562;
    public static final int lib_velveza_login_error_password_expired_in_days_pls_update = 2131887563;
    public static final int lib_velveza_login_error_password_expired_proceed_in_adm = 2131887564;
    public static final int lib_velveza_login_error_password_expired_proceed_update = 2131887565;
    public static final int lib_velveza_login_error_password_incorrect_please_try_again = 2131887566;
    public static final int lib_velveza_login_error_password_invalid_history_limit = 2131887567;
    public static final int lib_velveza_login_error_password_must_number_or_letter = 2131887568;
    public static final int lib_velveza_login_error_password_must_symbols = 2131887569;
    public static final int lib_velveza_login_error_password_must_upper_or_lower = 2131887570;
    public static final int lib_velveza_login_error_password_too_common = 2131887571;
    public static final int lib_velveza_login_error_pwd_cannot_be_empty = 2131887572;
    public static final int lib_velveza_login_error_pwd_consecutive_or_match_account = 2131887573;
    public static final int lib_velveza_login_error_pwd_length_too_long = 2131887574;
    public static final int lib_velveza_login_error_pwd_length_too_short = 2131887575;
    public static final int lib_velveza_login_error_pwd_miss_match = 2131887576;
    public static final int lib_velveza_login_error_session_expired_pls_login_again = 2131887577;
    public static final int lib_velveza_login_error_session_timeout = 2131887578;
    public static final int lib_velveza_login_error_valid_char_explain = 2131887579;
    public static final int lib_velveza_login_label_alphanumeric = 2131887580;
    public static final int lib_velveza_login_label_change_passsword = 2131887581;
    public static final int lib_velveza_login_label_disconnect = 2131887582;
    public static final int lib_velveza_login_label_keep_connections = 2131887583;
    public static final int lib_velveza_login_label_min_length = 2131887584;
    public static final int lib_velveza_login_label_new_password = 2131887585;
    public static final int lib_velveza_login_label_new_password_again = 2131887586;
    public static final int lib_velveza_login_label_saved = 2131887587;
    public static final int lib_velveza_login_label_specialchar = 2131887588;
    public static final int lib_velveza_login_label_upperlower = 2131887589;
    public static final int lib_velveza_login_msg_analyzing = 2131887590;
    public static final int lib_velveza_login_msg_attention_disconnect_all_connection = 2131887591;
    public static final int lib_velveza_login_msg_complete = 2131887592;
    public static final int lib_velveza_login_msg_elapsed_time = 2131887593;
    public static final int lib_velveza_login_msg_first_login_please_set_new_password = 2131887594;
    public static final int lib_velveza_login_msg_go_back_to_login_view = 2131887595;
    public static final int lib_velveza_login_msg_keep_old_password = 2131887596;
    public static final int lib_velveza_login_msg_password_has_been_changed = 2131887597;
    public static final int lib_velveza_login_msg_password_update_success_please_login_again = 2131887598;
    public static final int lib_velveza_login_msg_password_updated_disconnect_all_connection = 2131887599;
    public static final int lib_velveza_login_msg_please_enter_the_password = 2131887600;
    public static final int lib_velveza_login_msg_use_previous_password = 2131887601;
    public static final int lib_velveza_login_sheet_msg_multi_accounts_on = 2131887602;
    public static final int lib_velveza_login_sheet_title_select_an_account = 2131887603;
    public static final int lib_velveza_login_title_change_passsword = 2131887604;
    public static final int lib_velveza_login_warn_pls_change_password = 2131887605;
    /**
     * After that run, local_server, login and logout sit at 2131887649, 2131887650 and 2131887652,
     * skipping 2131887651.
     */
    public static final int local_server = 2131887649;
    public static final int login = 2131887650;
    public static final int logout = 2131887652;
    public static final int manage = 2131887773;
    public static final int model = 2131887796;
    /**
     * Short labels such as ok, password and port lie far apart at 2131887899, 2131887959 and
     * 2131887976, so their place in the list says nothing about their spacing.
     */
    public static final int ok = 2131887899;
    public static final int password = 2131887959;
    public static final int port = 2131887976;
    /**
     * select, serverList and server_name sit at 2131888046, 2131888048 and 2131888049. serverList
     * is the only mixed-case name among the lowercase constants.
     */
    public static final int select = 2131888046;
    public static final int serverList = 2131888048;
    public static final int server_name = 2131888049;
    public static final int shared_login_info = 2131888100;
    public static final int sign_into_another_nas = 2131888103;
    public static final int this_field_cannot_be_empty = 2131888335;
    /**
     * Jumps to 2131888809, which is 474 above this_field_cannot_be_empty. The four constants after
     * it stay within 18 of it.
     */
    public static final int title_two_step_verification = 2131888809;
    public static final int try_later = 2131888813;
    public static final int uninitialized = 2131888814;
    public static final int unknown_error = 2131888826;
    /**
     * wake_on_lan holds the largest value, 2131888827. Every value here is distinct, and two names
     * given the same value could not be told apart wherever the int is compared.
     */
    public static final int wake_on_lan = 2131888827;
}
