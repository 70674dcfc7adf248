/*
 * Inflates the privacy page layout and exposes its root, progress bar, toolbar and WebView as
 * public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.R;

/** View binding of layout/activity_privacy.xml: a toolbar over a WebView, with a progress bar. */
public final class ActivityPrivacyBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public ActivityPrivacyBinding(RelativeLayout root, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Inflates detached (null parent) and casts the top view to RelativeLayout. It then finds the
     * three children in the constructor's parameter order, and a missing child is passed on as
     * null.
     */
    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_privacy, null, false);
        return new ActivityPrivacyBinding(root, root.findViewById(R.id.id_7f090570), root.findViewById(R.id.toolbar), root.findViewById(R.id.id_7f0907fb));
    }
}
