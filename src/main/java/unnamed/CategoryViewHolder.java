/*
 * Holds the views of one category cell, found once when the holder is created so that binding does
 * not search the view tree again; the context is taken from the item view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A category cell of MultiTypeAdapter (layout item_multi_type_category): icon and name. */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView nameText;
    public final ImageView iconImage;

    public CategoryViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.nameText = view.findViewById(com.velveza.aimaster.R.id.title);
        this.iconImage = view.findViewById(com.velveza.aimaster.R.id.icon);
    }
}
