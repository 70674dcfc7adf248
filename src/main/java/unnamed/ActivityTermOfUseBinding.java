/*
 * Inflates the terms of use page layout and exposes its root, progress bar, toolbar and WebView as
 * public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.R;

/** View binding of layout/activity_term_of_use.xml: a toolbar over a WebView, with a progress bar. */
public final class ActivityTermOfUseBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public ActivityTermOfUseBinding(RelativeLayout root, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Same steps and the same child ids as ActivityPrivacyBinding.inflate; only the layout
     * differs. Children are found in the constructor's parameter order, and a missing one arrives
     * as null.
     */
    public static ActivityTermOfUseBinding inflate(LayoutInflater inflater) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_term_of_use, null, false);
        return new ActivityTermOfUseBinding(root, root.findViewById(R.id.id_7f090570), root.findViewById(R.id.toolbar), root.findViewById(R.id.id_7f0907fb));
    }
}
