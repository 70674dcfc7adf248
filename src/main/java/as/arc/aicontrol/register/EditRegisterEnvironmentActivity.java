/*
 * Lets a signed-in user edit a stored registration profile, held as a string map, and send it back
 * with an "update-profile" request to the device's register.cgi. onCreate runs init, findViews,
 * setExtras, setViews and setReceiver in that order, because setExtras needs cgi_ctrl from init
 * and setReceiver needs both the views and the map. setExtras either calls getLangInfo at once or
 * first encrypts the passwords through a web view page, which calls getLangInfo when done. The
 * country, place and language spinners are filled only when a "register" broadcast with action
 * get_lang_info arrives, and every spinner or toggle change is written straight back into mMap.
 * goNext then posts mMap from a background task and closes the screen with RESULT_OK unless the
 * reply holds an error.
 */
package as.arc.aicontrol.register;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.initial.InitialConfig;
import as.arc.aicontrol.initial.WebAppInterface;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.SerializableMap;
import as.arc.aicontrol.utils.Tools;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import helpers.CGI_Controler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class EditRegisterEnvironmentActivity extends BaseActivity {

    private Spinner mSpinnerCountry, mSpinnerEnvironment, mSpinnerLanguage;
    private View mLanguageSepView;
    private LinearLayout mLayoutLanguage;
    private ToggleButton toggle_notification;
    private CGI_Controler cgi_ctrl;
    private ProgressDialog loading;
    private Global global;
    private Tools mTools;
    private BroadcastReceiver mReceiver;
    /**
     * The profile being edited, taken from the intent; spinner and toggle listeners, the
     * encryption callbacks and TaskUpdateProfile all read and write it, so its keys are the
     * request fields.
     */
    private Map<String, String> mMap;
    private String id, pwd;
    private Handler handler;
    private LinearLayout layout_action_button;
    private TextView layout_action_text, notification_hint;

    /**
     * Pairs of display name and language code; index 0 feeds the language spinner and index 1 is
     * the value stored under "language", so both columns must stay in the same order.
     */
    private String[][] aryLang = {
        {"Čeština", "cs"}, {"Dansk", "da"}, {"Deutsch", "de-DE"},
        {"English", "en-US"}, {"Español", "es"}, {"Français", "fr-FR"},
        {"Italiano", "it-IT"}, {"Magyar", "hu"}, {"Nederlands", "nl-NL"},
        {"Norsk", "no"}, {"Polski", "pl"}, {"português", "pt"},
        {"Русский", "ru-RU"}, {"Suomi", "fi"}, {"Svenska", "sv"},
        {"Türk", "tr"}, {"日本語", "ja-JP"}, {"简体中文", "zh-CN"},
        {"繁體中文", "zh-TW"}, {"ไทย", "th"}, {"한글", "ko-KR"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_register_environment);
        init();
        findViews();
        setExtras();
        setViews();
        setReceiver();
    }

    private void setReceiver() {
        // Only the get_lang_info action is acted on; any other action on the "register" broadcast
        // is ignored.
        IntentFilter filter = new IntentFilter("register");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("get_lang_info")) {
                    // The toggle is set before its change listener is attached, so this initial
                    // value is not written back into mMap.
                    toggle_notification.setChecked(Boolean.parseBoolean(mMap.get("news-subscribe")));
                    setSpinners();
                    return;
                }
            }
        };
        registerReceiver(mReceiver, filter);
        toggle_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mMap.put("news-subscribe", String.valueOf(isChecked));
            }
        });
    }

    /**
     * Reads the map, user id and password from the intent, which must carry a SerializableMap
     * under "map" or the cast and getMap fail.
     */
    private void setExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        mMap = ((SerializableMap) bundle.get("map")).getMap();
        id = bundle.getString("id");
        pwd = bundle.getString("pwd");

        setTitle(R.string.reg_edit);
        // The same dialog is handed to getLangInfo, either now or after encryption finishes.
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING));
        loading.setCancelable(true);
        // When a password change is requested, getLangInfo is delayed until both "pwd" and
        // "old_pwd" in mMap have been replaced by their encrypted forms.
        if(Boolean.parseBoolean(mMap.get("do_update_pwd"))){
            mp5_encrypt(pwd);
        }else{
            cgi_ctrl.getLangInfo(false, id, loading, true);
        }
    }

    private void init() {
        global = (Global) getApplicationContext();
        mTools = new Tools(EditRegisterEnvironmentActivity.this);
        cgi_ctrl = new CGI_Controler(this);
        cgi_ctrl.initialSetting(this, null, loading);
        handler = new Handler();

        // Sets InitialConfig's shared encrypted-password value to "-1" before this screen starts
        // any encryption of its own.
        InitialConfig.setEncryptedPassword("-1");
    }

    private void findViews() {
        mSpinnerCountry = (Spinner) findViewById(R.id.spinner_contry);
        mSpinnerEnvironment = (Spinner) findViewById(R.id.spinner_environment);
        mSpinnerLanguage = (Spinner) findViewById(R.id.spinner_language);
        toggle_notification = (ToggleButton) findViewById(R.id.toggle_notification);
        layout_action_button = (LinearLayout) findViewById(R.id.layout_action_button);
        layout_action_text = (TextView) findViewById(R.id.layout_action_text);
        notification_hint = (TextView) findViewById(R.id.notification_hint);

        mLanguageSepView = findViewById(R.id.view_sep_language);
        mLayoutLanguage = (LinearLayout) findViewById(R.id.layout_language);
    }

    private void setViews() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        notification_hint.setTypeface(typeface);
        layout_action_button.setBackground(getResources().getDrawable(R.drawable.rounded_layout_user_green));
        layout_action_text.setText(getString(R.string.INITIAL_NEXT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can set this shared flag to make this one close as soon as it becomes
        // visible again.
        if (global.back_to_original) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only at the end of onCreate, so if an earlier step failed,
        // unregistering throws and is caught here.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_null, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void setSpinners() {
        // Without either list there is nothing to pick from, so the screen closes instead of
        // showing empty spinners.
        if (cgi_ctrl.getCountries().size() == 0 || cgi_ctrl.getUsedPlaces().size() == 0) {
            finish();
            return;
        }

        setCountryAdapter();
        setEnvironmentAdapter();
        // The language row is shown, and its spinner filled, only for admin versions from
        // 3.1.0.r000 on, the same check that decides whether "language" is posted.
        if(checkUsingLanguageReg()){
            setLanguageAdapter();
        }
    }

    private void setCountryAdapter() {
        ArrayList<String> arrayList = cgi_ctrl.getCountries();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < arrayList.size(); i++) {
            adapter.add(arrayList.get(i));
        }

        mSpinnerCountry.setAdapter(adapter);
        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Countries are stored 1-based: picking the first entry, position 0, stores "1".
                mMap.put("country", String.valueOf(position + 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // mMap must already hold a numeric "country"; a stored "5" selects position 4, the fifth
        // country in the list.
        int position = Integer.parseInt(mMap.get("country"));
        mSpinnerCountry.setSelection(position - 1);
    }

    private void setLanguageAdapter(){
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < aryLang.length; i++) {
            adapter.add(aryLang[i][0]);
        }

        mSpinnerLanguage.setAdapter(adapter);
        mSpinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code, not the display name, is stored; picking "Deutsch" stores "de-DE".
                mMap.put("language", aryLang[position][1]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpinnerLanguage.setSelection(getLanguageIndex());
    }

    /**
     * Finds the spinner position for the stored language, or for the device locale when none is
     * stored, falling back to English.
     */
    private int getLanguageIndex(){
        String language = mMap.get("language");

        // An empty value or the literal text "null" counts as no stored language.
        if(language == null || language.equalsIgnoreCase("") || language.equalsIgnoreCase("null")){
            String loc = Locale.getDefault().toString().replace("_", "-");
            // Script-tagged Chinese locales become a plain code here; for example zh_TW_#Hant
            // turns into "zh-TW-#Hant", contains "hant" and becomes "zh-TW", which matches index
            // 18.
            if(loc.toLowerCase().contains("hant")){
                loc = "zh-TW";
            }else if(loc.toLowerCase().contains("hans")){
                loc = "zh-CN";
            }

            for(int i = 0; i < aryLang.length; i++){
                // The locale must begin with the whole table code, so "cs-CZ" matches "cs" at
                // index 0, but "de-AT" does not match "de-DE".
                if(loc.startsWith(aryLang[i][1])){
                    return i;
                }
            }
        }else{
            for(int i = 0; i < aryLang.length; i++){
                if(aryLang[i][1].equalsIgnoreCase(language)){
                    return i;
                }
            }
        }

        // Index 3 is "English" ("en-US"), used when neither the stored code nor the locale matches
        // any entry.
        return 3;
    }

    private void setEnvironmentAdapter() {
        ArrayList<String> arrayList = cgi_ctrl.getUsedPlaces();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        for (int i = 0; i < arrayList.size(); i++) {
            adapter.add(arrayList.get(i));
        }

        mSpinnerEnvironment.setAdapter(adapter);
        mSpinnerEnvironment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Places use the same 1-based scheme as countries under the "used-id" key.
                mMap.put("used-id", String.valueOf(position + 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // mMap must hold a numeric "used-id"; "2" selects position 1.
        int position = Integer.parseInt(mMap.get("used-id"));
        mSpinnerEnvironment.setSelection(position - 1);
    }

    private void goBack(){
        finish();
    }

    public void goNext(View view){
        new TaskUpdateProfile().execute();
    }

    /**
     * Sends the edited map as an update-profile request off the main thread, with a non-cancelable
     * dialog in front until the reply arrives.
     */
    private class TaskUpdateProfile extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(EditRegisterEnvironmentActivity.this, "", getString(R.string.LOADING));
            dialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Any reply containing "error_msg" is parsed as JSON and shown as an error, and the
            // screen stays open; a missing result arrives as the text "null" and takes the success
            // branch.
            if (result.contains("error_msg")) {
                try {
                    mTools.showErrorMsgInfo(Define.actErrorType.general, new JSONObject(result));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String response;
            String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/register.cgi";
            // The request language comes from the device locale, not from the language picked in
            // the spinner; the picked one goes in the "language" field.
            String language = Locale.getDefault().toString().replace("_", "-");
            CGI_Controler.setInitialLanguage(language);
            Map<String, String> postParams = new HashMap<String, String>();
            postParams.put("act", "update-profile");
            postParams.put("sid", Global.mCurrentLoginInfo.getSid());
            postParams.put("email", mMap.get("email"));
            // By this point both values hold the encrypted strings written by the web view
            // callbacks, "old_pwd" as the current password and "pwd" as the new one.
            if(Boolean.parseBoolean(mMap.get("do_update_pwd"))){
                postParams.put("passwd", mMap.get("old_pwd"));
                postParams.put("new-passwd", mMap.get("pwd"));
            }
            postParams.put("first-name", mMap.get("first-name"));
            postParams.put("last-name", mMap.get("last-name"));
            postParams.put("country", mMap.get("country"));
            postParams.put("news-subscribe", mMap.get("news-subscribe"));
            postParams.put("used-id", mMap.get("used-id"));
            postParams.put("user-id", mMap.get("user-id"));

            // Same version threshold as checkUsingLanguageReg, so "language" is sent only when its
            // spinner was shown.
            if(UtilTool.isValidAdmVersion("3.1.0.r000", Global.mCurrentLoginInfo.getVersion())){
                postParams.put("language", mMap.get("language"));
            }

            boolean inAdminConsole = true;
            // The "result" entry of the returned map is turned into a string; onPostExecute only
            // checks it for "error_msg".
            response = String.valueOf(cgi_ctrl.cgi_return_result(EditRegisterEnvironmentActivity.this, url, postParams, inAdminConsole).get("result"));
            return response;
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    // Encrypts the password through the JavaScript page in the web view; the result arrives in the listener.
    private void mp5_encrypt(final String pwd) {
        final WebAppInterface wai = new WebAppInterface(EditRegisterEnvironmentActivity.this);
        final WebView webView = findViewById(R.id.web_view);

        // The asset page calls back through the object exposed as "Android", which hands each
        // result to the listener set below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(wai, "Android");
        webView.loadUrl("file:///android_asset/js/index.html");

        wai.setListener(new WebAppInterface.OnEncryptedListener() {
            @Override
            public void onEncrypted(String decryptedPassword, String encryptedPassword) {
                // The callback gives back the plaintext it encrypted, and comparing it with the
                // password field tells which of the two values this result belongs to.
                if (EditRegisterEnvironmentActivity.this.pwd.equalsIgnoreCase(decryptedPassword)) {
                    mMap.put("pwd", encryptedPassword);
                    // If the old and new passwords are equal, one encryption fills
                    // both keys and no second round is needed.
                    if(decryptedPassword.equals(mMap.get("old_pwd"))){
                        mMap.put("old_pwd", encryptedPassword);
                        cgi_ctrl.getLangInfo(false, id, loading, true);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.destroy();
                            }
                        });
                    }else{
                        mp5_encrypt2(mMap.get("old_pwd"));
                    }
                }else if(mMap.get("old_pwd").equalsIgnoreCase(decryptedPassword)){
                    mMap.put("old_pwd", encryptedPassword);
                    cgi_ctrl.getLangInfo(false, id, loading, true);
                }
            }
        });

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // encrypt is called only after the page has had a second to load; calling it
                // earlier could reach a page without the function.
                String url = "javascript:encrypt('" + escapeJs(pwd) + "',false,false,8);";
                webView.loadUrl(url);
            }
        };
        // The delay is a fixed 1000 ms from now, not tied to the page's load event.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Second pass for the old password. It reloads the page and registers its own listener, then
     * calls encrypt() from a further delayed runnable once the page has had time to load.
     */
    private void mp5_encrypt2(final String pwd) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final WebAppInterface wai = new WebAppInterface(EditRegisterEnvironmentActivity.this);
                final WebView webView = findViewById(R.id.web_view);

                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(wai, "Android");
                webView.loadUrl("file:///android_asset/js/index.html");

                wai.setListener(new WebAppInterface.OnEncryptedListener() {
                    @Override
                    public void onEncrypted(String decryptedPassword, String encryptedPassword) {
                        // This listener compares with equals, while the first pass uses
                        // equalsIgnoreCase.
                        if (EditRegisterEnvironmentActivity.this.pwd.equals(decryptedPassword)) {
                            mMap.put("pwd", encryptedPassword);
                            // A result for the new password here starts another pass for
                            // "old_pwd".
                            mp5_encrypt2(mMap.get("old_pwd"));
                        }else if(mMap.get("old_pwd").equalsIgnoreCase(decryptedPassword)){
                            mMap.put("old_pwd", encryptedPassword);
                            cgi_ctrl.getLangInfo(false, id, loading, true);
                        }
                    }
                });

                final String url = "javascript:encrypt('" + escapeJs(pwd) + "',false,false,8);";
                // Runs about two seconds after mp5_encrypt2 is called: one second before the page
                // reloads and one more before encrypt is called.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                }, 1000);
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    /**
     * Shows or hides the language separator and row together and returns the same version check,
     * so callers can skip filling the spinner when it is hidden.
     */
    private boolean checkUsingLanguageReg() {
        boolean isUsingLanguageReg = UtilTool.isValidAdmVersion("3.1.0.r000", Global.mCurrentLoginInfo.getVersion());
        mLanguageSepView.setVisibility(isUsingLanguageReg ? View.VISIBLE : View.GONE);
        mLayoutLanguage.setVisibility(isUsingLanguageReg ? View.VISIBLE : View.GONE);
        return isUsingLanguageReg;
    }
}
