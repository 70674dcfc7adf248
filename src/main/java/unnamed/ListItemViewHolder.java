/*
 * RecyclerView holder that looks up one row's child views once, at construction, and keeps them in
 * final fields. Binding code can then reach the icon, texts, progress bar and divider without
 * searching the view tree each time a row is reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public final View divider;

    public ListItemViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when an id is absent from itemView's tree, so any field here
        // can be null for a layout that lacks that view.
        context = itemView.getContext();
        contentLayout = itemView.findViewById(2131298079);
        iconImage = itemView.findViewById(2131296329);
        titleText = itemView.findViewById(2131297456);
        subtitleText = itemView.findViewById(2131297242);
        detailText = itemView.findViewById(2131297481);
        progressBar = itemView.findViewById(2131297642);
        statusText = itemView.findViewById(2131298090);

        divider = itemView.findViewById(2131297301);
    }
}
