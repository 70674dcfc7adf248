/*
 * Shows the terms-of-use page in a WebView. The address comes from TermOfUseViewModel and is
 * modified by a query when the app is in a dark theme. An inline WebViewClient keeps the WebView
 * disabled while a page is still loading its resources and enables it when the page finishes. A
 * WebChromeClient drives the progress bar. Both clients and onCreate use the single lazily
 * inflated binding.
 */
package com.velveza.aimaster.settings.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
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
import unnamed.TermOfUseViewModel;
import unnamed.ActivityTermOfUseBinding;
import unnamed.ViewModelProviderHelper;

public final class TermOfUseActivity extends AppCompatActivity {
    public static final int $stable;
    public final ViewModelLazy viewModel$delegate;
    public final Lazy binding$delegate;

    static {
        $stable = 0;
    }

    public TermOfUseActivity() {
        // The default factory is enough because the view model is resolved from this activity's
        // own store.
        Function0<ViewModelProvider.Factory> factory = () -> getDefaultViewModelProviderFactory();
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(TermOfUseViewModel.class),
                () -> getViewModelStore(),
                factory,
                () -> getDefaultViewModelCreationExtras()
        );
        // Inflated on the first getBinding() call; later calls return the same binding, so the
        // views stay consistent.
        binding$delegate = LazyKt.lazy(() -> ActivityTermOfUseBinding.inflate(getLayoutInflater()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding() call triggers inflation, and every step below works on that
        // instance.
        setContentView(getBinding().root);

        RelativeLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        androidx.core.view.OnApplyWindowInsetsListener insets = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
        // Pads the root by the system-bar insets so content is not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(root, insets);

        getBinding().toolbar.setTitle(getString(2131888099));
        getBinding().toolbar.setNavigationOnClickListener(v -> finish());

        WebView webView = getBinding().webView;
        webView.canGoBack();
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on before any load, so it applies to the first page.
        settings.setJavaScriptEnabled(true);
        // pageFinished is reset to false when each page starts. Any resource that loads before the
        // page finishes disables the WebView, and onPageFinished enables it again. As a result,
        // taps are blocked until the whole page has loaded, and resources that load after it
        // finishes leave the WebView enabled.
        webView.setWebViewClient(new WebViewClient() { private boolean pageFinished; @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); pageFinished = false; } @Override public void onLoadResource(WebView view, String url) { super.onLoadResource(view, url); if (!pageFinished) webView.setEnabled(false); } @Override public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); pageFinished = true; webView.setEnabled(true); } });
        // The bar is visible only while progress lies strictly between 0 and 100. For example, 30
        // shows it, and 0 or 100 hide it.
        webView.setWebChromeClient(new WebChromeClient() { @Override public void onProgressChanged(WebView view, int newProgress) { super.onProgressChanged(view, newProgress); getBinding().progressBar.setVisibility(newProgress > 0 && newProgress < 100 ? View.VISIBLE : View.GONE); getBinding().progressBar.setProgress(newProgress); } });

        TermOfUseViewModel viewModel = (TermOfUseViewModel) viewModel$delegate.getValue();
        String url = viewModel.url;
        // The theme is checked against the application context, not this activity's context.
        Context context = viewModel.requireApplication().getApplicationContext();
        // The page is requested in its dark variant when the app uses a dark theme
        if (AppUtils.isDarkTheme(context)) {
            url = ViewModelProviderHelper.appendQuery(url, "?theme=1");
        }
        // Loaded last, after both clients are in place, so the first page already uses the enable
        // and disable logic.
        webView.loadUrl(url);
    }

    public final ActivityTermOfUseBinding getBinding() {
        return (ActivityTermOfUseBinding) binding$delegate.getValue();
    }
}
