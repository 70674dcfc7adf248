package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The create-group wizard's member list (used by the member step, its select-all item and the
 * user list result): one checked row per user; a tap adds or removes the user from selectedUsers and hands the user
 * to onItemClickListener. Users are matched by name.
 */
public final class UserSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<UserData> items = new ArrayList<>();
    public ArrayList<UserData> selectedUsers = new ArrayList<>();
    public Consumer<UserData> onItemClickListener;

    public void notifyListChanged() {
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        if (items.isEmpty()) return false;
        for (UserData user : items) {
            if (indexOfSelected(user) < 0) return false;
        }
        return true;
    }

    public void selectAll() {
        selectedUsers = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    private int indexOfSelected(UserData user) {
        for (int i = 0; i < selectedUsers.size(); i++) {
            if (String.valueOf(selectedUsers.get(i).getName()).equals(user.getName())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserData user = items.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(user.getName());
        row.setChecked(indexOfSelected(user) >= 0);
        row.setOnClickListener(v -> {
            int at = indexOfSelected(user);
            if (at >= 0) selectedUsers.remove(at);
            else selectedUsers.add(user);
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (onItemClickListener != null) onItemClickListener.accept(user);
        });
    }
}
