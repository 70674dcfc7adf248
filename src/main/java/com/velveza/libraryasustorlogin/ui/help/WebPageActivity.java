/*
 * Shows either the privacy statement or the terms-of-use page in a WebView, chosen by the boolean
 * extra "isPrivacy" of the starting intent. onCreate reads the extra, binds views, titles the
 * toolbar from it and then loads the page. In dark theme the address gets "?theme=1". While a page
 * loads, the WebView is disabled on resource loads and enabled again when the page finishes, and a
 * progress bar shows between 0 and 100.
 */
package com.velveza.libraryasustorlogin.ui.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.AppUtils;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Strings;

public class WebPageActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String privacyUrl = "https://www.vendor.example/privacy";
    public String termsUrl = "https://www.vendor.example/terms_of_use";
    /**
     * Set in onCreate before setupToolbar reads it for the title. false selects the terms page.
     */
    public boolean isPrivacy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_web_view);

        // The starting intent must carry extras, since getExtras() returning null would throw
        // here.
        isPrivacy = getIntent().getExtras().getBoolean("isPrivacy");

        bindViews();
        setupToolbar();
        loadWebPage();
    }

    public final void loadWebPage() {
        webView.canGoBack();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in the same view, which keeps the user inside this activity.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setEnabled(true);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Each resource load while the page is still loading disables the view, and
                // onPageFinished enables it again. The page therefore ignores input until loading ends.
                if (view.getProgress() < 100) {
                    webView.setEnabled(false);
                }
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
                // The bar is visible only for progress values strictly between 0 and 100.
                if ((newProgress >= 100) || (newProgress == 0)) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console messages are marked handled and dropped.
                return true;
            }
        });
        webView.loadUrl(getPageUrl());
    }

    /**
     * Reads the extra again rather than the field, with the same result. For example, privacy in
     * dark theme gives privacyUrl + "?theme=1", and terms in light theme gives termsUrl unchanged.
     */
    public final String getPageUrl() {
        boolean isPrivacy = getIntent().getExtras().getBoolean("isPrivacy");
        String pageUrl = "";
        boolean isAutoDisplay = AppUtils.isDarkTheme(getApplicationContext());
        if (isPrivacy) {
            pageUrl = privacyUrl;
            if (isAutoDisplay) {
                pageUrl += "?theme=1";
            }
        } else {
            pageUrl = termsUrl;
            if (isAutoDisplay) {
                pageUrl += "?theme=1";
            }
        }
        return pageUrl;
    }

    public final void bindViews() {
        webView = (WebView) findViewById(Ids.webview);
        progressBar = (ProgressBar) findViewById(Ids.progressbar);
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        // Depends on isPrivacy having been set in onCreate before this call.
        toolbar.setTitle(getString((isPrivacy ? Strings.privacy_statement : Strings.terms_of_use)));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes the activity.
                finish();
            }
        });
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
