package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.ConfirmData;

import java.util.List;

/**
 * Shows each ConfirmData as a title and message row. items must be assigned before the list is
 * shown, because getItemCount() reads its size without a null check.
 */
public final class ConfirmDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every element of items must be a ConfirmData, or this cast throws.
        ConfirmData confirmData = (ConfirmData) this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.confirm_title)).setText(confirmData.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.confirm_message)).setText(confirmData.getMessage());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_content, viewGroup, false);
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new RecyclerView.ViewHolder(view) { };
    }
}
