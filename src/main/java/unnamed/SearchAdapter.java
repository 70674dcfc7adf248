/*
 * Rows use the platform's two-line list layout and are filled in onBindViewHolder. items is a raw
 * list, and each entry is cast to PrivilegeAppData when it is bound, so an entry of any other type
 * throws ClassCastException there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;

import java.util.ArrayList;
import java.util.function.BiConsumer;

/**
 * The rows of the app-privilege tab (SearchFragment): one row per PrivilegeAppData, its
 * name and the users granted it; a tap hands the row's position and app to itemClickListener.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public ArrayList items = new ArrayList();
    public boolean searchMode;
    public BiConsumer<Integer, PrivilegeAppData> itemClickListener;

    public SearchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivilegeAppData app = (PrivilegeAppData) items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(app.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(app.getUserList());
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped, so a row that has moved since binding
            // reports its current place; the app passed along is the one captured when the row was
            // bound.
            if (itemClickListener != null) itemClickListener.accept(holder.getBindingAdapterPosition(), app);
        });
    }
}
