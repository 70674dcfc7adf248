package com.velveza.aimaster.settings.help;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import kotlin.a;

import unnamed.AppUtils;
import unnamed.ActivityPrivacyBinding;
import unnamed.ChromeClient;
import unnamed.ClickHandler5;
import unnamed.Lazy;
import unnamed.PrivacyViewModel;
import unnamed.PrivacyViewModelProducer;
import unnamed.Reflection;
import unnamed.TaskDispatcher3;
import unnamed.TermsWebViewClient;
import unnamed.ViewCompatState;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderHelper;
import unnamed.InsetsCompat2;
import unnamed.Intrinsics;
import unnamed.rx5;

/**
 * Shows the privacy page from the view model's url in a WebView with JavaScript enabled.
 */
public final class PrivacyActivity extends AppCompatActivity {
    public static final int $stable;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy binding$delegate;

    static {
        $stable = 0;
    }

    public PrivacyActivity() {
        PrivacyViewModelProducer factory = new PrivacyViewModelProducer(this, 0);
        viewModel$delegate = new ViewModelLazy(
                Reflection.a(PrivacyViewModel.class),
                new PrivacyViewModelProducer(this, 1),
                factory,
                new PrivacyViewModelProducer(this, 2)
        );
        // The binding is created on the first getBinding() call, and every later call returns that
        // same instance.
        binding$delegate = a.a(new TaskDispatcher3(28, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding() inflates the layout. All later calls in onCreate reuse the views
        // that were just set as content.
        setContentView(getBinding().root);

        RelativeLayout root = getBinding().root;
        Intrinsics.d(root, "getRoot(...)");
        InsetsCompat2 insets = new InsetsCompat2(15, 1);
        WeakHashMap tagMap = ViewCompatState.viewMap;
        rx5.l(root, insets);

        getBinding().toolbar.setTitle(getString(2131888098));
        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler5(1, this));

        WebView webView = getBinding().webView;
        webView.canGoBack();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new TermsWebViewClient(webView, 0));
        webView.setWebChromeClient(new ChromeClient(this, 0));

        // The view model is resolved only here, after super.onCreate, when the activity can supply
        // it.
        PrivacyViewModel viewModel = (PrivacyViewModel) viewModel$delegate.getValue();
        String url = viewModel.url;
        Context context = viewModel.requireApplication().getApplicationContext();
        // The page is requested in its dark variant when the app uses a dark theme
        if (AppUtils.isDarkTheme(context)) {
            url = ViewModelProviderHelper.appendQuery(url, "?theme=1");
        }
        webView.loadUrl(url);
    }

    public final ActivityPrivacyBinding getBinding() {
        return (ActivityPrivacyBinding) binding$delegate.getValue();
    }
}
