/*
 * Pairs the certificate detail screen's root with its toolbar and certificate list; inflate builds
 * all three from the layout, while the constructor takes views the caller already found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

/**
 * View binding of activity_certificate_detail (CertificateDetailActivity),
 * the toolbar and the certificate list.
 */
public final class ActivityCertificateDetailBinding {
    public final LinearLayout root;
    public final Toolbar toolBar;
    public final RecyclerView certificateList;

    public ActivityCertificateDetailBinding(LinearLayout root, Toolbar toolBar, RecyclerView certificateList) {
        this.root = root;
        this.toolBar = toolBar;
        this.certificateList = certificateList;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCertificateDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set root as the content
        // view itself; the layout's top view must be a LinearLayout or the cast throws.
        View root = inflater.inflate(R.layout.activity_certificate_detail, null, false);
        return new ActivityCertificateDetailBinding((LinearLayout) root, root.findViewById(R.id.tool_bar), root.findViewById(R.id.certificate_list));
    }
}
