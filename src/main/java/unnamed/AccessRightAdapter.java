package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * The v1 share-folder access-right list (used by the user and group access-right screens and
 * the create wizard's access-rights step): one row per folder with its right (3 deny, 2 read and write, 1 read
 * only, 0 none); a group's rows show and set groupRight, a user's rightType. A row tap steps that folder to the
 * next right and hands it to listener; the check-all item gives every folder one right.
 */
public final class AccessRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ShareFolderData> items = new ArrayList<>();
    public boolean groupMode;
    public BiConsumer<Integer, ShareFolderData> listener;

    public int rightOf(ShareFolderData folder) {
        return groupMode ? folder.getGroupRight() : folder.getRightType();
    }

    private void setRight(ShareFolderData folder, int right) {
        if (groupMode) folder.setGroupRight(right);
        else folder.setRightType(right);
    }

    /** The loaded folders, each keeping the right it had in items; items is refilled in place (it is the edited user's or group's list). */
    public void setItems(ArrayList<ShareFolderData> loaded) {
        if (loaded == null) return;
        ArrayList<ShareFolderData> merged = new ArrayList<>();
        for (ShareFolderData folder : loaded) {
            int known = items.indexOf(folder);
            merged.add(known >= 0 ? items.get(known) : folder);
        }
        items.clear();
        items.addAll(merged);
        notifyDataSetChanged();
    }

    /** True when every folder has a right. */
    public boolean isInSelectionMode() {
        if (items.isEmpty()) return false;
        for (ShareFolderData folder : items) if (rightOf(folder) == 0) return false;
        return true;
    }

    /** Gives every folder the same right (0 clears them). */
    public void setSelectionMode(int right) {
        for (ShareFolderData folder : items) setRight(folder, right);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareFolderData folder = items.get(position);
        int right = rightOf(folder);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(folder.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(right == 3 ? R.string.access_deny : right == 2 ? R.string.access_read_write : right == 1 ? R.string.access_read_only : R.string.none);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at < 0) return;
            setRight(folder, (rightOf(folder) + 1) % 4);
            notifyItemChanged(at);
            if (listener != null) listener.accept(at, folder);
        });
    }
}
