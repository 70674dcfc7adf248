package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.R;

/**
 * One cell of the ADM app grid (MultiTypeAdapter3 mode 0): binds the
 * icon, badge and name views of R.layout.item_multi_type_0108.
 */
public final class AdmAppViewHolder extends RecyclerView.ViewHolder {
    public final DiskItemBinding binding;

    public AdmAppViewHolder(View view) {
        super(view);
        // id tracks the view being looked up, so the error names the first view that is missing.
        int id = R.id.first_image;
        View icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.adm_app_badge;
            View badge = ViewBindings.findChildViewById(view, id);
            if (badge != null) {
                id = R.id.adm_app_name;
                View name = ViewBindings.findChildViewById(view, id);
                if (name != null) {
                    this.binding = new DiskItemBinding(icon, badge, name);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
