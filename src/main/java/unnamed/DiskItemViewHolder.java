/*
 * Keeps the views and context of one disk row for a RecyclerView; the constructor only hands the
 * row view to the base class, so every field stays null until the code that creates the holder
 * assigns it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DiskItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public Context context;
    public ConstraintLayout container;
    public ImageView icon;
    public AppCompatCheckBox checkBox;
    public TextView subtitleView;

    public DiskItemViewHolder(View view) {
        super(view);
    }
}
