package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;

import java.util.ArrayList;

/**
 * The groups page's list (used by GroupListFragment and its observer): one
 * row per GroupData in items (name, description). In edit mode a row click toggles the group in
 * selectedItems; the system groups (gid 100 users, 999 administrators) can't be selected. Leaving
 * edit mode clears the selection.
 */
public final class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {
    public ArrayList items = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public boolean selectable;
    public boolean editMode;
    /** Out of edit mode a row tap hands its group here (the groups page opens the group editor). */
    public java.util.function.Consumer<GroupData> onOpen;

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView checkBox;
        final TextView name;
        final TextView info;

        Holder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check_box);
            name = view.findViewById(R.id.item_user);
            info = view.findViewById(R.id.item_info);
        }
    }

    public final void setEditMode(boolean enabled) {
        editMode = enabled;
        if (!enabled) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GroupData group = (GroupData) items.get(position);
        holder.name.setText(group.getName());
        holder.info.setText(group.getDescription());
        boolean selectable = !"999".equals(group.getGid()) && !"100".equals(group.getGid());
        holder.checkBox.setVisibility(editMode ? (selectable ? View.VISIBLE : View.INVISIBLE) : View.GONE);
        holder.checkBox.setImageResource(selectedItems.contains(group) ? R.drawable.io_checked : R.drawable.io_select);
        holder.itemView.setEnabled(selectable || !editMode);
        holder.itemView.setOnClickListener(v -> {
            if (!editMode && onOpen != null) {
                onOpen.accept(group);
                return;
            }
            if (!editMode || !selectable) {
                return;
            }
            if (!selectedItems.remove(group)) {
                selectedItems.add(group);
            }
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }
}
