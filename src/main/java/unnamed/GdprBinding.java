package unnamed;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.R;

/**
 * The views of activity_gdpr (used by GdprActivity and the inflate case that builds it): root,
 * the close button, the learn-more link (opens the privacy page), the content text and the title.
 */
public final class GdprBinding {
    public final ConstraintLayout root;
    public final TextView secondaryButton;
    public final TextView primaryButton;
    public final TextView contentText;
    public final TextView titleText;

    public GdprBinding(ConstraintLayout root, TextView button, TextView learnMore, TextView textContent, TextView title) {
        this.root = root;
        this.secondaryButton = button;
        this.primaryButton = learnMore;
        this.contentText = textContent;
        this.titleText = title;
    }

    public static GdprBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_gdpr, null, false);
        return new GdprBinding(root, root.findViewById(R.id.button), root.findViewById(R.id.learn_more),
                root.findViewById(R.id.text_content), root.findViewById(R.id.title));
    }
}
