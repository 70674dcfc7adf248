package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The app list of a user's privilege editor (UserPrivilegeEditActivity): one row per
 * PrivilegeAppData, ticked while it is selected (the check shown while checkboxVisible). A tap on a row that
 * itemCallback lets change runs itemAction on it and tells selectionListener; a tap on any other row tells
 * changeListener.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public ArrayList items = new ArrayList();
    public boolean checkboxVisible;
    public Consumer<PrivilegeAppData> itemAction;
    public Predicate<PrivilegeAppData> itemCallback;
    public BiConsumer<Integer, PrivilegeAppData> selectionListener;
    public BiConsumer<Integer, PrivilegeAppData> changeListener;

    public UserListAdapter(int kind) {
        this.kind = kind;
    }

    /** True when the list has editable rows and all of them are selected. */
    public final boolean isAllSelected() {
        boolean any = false;
        for (Object item : items) {
            PrivilegeAppData data = (PrivilegeAppData) item;
            if (data.isEditable()) {
                if (!data.isSelected()) return false;
                any = true;
            }
        }
        return any;
    }

    /** True when a row's selection differs from what the NAS allows: there is something to apply. */
    public final boolean hasSelection() {
        for (Object item : items) {
            PrivilegeAppData data = (PrivilegeAppData) item;
            if (data.isSelected() != data.isAllow()) return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return checkboxVisible ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivilegeAppData data = (PrivilegeAppData) items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(data.getName());
        if (row instanceof CheckedTextView) ((CheckedTextView) row).setChecked(data.isSelected());
        row.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (itemCallback == null || itemCallback.test(data)) {
                if (itemAction != null) itemAction.accept(data);
                notifyItemChanged(at);
                if (selectionListener != null) selectionListener.accept(at, data);
            } else if (changeListener != null) {
                changeListener.accept(at, data);
            }
        });
    }
}
