/*
 * RecyclerView row holder that binds its row view once at construction through
 * OnlineUserRowBinding.bind and keeps the result in binding.
 */
package unnamed;

import android.view.View;

public final class OnlineUserElapsedTimeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final OnlineUserRowBinding binding;

    public OnlineUserElapsedTimeViewHolder(View view) {
        super(view);
        this.binding = OnlineUserRowBinding.bind(view);
    }
}
