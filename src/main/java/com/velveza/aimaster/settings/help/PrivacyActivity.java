/*
 * Shows the privacy page in a WebView. The page address comes from PrivacyViewModel and is
 * modified by a query when the app is in a dark theme. The binding is inflated lazily and reused,
 * so onCreate and the progress callback share one view tree. A WebChromeClient ties the progress
 * bar to loading progress.
 */
package com.velveza.aimaster.settings.help;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AppUtils;
import unnamed.ActivityPrivacyBinding;
import unnamed.PrivacyViewModel;
import unnamed.TermsWebViewClient;
import unnamed.ViewModelProviderHelper;

public final class PrivacyActivity extends AppCompatActivity {
    public static final int $stable;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy binding$delegate;

    static {
        $stable = 0;
    }

    public PrivacyActivity() {
        // The default factory is enough because the view model is resolved from this activity's
        // own store.
        Function0<ViewModelProvider.Factory> factory = () -> getDefaultViewModelProviderFactory();
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PrivacyViewModel.class),
                () -> getViewModelStore(),
                factory,
                () -> getDefaultViewModelCreationExtras()
        );
        // Inflated on the first getBinding() call; every later call returns that same binding.
        binding$delegate = LazyKt.lazy(() -> ActivityPrivacyBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding() call inflates the layout here, and the lines that follow reuse
        // that instance.
        setContentView(getBinding().root);

        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Pads the root by the system-bar insets so the toolbar and page are not drawn under the
        // bars.
        androidx.core.view.OnApplyWindowInsetsListener insets = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
        ViewCompat.setOnApplyWindowInsetsListener(root, insets);

        getBinding().toolbar.setTitle(getString(2131888098));
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());

        WebView webView = getBinding().webView;
        webView.canGoBack();
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on before loadUrl, so it applies to the first page.
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new TermsWebViewClient(webView, 0));
        // The bar is visible only while progress lies strictly between 0 and 100. For example, 45
        // shows it at 45, and both 0 and 100 hide it.
        webView.setWebChromeClient(new WebChromeClient() { @Override public void onProgressChanged(WebView view, int newProgress) { super.onProgressChanged(view, newProgress); getBinding().progressBar.setVisibility(newProgress > 0 && newProgress < 100 ? View.VISIBLE : View.GONE); getBinding().progressBar.setProgress(newProgress); } });

        PrivacyViewModel viewModel = (PrivacyViewModel) viewModel$delegate.getValue();
        String url = viewModel.url;
        // The application context is used for the theme check, so the result depends on the app's
        // theme and not on this activity's context.
        Context context = viewModel.requireApplication().getApplicationContext();
        // The page is requested in its dark variant when the app uses a dark theme
        if (AppUtils.isDarkTheme(context)) {
            url = ViewModelProviderHelper.appendQuery(url, "?theme=1");
        }
        // Loaded last, after both clients are attached, so the first load already reports progress
        // and uses the custom client.
        webView.loadUrl(url);
    }

    public final ActivityPrivacyBinding getBinding() {
        return (ActivityPrivacyBinding) binding$delegate.getValue();
    }
}
