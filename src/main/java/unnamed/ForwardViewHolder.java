package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

/** A port-forward choice of the install information list (layout item_app_install_0116): its check box. */
public class ForwardViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final AppCompatCheckBox checkBox;

    public ForwardViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.checkBox = view.findViewById(com.velveza.aimaster.R.id.checkbox);
    }
}
