package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The share folders of the user being edited (used by UserEditShareFolderAccessActivity,
 * ShareFolderMenuHandler and the access dialog's confirm): one row per folder with its access
 * (0 none, 1 read only, 2 read and write, 3 deny). A row tap checks or unchecks the folder; with
 * folders checked the adapter is in selection mode. setAccess gives the checked folders (all of them
 * when none is checked) the access and leaves selection mode. itemListener runs after each change.
 */
public final class ShareFolderAdapter extends RecyclerView.Adapter<ShareFolderAdapter.Holder> {
    public List<ShareFolder> shareFolderList = new ArrayList<>();
    public final ArrayList<ShareFolder> selected = new ArrayList<>();
    public Runnable itemListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView check;
        final TextView name;
        final TextView access;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.item_img);
            name = view.findViewById(R.id.item_user);
            access = view.findViewById(R.id.item_info);
        }
    }

    public boolean isSelectionMode() {
        return !selected.isEmpty();
    }

    /** Mode 0 leaves selection mode (no folder checked). */
    public void setMode(int mode) {
        if (mode == 0) {
            selected.clear();
        }
        changed();
    }

    public void setAccess(int access) {
        for (ShareFolder folder : selected.isEmpty() ? shareFolderList : selected) {
            folder.setAccess(access);
        }
        selected.clear();
        changed();
    }

    public void notifyListChanged() {
        notifyDataSetChanged();
    }

    private void changed() {
        notifyDataSetChanged();
        if (itemListener != null) {
            itemListener.run();
        }
    }

    @Override
    public int getItemCount() {
        return shareFolderList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_right_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShareFolder folder = shareFolderList.get(position);
        holder.name.setText(folder.getName());
        int access = folder.getAccess();
        holder.access.setText(access == 3 ? R.string.access_deny : access == 2 ? R.string.access_read_write : access == 1 ? R.string.access_read_only : R.string.none);
        holder.check.setImageResource(selected.contains(folder) ? R.drawable.io_checked : R.drawable.io_select);
        holder.itemView.setOnClickListener(v -> {
            if (!selected.remove(folder)) {
                selected.add(folder);
            }
            changed();
        });
    }
}
