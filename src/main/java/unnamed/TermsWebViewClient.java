/*
 * A WebViewClient with two behaviours chosen by kind. In one, it keeps a target WebView disabled
 * while a page is still loading and loads clicked links inside the WebView. In the other, for the
 * terms activity, it applies the app's theme mode to each finished page and sends links out
 * through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velveza.aimaster.initial.InitialTermAndConditionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind field selects one of three behaviours, and target is cast to match it. Branches 0 and 1
 * treat target as a WebView. Any other value treats it as InitialTermAndConditionActivity. A
 * mismatched pairing fails with ClassCastException at the first callback.
 */
public final class TermsWebViewClient extends WebViewClient {
    public final int kind;
    public final KeyEvent.Callback target;

    public TermsWebViewClient(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        // In branches 0 and 1 the target WebView is disabled while a resource loads before the page
        // has finished, and onPageFinished enables it again. The default branch only forwards the call.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onLoadResource(webView, url);
                // Progress is read from the WebView that reports the load, but the view being
                // disabled is target, which need not be the same instance.
                if (webView.getProgress() < 100) ((WebView) this.target).setEnabled(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onLoadResource(webView, url);
                if (webView.getProgress() < 100) ((WebView) this.target).setEnabled(false);
                return;
            default:
                super.onLoadResource(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Every finished page re-enables target unconditionally, which undoes the disable
                // from onLoadResource.
                super.onPageFinished(webView, url);
                ((WebView) this.target).setEnabled(true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(webView, url);
                ((WebView) this.target).setEnabled(true);
                return;
            default:
                InitialTermAndConditionActivity initialTermAndConditionActivity = (InitialTermAndConditionActivity) this.target;
                // The theme is read from the application context each time a page finishes, so a
                // later reload uses the mode current at that moment.
                boolean isDarkTheme = AppUtils.isDarkTheme(initialTermAndConditionActivity.getApplicationContext());
                TermsBinding termsBinding = initialTermAndConditionActivity.binding;
                if (termsBinding != null) {
                    ((WebView) termsBinding.webView).loadUrl("javascript:changeThemeMode(" + isDarkTheme + ")");
                    return;
                } else {
                    // If the binding is not set yet, the Kotlin uninitialized-property error for
                    // mBinding is thrown, and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                // Returning true tells the WebView that this client handled the request, so the
                // URL is loaded into the same view explicitly; a null request, URL or view simply
                // cancels the navigation.
                if (webResourceRequest != null) {
                    Uri url = webResourceRequest.getUrl();
                    if (url != null && webView != null) {
                        webView.loadUrl(url.toString());
                    }
                }
                return true;
            case 1:
                if (webResourceRequest != null) {
                    Uri url = webResourceRequest.getUrl();
                    if (url != null && webView != null) {
                        webView.loadUrl(url.toString());
                    }
                }
                return true;
            default:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // A null request produces an intent with no data. A failure such as no
                    // activity to handle the intent is printed, and true is still returned, so the
                    // WebView never loads the link itself.
                    intent.setData(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                    ((InitialTermAndConditionActivity) this.target).startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
        }
    }
}
