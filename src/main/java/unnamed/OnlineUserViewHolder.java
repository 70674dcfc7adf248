package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** An online-user row of MultiTypeAdapter3 (modes other than 0 to 3). */
public final class OnlineUserViewHolder extends RecyclerView.ViewHolder {
    public final OverviewOnlineUserBinding binding;

    public OnlineUserViewHolder(View view) {
        super(view);
        binding = new OverviewOnlineUserBinding(view);
    }
}
