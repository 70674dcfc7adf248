/*
 * Runs the account setup step for both sign-up and sign-in. It reads the account data from the
 * intent, shows a wait dialog, loads a local JavaScript page in a WebView with the password, and
 * schedules a timeout task. RegisterManager supplies the server and region lists.
 * populateOrFinish, reached through refreshOptions, fills the spinners from those lists and shows
 * the option rows and language spinner only when the firmware check passes. submit then either
 * registers with the chosen 1-based server and region indexes, the auto-update switch and
 * optionally a language, or signs in. A receiver for the "register" broadcast lives from onCreate
 * to onDestroy.
 */
package as.arc.aicontrol.initial;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.JsBridge;
import unnamed.LanguageSelectedListener;
import unnamed.NextClickListener;
import unnamed.RegionSelectedListener;
import unnamed.RegisterManager;
import unnamed.ResultReceiver;
import unnamed.ServerSelectedListener;
import unnamed.SystemInfo;
import unnamed.TimeoutTask;
import unnamed.VersionUtils;
import unnamed.WebLoadTask;

public class InitialRegisterEnvironment extends BaseActivity {
    // true: sign up, false: sign in
    public boolean new_account = true;

    /**
     * completed is read and written through isCompleted and setCompleted, and no method of this
     * class sets it directly.
     */
    public boolean completed = false;

    //datas in get in Intent
    public String first_name, last_name;  //Only for new account

    /**
     * password starts as the "pwd" extra, but submit overwrites it with AppConfig.passCode before
     * sending.
     */
    public String account, password;

    public boolean initialized = false;

    /**
     * Each row pairs a display name with the tag sent on registration. The row order defines the
     * spinner positions, and row 3 (English) is the fallback in findLanguageIndex.
     */
    public String[][] language = {
            {"Čeština", "cs"},
            {"Dansk", "da"},
            {"Deutsch", "de-DE"},
            {"English", "en-US"},
            {"Español", "es"},
            {"Français", "fr-FR"},
            {"Italiano", "it-IT"},
            {"Magyar", "hu"},
            {"Nederlands", "nl-NL"},
            {"Norsk", "no"},
            {"Polski", "pl"},
            {"português", "pt"},
            {"Русский", "ru-RU"},
            {"Suomi", "fi"},
            {"Svenska", "sv"},
            {"Türk", "tr"},
            {"日本語", "ja-JP"},
            {"简体中文", "zh-CN"},
            {"繁體中文", "zh-TW"},
            {"ไทย", "th"},
            {"한글", "ko-KR"}
    };

    //views on UI

    public TextView sign_up_env_text;                                     //Title
    public SwitchCompat sign_up_env_switch;                               //Autoupdate
    public Spinner sign_up_env_address_spinner;                           //server select , Region select
    public Spinner sign_up_env_region_spinner, sign_up_env_language_spinner;
    public LinearLayout sign_up_env_linearlayout_1, sign_up_env_linearlayout_2;

    public Button sign_up_env_btn_next;

    //receiver
    public BroadcastReceiver resultReceiver;

    public ProgressDialog progressDialog;

    public RegisterManager dataLoader;

    public Handler handler;
    /**
     * task holds the TimeoutTask posted in readIntentExtras so that it can be fetched later
     * through getTimeoutTask.
     */
    public Runnable task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_environment);

        // The order of these calls matters: initServices creates handler before readIntentExtras
        // posts to it, and setupButton reads new_account, which readIntentExtras sets.
        initServices();

        bindViews();

        readIntentExtras();

        setupButton();

        registerResultReceiver();
    }

    private void initServices() {
        dataLoader = new RegisterManager(this);
        // progressDialog is still null at this point because readIntentExtras shows the first
        // dialog later. submit attaches a live dialog when it runs.
        dataLoader.attach(this, null, progressDialog);
        handler = new Handler();
        // Sets the shared AppConfig state to "-1" each time this screen is created.
        AppConfig.setState("-1");
    }

    public final void bindViews() {
        sign_up_env_address_spinner = (Spinner) findViewById(R.id.sign_up_env_address_spinner);
        sign_up_env_region_spinner = (Spinner) findViewById(R.id.sign_up_env_region_spinner);
        sign_up_env_language_spinner = (Spinner) findViewById(R.id.sign_up_env_language_spinner);
        sign_up_env_switch = (SwitchCompat) findViewById(R.id.sign_up_env_switch);
        sign_up_env_btn_next = (Button) findViewById(R.id.sign_up_env_btn_next);
        sign_up_env_text = (TextView) findViewById(R.id.sign_up_env_text);

        sign_up_env_linearlayout_1 = (LinearLayout) findViewById(R.id.sign_up_env_linearlayout_1);
        sign_up_env_linearlayout_2 = (LinearLayout) findViewById(R.id.sign_up_env_linearlayout_2);
    }

    public final void setupButton() {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        sign_up_env_text.setTypeface(tf);

        // For sign-in the Next button gets the green sign-in background and the connect label,
        // while sign-up keeps the layout's defaults.
        if (!new_account) {
            sign_up_env_btn_next.setBackground(getResources().getDrawable(R.drawable.initial_btn_green_sign_in));
            sign_up_env_btn_next.setText(getString(R.string.initial_btn_text_connect));
        }
        sign_up_env_btn_next.setOnClickListener(new NextClickListener(this));
    }

    public final void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        // Without extras the activity finishes, but onCreate still goes on to setupButton and
        // registerResultReceiver after this return.
        if (b == null) {
            finish();
            return;
        }

        initialized = b.getBoolean("initialized");
        // Missing booleans read as false, so an intent without "new_account" is handled as
        // sign-in.
        new_account = b.getBoolean("new_account");

        first_name = b.getString("name_first");
        last_name = b.getString("name_last");

        account = b.getString("id");
        password = b.getString("pwd");

        if (new_account) {
            setTitle(R.string.initial_btn_sign_up);
        } else {
            setTitle(R.string.manager_sign_in);
        }

        progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_message_please_wait));

        loadWebView(password);

        task = new TimeoutTask(this);
        // loadWebView has already queued its own 3000 ms WebLoadTask, so with equal delays the
        // load task is posted first and comes due first.
        handler.postDelayed(task, 3000);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadWebView(String password) {
        JsBridge jsBridge = new JsBridge(this);

        WebView wv = (WebView) findViewById(R.id.webView);
        wv.getSettings().setJavaScriptEnabled(true);
        // The bridge is exposed to the page's JavaScript under the name "Android", and the page
        // itself comes from the app's assets folder.
        wv.addJavascriptInterface(jsBridge, "Android");
        wv.loadUrl("file:///android_asset/js/index.html");
        // The password goes to WebLoadTask, which runs 3 s later on the handler created in
        // initServices.
        handler.postDelayed(new WebLoadTask(this, wv, password), 3000);
    }

    public void submit() {
        progressDialog = ProgressDialog.show(this, "", getString(R.string.dialog_message_please_wait));
        dataLoader.attach(this, null, progressDialog);
        password = AppConfig.passCode;

        if (new_account) {
            if (isVersionCompatible()) {
                // The spinner position indexes the language array directly, so the adapter must
                // keep the array order. Position 3 sends "en-US".
                String selectedLanguage = language[sign_up_env_language_spinner.getSelectedItemPosition()][1];
                dataLoader.registerWithLanguage(
                        account, password, first_name, last_name,
                        String.valueOf(sign_up_env_address_spinner.getSelectedItemPosition() + 1),
                        String.valueOf(sign_up_env_switch.isChecked()),
                        String.valueOf(sign_up_env_region_spinner.getSelectedItemPosition() + 1),
                        progressDialog, initialized, selectedLanguage);
            } else {
                dataLoader.register(
                        account, password, first_name, last_name,
                        String.valueOf(sign_up_env_address_spinner.getSelectedItemPosition() + 1),
                        String.valueOf(sign_up_env_switch.isChecked()),
                        String.valueOf(sign_up_env_region_spinner.getSelectedItemPosition() + 1),
                        progressDialog, initialized);
            }
        } else {
            // Sign-in sends only the account, the password and the initialized flag, and ignores
            // the names and all spinner choices.
            dataLoader.signIn(account, password, initialized);
        }
    }

    public final void populateFirstSpinner() {
        ArrayList<String> serveraddress = dataLoader.getServerList();

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.spinner_white_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < serveraddress.size(); ++i) {
            adapter.add(serveraddress.get(i));
        }

        sign_up_env_address_spinner.setAdapter(adapter);
        sign_up_env_address_spinner.setOnItemSelectedListener(new ServerSelectedListener(this));
        // getServerIndex is treated as 1-based, matching the +1 in submit, so index 2 selects
        // position 1, the second entry.
        sign_up_env_address_spinner.setSelection(dataLoader.getServerIndex() - 1);
    }

    public final void populateSecondSpinner() {
        ArrayList<String> region = dataLoader.getRegionList();

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.spinner_white_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < region.size(); ++i) {
            adapter.add(region.get(i));
        }

        sign_up_env_region_spinner.setAdapter(adapter);
        sign_up_env_region_spinner.setOnItemSelectedListener(new RegionSelectedListener(this));

        // Every entry equal to the first one selects position 0, so a non-empty list always ends
        // with the first region selected.
        for (int i = 0; i < region.size(); ++i) {
            if (region.get(i).equals(region.get(0))) {
                sign_up_env_region_spinner.setSelection(0);
            }
        }
    }

    public final void populateLanguageSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_white_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < language.length; ++i) {
            adapter.add(language[i][0]);
        }

        sign_up_env_language_spinner.setAdapter(adapter);
        sign_up_env_language_spinner.setOnItemSelectedListener(new LanguageSelectedListener(this));
        sign_up_env_language_spinner.setSelection(findLanguageIndex());
    }

    public final boolean isVersionCompatible() {
        String systemVersion = SystemInfo.getInstance().getFirmwareVersion();
        boolean compatible;

        if (initialized) {
            // Both branches compare against the same "3.1.0.r000" reference and differ only in the
            // source of the firmware version: SystemInfo when initialized is true,
            // AppConfig.firmwareVersion otherwise.
            compatible = VersionUtils.isSupported("3.1.0.r000", systemVersion);
        } else {
            compatible = VersionUtils.isSupported("3.1.0.r000", AppConfig.firmwareVersion);
        }
        return compatible;
    }

    // index of the language matching the device locale, English otherwise
    public final int findLanguageIndex() {
        // The default locale string uses underscores, such as "en_US", so it is rewritten to
        // "en-US" to compare against the tags.
        String tagKey = Locale.getDefault().toString().replace("_", "-");
        // The script decides the Chinese variant: a locale such as "zh_TW_#Hant" contains "hant"
        // and becomes "zh-TW", and one containing "hans" becomes "zh-CN".
        if (tagKey.toLowerCase().contains("hant"))
            tagKey = "zh-TW";
        else if (tagKey.toLowerCase().contains("hans"))
            tagKey = "zh-CN";

        for(int i = 0; i < language.length; ++i) {
            // Matching is by prefix and the first row wins. "pt-BR" matches "pt" at index 11 and
            // "en-US" matches index 3, while "de-AT" misses "de-DE" and falls back to 3.
            if(tagKey.startsWith(language[i][1]))
                return i;
        }
        return 3;
    }

    public final void populateOrFinish() {
        // If either list is empty the screen finishes instead of showing an empty spinner.
        if (dataLoader.getServerList().size() != 0 && dataLoader.getRegionList().size() != 0) {
            populateFirstSpinner();
            populateSecondSpinner();
            boolean support = isVersionCompatible();
            sign_up_env_linearlayout_1.setVisibility(support ? View.VISIBLE : View.GONE);
            // Both rows get the same visibility and are shown only when the firmware check passes,
            // and only then is the language spinner filled.
            sign_up_env_linearlayout_2.setVisibility(!support ? View.GONE : View.VISIBLE);

            if (support)
                populateLanguageSpinner();
        } else
            finish();
    }

    public final void registerResultReceiver() {
        IntentFilter filter = new IntentFilter("register");
        resultReceiver = new ResultReceiver(this);
        registerReceiver(resultReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Global.finishInitial) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered, and the catch only logs
        // the exception so that destruction goes on.
        try {
            unregisterReceiver(resultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * These static helpers take the activity as a parameter and read or set its fields, and each
     * setter returns the value it stored.
     */
    public static ProgressDialog getProgressDialog(InitialRegisterEnvironment instance) {
        return instance.progressDialog;
    }

    public static boolean isInitialized(InitialRegisterEnvironment instance) {
        return instance.initialized;
    }

    public static RegisterManager getDataLoader(InitialRegisterEnvironment instance) {
        return instance.dataLoader;
    }

    public static boolean isCompleted(InitialRegisterEnvironment instance) {
        return instance.completed;
    }

    public static boolean setCompleted(InitialRegisterEnvironment instance, boolean completed) {
        instance.completed = completed;
        return completed;
    }

    public static SwitchCompat getAutoSwitch(InitialRegisterEnvironment instance) {
        return instance.sign_up_env_switch;
    }

    public static Runnable getTimeoutTask(InitialRegisterEnvironment instance) {
        return instance.task;
    }

    public static Handler getHandler(InitialRegisterEnvironment instance) {
        return instance.handler;
    }

    public static String setFirstName(InitialRegisterEnvironment instance,
                                      String first_name) {
        instance.first_name = first_name;
        return first_name;
    }

    public static String setLastName(InitialRegisterEnvironment instance,
                                     String last_name) {
        instance.last_name = last_name;
        return last_name;
    }

    public static String setPassword(InitialRegisterEnvironment instance, String password) {
        instance.password = password;
        return password;
    }

    public static boolean isNewAccount(InitialRegisterEnvironment instance) {
        return instance.new_account;
    }

    public static String getAccount(InitialRegisterEnvironment instance) {
        return instance.account;
    }

    /**
     * Rebuilds the spinners and option rows from dataLoader's current lists, or finishes the
     * activity when either list is empty.
     */
    public static void refreshOptions(InitialRegisterEnvironment instance) {
        instance.populateOrFinish();
    }
}
