/*
 * Lists view ids as named int constants for the layouts of toolbars, login and server forms,
 * certificate details, password rules and a server list, so view lookups can use a name instead of
 * a raw number. Because the fields are static final ints with constant values, the compiler copies
 * them into the code that reads them, so a changed value reaches that code only when it is
 * recompiled. Each value must match the id generated for the layout it names, or a lookup finds a
 * different view or none.
 */
package unnamed;

/**
 * Declared abstract and holding only static constants, this class is never instantiated; its
 * members are read as ViewIds.name.
 */
public abstract class ViewIds {
    /**
     * The entries are kept in ASCII name order, which here also gives strictly ascending values,
     * so no two names share an id. In that order underscore sorts after capital letters, which is
     * why editText_ comes before edit_login_server and textLayout_ before text_.
     */
    public static final int account_text = 2131296314;
    public static final int advanced_detail_layout = 2131296367;
    public static final int advanced_layout = 2131296368;
    public static final int alpha_numeric_text = 2131296383;
    public static final int apply_button = 2131296446;
    public static final int arrow_advanced = 2131296450;
    public static final int btn_login = 2131296527;
    public static final int btn_qr_scanner = 2131296528;
    public static final int btn_server_list = 2131296529;
    public static final int button_group_host = 2131296536;
    public static final int custom_toolbar = 2131296767;
    public static final int delete = 2131296785;
    public static final int dialog_progress = 2131296809;
    public static final int dialog_progress_message = 2131296810;
    public static final int edit = 2131296873;
    /**
     * The five editText_ ids are consecutive values, but code should look each up by name rather
     * than derive one from another.
     */
    public static final int editText_account = 2131296874;
    public static final int editText_description = 2131296875;
    public static final int editText_host = 2131296876;
    public static final int editText_password = 2131296877;
    public static final int editText_port = 2131296878;
    public static final int edit_login_server = 2131296896;
    public static final int guideline_50 = 2131297049;
    public static final int imageView_nas_icon = 2131297102;
    public static final int imageView_selected = 2131297103;
    public static final int imageView_wow_icon = 2131297104;
    public static final int input_layout = 2131297120;
    public static final int input_text = 2131297121;
    public static final int item_edittext = 2131297179;
    public static final int keep_password_text = 2131297229;
    public static final int login_toolbar = 2131297328;
    public static final int login_view = 2131297329;
    public static final int manage_icon = 2131297346;
    public static final int min_length_text = 2131297413;
    /**
     * The password and confirmation edit texts each have a matching _layout id one value above
     * them.
     */
    public static final int password_confirm_edittext = 2131297592;
    public static final int password_confirm_edittext_layout = 2131297593;
    public static final int password_edittext = 2131297596;
    public static final int password_edittext_layout = 2131297597;
    public static final int qr_scanner = 2131297654;
    public static final int recyclerView_serverList = 2131297674;
    public static final int recycler_view = 2131297675;
    public static final int refresh = 2131297676;
    public static final int section_title = 2131297836;
    public static final int select = 2131297840;
    public static final int sep_alt_subject = 2131297848;
    public static final int sep_issuer = 2131297851;
    /**
     * The four serverList_sync ids are consecutive and belong to one settings row by name.
     */
    public static final int serverList_sync_description = 2131297854;
    public static final int serverList_sync_layout = 2131297855;
    public static final int serverList_sync_switch = 2131297856;
    public static final int serverList_sync_title = 2131297857;
    public static final int spacer = 2131297984;
    public static final int spacer_adv_pwd = 2131297985;
    public static final int spacer_bottom = 2131297986;
    public static final int spacer_edit = 2131297987;
    public static final int special_char_text = 2131297992;
    public static final int switch_https = 2131298050;
    /**
     * The textLayout_ names repeat the account, host, password and port suffixes used by editText_
     * above; description has only a textView_ entry.
     */
    public static final int textLayout_account = 2131298101;
    public static final int textLayout_host = 2131298102;
    public static final int textLayout_password = 2131298103;
    public static final int textLayout_port = 2131298104;
    public static final int textView_description = 2131298109;
    public static final int textView_serverName = 2131298110;
    /**
     * The text_ and text_sub_ names come in pairs for alt subject, due date and issuer, with the
     * sub entries in one consecutive run.
     */
    public static final int text_alt_subject = 2131298111;
    public static final int text_due_date = 2131298119;
    public static final int text_issue_by = 2131298124;
    public static final int text_label_build_trust_connection = 2131298125;
    public static final int text_label_check_certificate = 2131298126;
    public static final int text_msg_title = 2131298129;
    public static final int text_sub_alt_subject = 2131298130;
    public static final int text_sub_due_date = 2131298131;
    public static final int text_sub_issue_by = 2131298132;
    public static final int text_title = 2131298133;
    public static final int text_trust_and_connect = 2131298134;
    public static final int title_text = 2131298174;
    /**
     * The four toolbar entries leave a gap at each step except between toolbar_logo and
     * toolbar_settings.
     */
    public static final int toolbar = 2131298179;
    public static final int toolbar_logo = 2131298181;
    public static final int toolbar_settings = 2131298182;
    public static final int toolbar_title = 2131298184;
    public static final int upper_lower_text = 2131298234;
}
