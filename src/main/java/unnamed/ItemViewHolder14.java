/*
 * Row holder with four view fields that start out null; the constructor only passes the view to
 * its superclass, so callers must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder14 extends androidx.recyclerview.widget.o {
    public TextView detailView;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView iconView;

    public ItemViewHolder14(View view) {
        super(view);
    }
}
