package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A search-record row of MultiTypeAdapter (layout item_multi_type_record); the adapter fills its views. */
public class RecordViewHolder extends RecyclerView.ViewHolder {
    public TextView contentText;
    public ImageView actionIcon;

    public RecordViewHolder(View view) {
        super(view);
    }
}
