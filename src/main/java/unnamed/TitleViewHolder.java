package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The app-name row of the install information list (layout item_app_install_011a): the name and the line above it. */
public class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View loadingView;

    public TitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(com.velveza.aimaster.R.id.title);
        this.loadingView = view.findViewById(com.velveza.aimaster.R.id.content);
    }
}
