/*
 * Renders each crumb as a TextView built in code, styled by its place in the list and by
 * selectMode, and trims the path when a crumb is tapped. nodeList is set from outside and shared.
 * onBindViewHolder reads it, and the click listener removes entries from it, redraws every row and
 * then calls the view's node click listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import java.util.ArrayList;

/**
 * The crumbs of a BreadCrumbsView (used by BreadCrumbsView and MultiTypeAdapter3): position 0 is the
 * root (icon and/or name), the last position the current folder. Each style comes in a normal and a select-mode value.
 * Tapping a crumb drops the crumbs after it and tells the view's node click listener.
 */
public final class BreadCrumbsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BreadCrumbsView view;
    /**
     * Null means no crumbs, and getItemCount returns 0 then.
     */
    public ArrayList<BreadCrumbNode> nodeList;
    public boolean selectMode;
    public boolean rootNameVisible;
    public boolean rootIconVisible = true;
    /**
     * Padding in pixels, passed straight to setPadding at bind time.
     */
    public int rootStartPadding, rootTopPadding, rootEndPadding, rootBottomPadding;
    public int nodeStartPadding, nodeTopPadding, nodeEndPadding, nodeBottomPadding;
    /**
     * Text sizes are in sp, since they are applied with COMPLEX_UNIT_SP.
     */
    public int rootTextSize = 14, rootSelectModeTextSize = 14;
    public int nodeTextSize = 14, nodeSelectModeTextSize = 14;
    public int lastNodeTextSize = 14, lastNodeSelectModeTextSize = 14;
    /**
     * Colours are ARGB: black by default, white in select mode.
     */
    public int rootTextColor = 0xFF000000, rootSelectModeTextColor = 0xFFFFFFFF;
    public int nodeTextColor = 0xFF000000, nodeSelectModeTextColor = 0xFFFFFFFF;
    public int lastNodeTextColor = 0xFF000000, lastNodeSelectModeTextColor = 0xFFFFFFFF;
    public Drawable rootDrawable, rootSelectModeDrawable;
    public Drawable nodeBackgroundDrawable, nodeSelectModeBackgroundDrawable;
    public Drawable lastNodeBackgroundDrawable, lastNodeSelectModeBackgroundDrawable;

    public BreadCrumbsAdapter(BreadCrumbsView view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return nodeList == null ? 0 : nodeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Each crumb is only as wide and tall as its content.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        // An anonymous holder is enough because the item view itself is the TextView, and binding
        // casts itemView back.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        BreadCrumbNode node = nodeList.get(position);
        boolean root = position == 0;
        // With a single crumb, position 0 is both root and last, and the root branch wins, so root
        // styles apply.
        boolean last = position == nodeList.size() - 1;
        int size;
        int color;
        Drawable background;
        if (root) {
            size = selectMode ? rootSelectModeTextSize : rootTextSize;
            color = selectMode ? rootSelectModeTextColor : rootTextColor;
            background = null;
            text.setPadding(rootStartPadding, rootTopPadding, rootEndPadding, rootBottomPadding);
            // The name shows when rootNameVisible is set or when the icon is hidden, so the root
            // shows an icon only, an icon and name, or a name only, but never nothing.
            text.setText(rootNameVisible || !rootIconVisible ? node.name : "");
            Drawable icon = rootIconVisible ? (selectMode ? rootSelectModeDrawable : rootDrawable) : null;
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        } else {
            size = last ? (selectMode ? lastNodeSelectModeTextSize : lastNodeTextSize) : (selectMode ? nodeSelectModeTextSize : nodeTextSize);
            color = last ? (selectMode ? lastNodeSelectModeTextColor : lastNodeTextColor) : (selectMode ? nodeSelectModeTextColor : nodeTextColor);
            background = last ? (selectMode ? lastNodeSelectModeBackgroundDrawable : lastNodeBackgroundDrawable)
                    : (selectMode ? nodeSelectModeBackgroundDrawable : nodeBackgroundDrawable);
            text.setPadding(nodeStartPadding, nodeTopPadding, nodeEndPadding, nodeBottomPadding);
            text.setText(node.name);
            // Clears an icon left on a recycled view that last showed the root.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        text.setTextColor(color);
        // A null background also clears one left by an earlier binding of a recycled view.
        text.setBackground(background);
        text.setOnClickListener(v -> {
            // The position is read at click time, because crumbs may have moved since this holder
            // was bound.
            int at = holder.getBindingAdapterPosition();
            // A tap on the last crumb (the current folder) or on a holder with no position does
            // nothing.
            if (at < 0 || nodeList == null || at >= nodeList.size() - 1) {
                return;
            }
            // For example, with five crumbs and a tap on position 1, entries 4, 3 and 2 are
            // removed, leaving positions 0 and 1.
            while (nodeList.size() > at + 1) {
                nodeList.remove(nodeList.size() - 1);
            }
            notifyDataSetChanged();
            // The listener is called only after the list has been trimmed and redrawn; it receives
            // no node, so it must read the path from the list.
            if (view.nodeClickListener != null) {
                view.nodeClickListener.release();
            }
        });
    }
}
