/*
 * Shows a support contact page in a WebView and adds query parameters that describe the user's
 * country, time-zone region, app, device and theme. onCreate binds the views and sets up the
 * toolbar, then starts LocaleLoadTask. The task fills the shared continent and country fields on a
 * background thread and then calls loadWebPage on the main thread. loadWebPage installs the
 * clients and loads the address from buildSupportUrl, so the page is requested only after both
 * fields are set. A progress bar follows the load and is hidden at 0 and 100.
 */
package com.velveza.libraryasustorlogin.ui.help;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

import com.velveza.aimaster.R;

import unnamed.AppUtils;

/**
 * Suppresses lint warnings about enabling JavaScript and about constants from newer API levels.
 */
@SuppressLint({"InlinedApi", "SetJavaScriptEnabled"})
public class SupportActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    // buildSupportUrl writes the base address plus its query string back into this field.
    public String supportUrl = "https://www.vendor.example/about/contact_support";
    public SharedPreferences preferences;
    // continent and country stay empty until LocaleLoadTask has run, and an empty value is sent as
    // an empty parameter.
    public String continent = "";
    public String country = "";

    public class LocaleLoadTask extends android.os.AsyncTask<Object, Void, Object> {
        public LocaleLoadTask() {}

        /**
         * On API 24 and later this reads the first locale in the configuration's list and takes
         * its country name in English. For the zone, "America/Argentina/Buenos_Aires" is cut at
         * the last slash to "America/Argentina", and "UTC" has no slash so it stays as it is. The
         * method returns null, so onLocaleLoaded receives null.
         */
        public String loadLocaleAndZone(Void... voids) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                country = getResources().getConfiguration().getLocales().get(0).getDisplayCountry(Locale.ENGLISH);
            } else {
                //noinspection deprecation
                country = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
            }

            String timeZoneId = TimeZone.getDefault().getID();
            if (timeZoneId.contains("/"))
                continent = timeZoneId.substring(0, timeZoneId.lastIndexOf("/"));
            else
                continent = timeZoneId;

            return null;
        }

        /**
         * Runs on the main thread through onPostExecute, so loadWebPage sees the fields that were
         * written in the background.
         */
        public void onLocaleLoaded(String s) {
            super.onPostExecute(s);
            loadWebPage();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // execute passes the Void[0] array straight through as params, so this cast matches
            // its runtime type.
            return loadLocaleAndZone((Void[]) params);
        }

        @Override
        public void onPostExecute(Object result) {
            onLocaleLoaded((String) result);
        }
    }

    public final void loadWebPage() {
        webView.canGoBack();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView and the method returns true, so
                // navigation stays inside the activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                // A value of 0 or 100 hides the bar. A value of 45 leaves it visible at 45.
                if((newProgress >= 100) || (newProgress == 0)) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so the default handling does
                // not run.
                return true;
            }
        });
        webView.loadUrl(buildSupportUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        preferences = getSharedPreferences("feedback", MODE_PRIVATE);
        bindViews();
        setupToolbar();

        // doInBackground runs off the main thread, and the page load follows in onPostExecute.
        new LocaleLoadTask().execute(new Void[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the Up item acts, and it goes back. Every item is reported as consumed.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    // Builds a query such as
    // "?lan=..&continent=Europe&country=Germany&mobile_app_name=..&mobile_app_version=..&device=..".
    // nas_app is added unless the product name equals "ADM" in any letter case, and theme=1 is
    // added only in dark theme. The language code is appended without encoding. If the encoding
    // fails, the field is returned as it already was.
    public final String buildSupportUrl() {
        try {
            String data = "";
            data += "?lan=" + AppUtils.getLanguageCode();
            data += "&continent=" + URLEncoder.encode(continent, "UTF-8");
            data += "&country=" + URLEncoder.encode(country, "UTF-8");
            if (!AppUtils.getProductName(this).equalsIgnoreCase("ADM")) {
                data += "&nas_app=" + URLEncoder.encode(AppUtils.getProductName(this), "UTF-8");
            }

            data += "&mobile_app_name=" + URLEncoder.encode(AppUtils.getAppLabel(this), "UTF-8");
            data += "&mobile_app_version=" + URLEncoder.encode(getAppVersion(), "UTF-8");
            data += "&device=" + URLEncoder.encode(getDeviceModel(), "UTF-8");
            if (AppUtils.isDarkTheme(getApplicationContext())) {
                data += "&theme=1";
            }
            supportUrl = supportUrl + data;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return supportUrl;
    }

    public final void bindViews() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    public final String getAppVersion() {
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // Joins the version name and code with an underscore, for example "2.1.0_45". Returns
            // null when the package cannot be found.
            return pInfo.versionName + "_" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.contact_support);
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon finishes the activity directly, while the Up path in
        // onOptionsItemSelected calls onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final String getDeviceModel() {
        // A model "X1" on API 33 gives "X1 with SDK 33".
        return Build.MODEL + " with SDK " + Build.VERSION.SDK_INT;
    }
}
