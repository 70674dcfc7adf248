/*
 * Edits an existing registration profile. onCreate reads a parameter map, account id and password
 * from the launching intent. It then either asks RegisterManager to fetch the account or, when the
 * map's do_update_pwd is "true", drives a local WebView page through a JavaScript bridge.
 * refreshOrExit fills the country, used-id and language spinners from RegisterManager lists and
 * the map, and UpdateProfileTask posts the collected fields to the server's register.cgi. The
 * static accessors at the bottom expose fields and refreshOrExit to code holding an activity
 * reference, and the activity closes itself on resume once Global.registerDone is set.
 */
package com.velveza.aimaster.more.register;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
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

import com.velveza.aimaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorType;
import unnamed.MapHolder;
import unnamed.SystemInfo;
import unnamed.VersionUtils;
import unnamed.AccountApi;
import unnamed.RegisterReceiver;
import unnamed.SwitchCheckListener;
import unnamed.SubmitClickListener2;
import unnamed.CountrySelectListener;
import unnamed.AppConfig;
import unnamed.RegisterManager;
import unnamed.LanguageSelectListener;
import unnamed.UsedIdSelectListener;
import unnamed.WebViewCallback;
import unnamed.PasswordUpdateRunnable;
import unnamed.ReloadRunnable;
import unnamed.JsBridge;

@SuppressLint({"SetJavaScriptEnabled"})
public class EditRegisterEnvironmentActivity extends BaseActivity {

    public Handler mHandler;
    public RegisterManager registerManager;
    public LinearLayout language_layout, legacy_layout;
    public TextView title_text;
    public Button next_button;
    public Spinner country_spinner, used_id_spinner, language_spinner;
    public SwitchCompat password_switch;
    public AccountApi errorHandler;
    public BroadcastReceiver receiver;
    // Map taken from the intent's MapHolder. Its string values set the initial spinner selections
    // and fill the update-profile request, and any key absent from it reads as null.
    public Map<String, String> params;
    public String accountId;
    public String password;
    public ProgressDialog progressDialog;

    // Each row pairs a display name with the language tag sent to the server. Row order is the
    // language spinner's position order, and row 3 (English, en-US) is the fallback in
    // findLanguageIndex.
    public String[][] languages = {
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
            {"한글", "ko-KR"},
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_register_environment);

        // Order matters here: the managers must exist before loadIntentData calls registerManager,
        // and the views must be bound before initSubmitButton and registerListeners touch them. If
        // loadIntentData calls finish(), the later steps still run, because finish only schedules
        // the close. That leaves the receiver registered for onDestroy to unregister.
        initManagers();
        bindViews();
        loadIntentData();
        initSubmitButton();
        registerListeners();
    }

    private void initManagers() {
        errorHandler = new AccountApi(this);
        registerManager = new RegisterManager(this);
        registerManager.init(this, null, progressDialog);
        mHandler = new Handler();
        AppConfig.setState("-1");
    }

    public final void bindViews() {
        country_spinner = findViewById(R.id.edit_indicator_country_spinner);
        used_id_spinner = findViewById(R.id.edit_indicator_used_id_spinner);
        language_spinner = findViewById(R.id.edit_indicator_language_spinner);
        password_switch = findViewById(R.id.password_switch);
        next_button = findViewById(R.id.button_next);
        title_text = findViewById(R.id.register_environment_indicator_edit_indicator);
        language_layout = findViewById(R.id.edit_environment_language_layout);
        legacy_layout = findViewById(R.id.register_environment_legacy_layout);
    }

    public final void registerListeners() {
        IntentFilter filter = new IntentFilter("register");
        receiver = new RegisterReceiver(this);
        registerReceiver(receiver, filter);
        password_switch.setOnCheckedChangeListener(new SwitchCheckListener(this));
    }

    public final void loadIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // Both the extras bundle and a MapHolder under "map" are required; without either the
        // activity closes, since every later step reads params.
        final MapHolder params_holder = (MapHolder) extras.get("map");
        if (params_holder == null) {
            finish();
            return;
        }

        params = params_holder.getMap();
        accountId = extras.getString("id");
        password = extras.getString("pwd");

        setTitle(R.string.indicator_edit);
        progressDialog = ProgressDialog.show(EditRegisterEnvironmentActivity.this, "", getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        // Boolean.parseBoolean yields false for a missing or non-"true" value, so only an explicit
        // "true" takes the WebView password path. Any other value fetches the account with the
        // dialog shown above.
        if (!Boolean.parseBoolean(params.get("do_update_pwd")))
            registerManager.fetchAccount(false, accountId, progressDialog, true);
        else {
            updatePasswordViaWebView(password);
        }
    }

    public final void initSubmitButton() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        title_text.setTypeface(typeface);

        next_button.setBackground(getResources().getDrawable(R.drawable.button_edit_environment_sumbit));
        next_button.setOnClickListener(new SubmitClickListener2(this));
    }

    public final void refreshOrExit() {
        // Both server-provided lists must be non-empty, because the spinner setup below selects
        // entries by position; an empty list closes the screen instead.
        if (registerManager.getCountries().size() == 0 || registerManager.getUsedIds().size() == 0) {
            finish();
            return;
        }

        setupCountrySpinner();
        setupUsedIdSpinner();

        final boolean supported = isVersionSupported();
        language_layout.setVisibility(supported ? View.VISIBLE : View.GONE);
        // legacy_layout uses the same version check as the language row, and is shown only when
        // the language row is hidden.
        legacy_layout.setVisibility(supported ? View.GONE : View.VISIBLE);
        if (supported) {
            setupLanguageSpinner();
        }
    }

    public final void setupCountrySpinner() {
        ArrayList<String> countries = registerManager.getCountries();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_white);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < countries.size(); ++i) {
            adapter.add(countries.get(i));
        }
        country_spinner.setAdapter(adapter);

        country_spinner.setOnItemSelectedListener(new CountrySelectListener(this));
        // The stored country is a 1-based position, so "3" selects spinner position 2, the third
        // country. Integer.parseInt throws NumberFormatException if the key is missing or not
        // numeric.
        int item = Integer.parseInt(params.get("country"));
        country_spinner.setSelection(item - 1);
    }

    public final void setupUsedIdSpinner() {
        ArrayList<String> used_id = registerManager.getUsedIds();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_white);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < used_id.size(); ++i) {
            adapter.add(used_id.get(i));
        }
        used_id_spinner.setAdapter(adapter);

        used_id_spinner.setOnItemSelectedListener(new UsedIdSelectListener(this));
        // Same 1-based rule as the country spinner: a stored used-id of "1" selects position 0.
        int item = Integer.parseInt(params.get("used-id"));
        used_id_spinner.setSelection(item - 1);
    }

    public final boolean isVersionSupported() {
        // Compares the version reported by SystemInfo against 3.1.0.r000. UpdateProfileTask
        // applies the same threshold when deciding whether to send a language field.
        return VersionUtils.isAtLeast("3.1.0.r000", SystemInfo.getInstance().getVersion());
    }

    public final void setupLanguageSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item_white);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < languages.length; ++i) {
            adapter.add(languages[i][0]);
        }
        language_spinner.setAdapter(adapter);

        language_spinner.setOnItemSelectedListener(new LanguageSelectListener(this));
        language_spinner.setSelection(findLanguageIndex());
    }

    // Returns a row index into languages. A stored tag must match exactly apart from case, so
    // "DE-de" finds Deutsch at 2. Without one, the device locale is used with underscores turned
    // into hyphens and matched as a prefix: pt_BR becomes "pt-BR" and matches "pt" at 11, while
    // fr_CA becomes "fr-CA", matches no row and falls back to 3.
    public final int findLanguageIndex() {
        String language = params.get("language");
        // The literal text "null" counts as no stored language, as does an empty string.
        if (language == null || language.equalsIgnoreCase("") || language.equalsIgnoreCase("null")) {
            language = Locale.getDefault().toString().replace("_", "-");
            // Script subtags pick the Chinese row: a locale printed as zh_TW_#Hant becomes
            // "zh-TW-#Hant", contains "hant" and maps to zh-TW at index 18, while Hans maps to
            // zh-CN at 17.
            if (language.toLowerCase().contains("hant")) {
                language = "zh-TW";
            } else if (language.toLowerCase().contains("hans")) {
                language = "zh-CN";
            }

            for (int i = 0; i < languages.length; ++i) {
                if (language.startsWith(languages[i][1])) {
                    return i;
                }
            }
            return 3;
        } else {
            for (int i = 0; i < languages.length; ++i) {
                if (languages[i][1].equalsIgnoreCase(language)) {
                    return i;
                }
            }
            return 3;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch logs that instead of failing during teardown.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation closes the screen, and the item is still passed on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();
        // RegisterComplementActivity sets this flag when it finishes in its initialized case, so
        // coming back here afterwards closes this screen too.
        if (Global.registerDone) {
            finish();
        }
    }

    public class UpdateProfileTask extends AsyncTask<String, Void, String> {

        /**
         * This dialog is separate from the activity's own progressDialog field, which this field
         * hides inside the task, and it cannot be cancelled.
         */
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(EditRegisterEnvironmentActivity.this, "", getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }

        @Override
        public String doInBackground(String... param) {

            // Runs off the main thread. The URL comes from the current global login's server, and
            // the manager's locale is set from the device locale, not from the language spinner.
            String ai_console_url = Global.loginInfo.getServerUrl() + "/portal/apis/register.cgi";
            RegisterManager.setLocale(Locale.getDefault().toString().replace("_", "-"));

            Map<String, String> key_value = new HashMap<>();
            key_value.put("act", "update-profile");
            key_value.put("sid", Global.loginInfo.getSid());
            key_value.put("email", params.get("email"));
            // Old and new passwords are sent only when do_update_pwd is "true", so a plain profile
            // edit leaves both keys out.
            if (Boolean.parseBoolean(params.get("do_update_pwd"))) {
                key_value.put("passwd", params.get("old_pwd"));
                key_value.put("new-passwd", params.get("pwd"));
            }
            key_value.put("first-name", params.get("first-name"));
            key_value.put("last-name", params.get("last-name"));
            key_value.put("country", params.get("country"));
            key_value.put("news-subscribe", params.get("news-subscribe"));

            key_value.put("used-id", params.get("used-id"));
            key_value.put("user-id", params.get("user-id"));

            // Uses the same check as refreshOrExit, which shows the language row only for versions
            // at or above 3.1.0.r000.
            if (VersionUtils.isAtLeast("3.1.0.r000", SystemInfo.getInstance().getVersion())) {
                key_value.put("language", params.get("language"));
            }

            Map<String, Object> result_map = registerManager.request(EditRegisterEnvironmentActivity.this, ai_console_url, key_value, true);

            // String.valueOf turns a missing "result" entry into the text "null", which contains
            // no "error_msg" and so takes the success branch in onPostExecute.
            return String.valueOf(result_map.get("result"));
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A result whose text contains "error_msg" is parsed as JSON and shown through
            // errorHandler; if parsing fails the exception is only logged and the screen stays
            // open. Any other result returns RESULT_OK to the caller and closes the activity.
            if (result.contains("error_msg")) {
                try {
                    errorHandler.showError(ErrorType.general, new JSONObject(result));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    // Enables JavaScript, exposes jsBridge to the page as the global "Android", loads the bundled
    // index.html and points the bridge's callback at this WebView. The password step runs 1000 ms
    // later on the main thread via mHandler; nothing here waits for the page to report that
    // loading finished.
    public final void updatePasswordViaWebView(final String newPassword) {
        JsBridge jsBridge = new JsBridge(this);
        WebView webView = findViewById(R.id.jsWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsBridge, "Android");
        webView.loadUrl("file:///android_asset/js/index.html");
        jsBridge.setCallback(new WebViewCallback(this, webView));

        mHandler.postDelayed(new PasswordUpdateRunnable(this, webView, newPassword), 1000);
    }

    // getParams hands out the field itself, so changes made through it reach UpdateProfileTask's
    // request.
    public static Map getParams(EditRegisterEnvironmentActivity activity) {
        return activity.params;
    }

    public static SwitchCompat getPasswordSwitch(EditRegisterEnvironmentActivity activity) {
        return activity.password_switch;
    }

    public static AccountApi getErrorHandler(EditRegisterEnvironmentActivity activity) {
        return activity.errorHandler;
    }

    public static void triggerRefresh(EditRegisterEnvironmentActivity activity) {
        activity.refreshOrExit();
    }

    public static String[][] getLanguages(EditRegisterEnvironmentActivity activity) {
        return activity.languages;
    }

    public static String getPassword(EditRegisterEnvironmentActivity activity) {
        return activity.password;
    }

    public static String getAccountId(EditRegisterEnvironmentActivity activity) {
        return activity.accountId;
    }

    public static ProgressDialog getProgressDialog(EditRegisterEnvironmentActivity activity) {
        return activity.progressDialog;
    }

    public static RegisterManager getRegisterManager(EditRegisterEnvironmentActivity activity) {
        return activity.registerManager;
    }

    public static void scheduleReload(EditRegisterEnvironmentActivity activity, final String newPassword) {
        activity.reloadAfterDelay(newPassword);
    }

    // Posts a ReloadRunnable carrying the new password to run on mHandler after 1000 ms;
    // scheduleReload is the static route to this method.
    public final void reloadAfterDelay(final String newPassword) {
        ReloadRunnable runnable = new ReloadRunnable(this, newPassword);
        mHandler.postDelayed(runnable, 1000);
    }
}
