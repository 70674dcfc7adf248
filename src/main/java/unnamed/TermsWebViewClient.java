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
 * The color field selects one of three behaviours, and tag is cast to match it. Branches 0 and 1
 * treat tag as a WebView. Any other value treats it as InitialTermAndConditionActivity. A
 * mismatched pairing fails with ClassCastException at the first callback.
 */
public final class TermsWebViewClient extends WebViewClient {
    public final int color;
    public final KeyEvent.Callback tag;

    public TermsWebViewClient(KeyEvent.Callback callback, int i) {
        this.color = i;
        this.tag = callback;
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        // In branches 0 and 1 the tagged WebView is disabled while a resource loads before the page
        // has finished, and onPageFinished enables it again. The default branch only forwards the call.
        switch (this.color) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onLoadResource(webView, str);
                if (webView.getProgress() < 100) ((WebView) this.tag).setEnabled(false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onLoadResource(webView, str);
                if (webView.getProgress() < 100) ((WebView) this.tag).setEnabled(false);
                return;
            default:
                super.onLoadResource(webView, str);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        // The default branch passes the current theme into the page as true or false through
        // changeThemeMode, which the page itself must define. The activity's binding must be set
        // before the page finishes, or an UninitializedPropertyAccessException naming mBinding is
        // thrown.
        switch (this.color) {
            case 0:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                ((WebView) this.tag).setEnabled(true);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                super.onPageFinished(webView, str);
                ((WebView) this.tag).setEnabled(true);
                return;
            default:
                InitialTermAndConditionActivity initialTermAndConditionActivity = (InitialTermAndConditionActivity) this.tag;
                boolean isDarkTheme = AppUtils.isDarkTheme(initialTermAndConditionActivity.getApplicationContext());
                TermsBinding termsBinding = initialTermAndConditionActivity.binding;
                if (termsBinding != null) {
                    ((WebView) termsBinding.webView).loadUrl("javascript:changeThemeMode(" + isDarkTheme + ")");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Both branches return true, so WebView never loads the request itself. Branches 0 and 1
        // reload the URL in the same view. The default sends it to another app as ACTION_VIEW. A
        // failure there, such as no app to open it, is only printed.
        switch (this.color) {
            case 0:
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
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(webResourceRequest != null ? webResourceRequest.getUrl() : null);
                    ((InitialTermAndConditionActivity) this.tag).startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
        }
    }
}
