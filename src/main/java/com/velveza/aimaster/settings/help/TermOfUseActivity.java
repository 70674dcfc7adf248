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
import unnamed.ChromeClient;
import unnamed.ClickHandler5;
import unnamed.InsetsCompat2;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.Reflection;
import unnamed.TaggedTask;
import unnamed.TermOfUseContentProvider;
import unnamed.TermOfUseViewModel;
import unnamed.TermsWebViewClient;
import unnamed.ActivityTermOfUseBinding;
import unnamed.ViewCompatState;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProviderHelper;
import unnamed.rx5;

/**
 * Shows the terms-of-use page from the view model's url in a WebView with JavaScript enabled.
 */
public final class TermOfUseActivity extends AppCompatActivity {
    public static final int $stable;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy binding$delegate;

    static {
        $stable = 0;
    }

    public TermOfUseActivity() {
        TermOfUseContentProvider factory = new TermOfUseContentProvider(this, 0);
        viewModel$delegate = new ViewModelLazy(
                Reflection.a(TermOfUseViewModel.class),
                new TermOfUseContentProvider(this, 1),
                factory,
                new TermOfUseContentProvider(this, 2)
        );
        // The binding is created on the first getBinding() call, and every later call returns that
        // same instance.
        binding$delegate = a.a(new TaggedTask(24, this));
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

        getBinding().toolbar.setTitle(getString(2131888099));
        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler5(19, this));

        WebView webView = getBinding().webView;
        webView.canGoBack();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new TermsWebViewClient(webView, 1));
        webView.setWebChromeClient(new ChromeClient(this, 2));

        // The view model is resolved only here, after super.onCreate, when the activity can supply
        // it.
        TermOfUseViewModel viewModel = (TermOfUseViewModel) viewModel$delegate.getValue();
        String url = viewModel.url;
        Context context = viewModel.requireApplication().getApplicationContext();
        // The page is requested in its dark variant when the app uses a dark theme
        if (AppUtils.isDarkTheme(context)) {
            url = ViewModelProviderHelper.appendQuery(url, "?theme=1");
        }
        webView.loadUrl(url);
    }

    public final ActivityTermOfUseBinding getBinding() {
        return (ActivityTermOfUseBinding) binding$delegate.getValue();
    }
}
