/*
 * The cell's whole item view is the TextView itself, so its text and its root are one view; the
 * context is read from it once.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A day cell of SelectionAdapter's month picker. */
public class SelectionViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView textView;

    public SelectionViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
        this.context = textView.getContext();
    }
}
