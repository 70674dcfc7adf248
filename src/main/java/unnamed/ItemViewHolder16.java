package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder16 extends androidx.recyclerview.widget.o {
    public final TaggedWrapper binding;

    public ItemViewHolder16(View view) {
        super(view);
        int i = R.id.iv_new;
        if (((ImageView) ViewFinder.findChildView(view, R.id.iv_new)) != null) {
            i = R.id.tv_description;
            TextView textView = (TextView) ViewFinder.findChildView(view, R.id.tv_description);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new TaggedWrapper(21, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
