package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveza.aimaster.adm.access.control.v2.user.create.data.ConfirmData;

import java.util.List;

/**
 * Shows each ConfirmData as a title and message row. items must be assigned before the list is
 * shown, because a() reads its size without a null check.
 */
public final class ConfirmDataAdapter extends androidx.recyclerview.widget.g {
    public List items;

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void g(androidx.recyclerview.widget.o holder, int position) {
        ConfirmViewHolder confirmViewHolder = (ConfirmViewHolder) holder;
        // Every element of items must be a ConfirmData, or this cast throws.
        ConfirmData confirmData = (ConfirmData) this.items.get(position);
        qe2.e(confirmData, "data");
        DialogContentBinding dialogContentBinding = confirmViewHolder.binding;
        ((TextView) dialogContentBinding.titleView).setText(confirmData.getTitle());
        ((TextView) dialogContentBinding.messageView).setText(confirmData.getMessage());
    }

    @Override
    public final androidx.recyclerview.widget.o h(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = ViewInflater.inflate(viewGroup, R.layout.dialog_content, viewGroup, false);
        qe2.b(view);
        return new ConfirmViewHolder(view);
    }
}
