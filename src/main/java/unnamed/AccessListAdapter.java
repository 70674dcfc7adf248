package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * The users page's list (used by AccessControlFragment and its observer): one
 * row per UserData in items (name, description, status). In selection mode a row click toggles the
 * user in selectedItems; the logged-in account and the system users (uid 999, 998) can't be
 * selected; a long press outside selection mode selects the row. Leaving selection mode clears the
 * selection. onSelectionChanged runs after each change.
 */
public final class AccessListAdapter extends RecyclerView.Adapter<AccessListAdapter.Holder> {
    public ArrayList items = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public boolean selectionMode;
    public Runnable onSelectionChanged;
    /** Outside selection mode a row click opens that user (AccessControlFragment sets it). */
    public java.util.function.Consumer<UserData> onItemClick;

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView checkBox;
        final TextView user;
        final TextView info;
        final TextView status;

        Holder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check_box);
            user = view.findViewById(R.id.item_user);
            info = view.findViewById(R.id.item_info);
            status = view.findViewById(R.id.item_status);
        }
    }

    public final void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        if (!enabled) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    static boolean selectable(UserData user) {
        return !user.getName().equalsIgnoreCase(LoginSession.getAccount()) && !"999".equals(user.getUid()) && !"998".equals(user.getUid());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UserData user = (UserData) items.get(position);
        holder.user.setText(user.getName());
        holder.info.setText(user.getDescription());
        holder.status.setText(user.getStatus());
        boolean selectable = selectable(user);
        holder.checkBox.setVisibility(selectionMode ? (selectable ? View.VISIBLE : View.INVISIBLE) : View.GONE);
        holder.checkBox.setImageResource(selectedItems.contains(user) ? R.drawable.io_checked : R.drawable.io_select);
        holder.itemView.setEnabled(!selectionMode || selectable);
        holder.itemView.setOnClickListener(v -> {
            if (!selectionMode && onItemClick != null) {
                onItemClick.accept(user);
            }
            if (!selectionMode || !selectable) {
                return;
            }
            if (!selectedItems.remove(user)) {
                selectedItems.add(user);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (onSelectionChanged != null) {
                onSelectionChanged.run();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (selectionMode || !selectable) {
                return false;
            }
            selectedItems.add(user);
            if (onSelectionChanged != null) {
                onSelectionChanged.run();
            }
            return true;
        });
    }
}
