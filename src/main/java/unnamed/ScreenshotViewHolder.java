/*
 * Keeps a page's context and its zoomable image view, both fetched once when the holder is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

/** A full-screen screenshot page of MultiTypeAdapter (layout item_multi_type_screenshot). */
public class ScreenshotViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final PhotoView photoView;

    public ScreenshotViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        // The view is found by the id icon; if the inflated layout has no such view, photoView is
        // null.
        this.photoView = view.findViewById(com.velveza.aimaster.R.id.icon);
    }
}
