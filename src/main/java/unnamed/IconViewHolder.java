/*
 * RecyclerView holder that looks up the row's icon ImageView once, at construction, and keeps the
 * view's Context, so binding code can reach both without calling findViewById again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ImageView iconView;

    public IconViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
