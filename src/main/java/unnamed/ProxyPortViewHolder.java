package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A proxy-port row of the install information list (layout item_app_install_0118). */
public class ProxyPortViewHolder extends RecyclerView.ViewHolder {
    public ProxyPortViewHolder(View view) {
        super(view);
    }
}
