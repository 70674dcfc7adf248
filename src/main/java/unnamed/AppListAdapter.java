package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the App Central app lists (written from its callers, BaseAppListFragment and its
 * subclasses). One row per app (layout item_view) and, while more pages remain, a footer row with a
 * spinner at position items.size(): the fragment's paging asks for the next page when that
 * position becomes visible. setLoadState(2) means every page is loaded, so the footer goes away.
 */
public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** An app row was clicked: position in the list and the app. */
    public interface OnItemClickListener {
        void onItemClick(int position, AppData appData);
    }

    public static final int TYPE_APP = 0;
    public static final int TYPE_FOOTER = 1;

    public final List<AppData> items = new ArrayList<>();
    /** 0 idle, 1 loading the next page, 2 all pages loaded. */
    public int loadState;
    public OnItemClickListener itemClickListener;

    public void setItems(List list) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                if (item instanceof AppData) {
                    items.add((AppData) item);
                }
            }
        }
        // A new list starts a new paging round.
        loadState = 0;
        notifyDataSetChanged();
    }

    public void setLoadState(int state) {
        if (loadState == state) {
            return;
        }
        loadState = state;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public AppData getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    private boolean hasFooter() {
        return !items.isEmpty() && loadState != 2;
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_APP : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progressBar) { };
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(2131493138, parent, false);
        return new AppRowHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AppRowHolder)) {
            // The footer shows a spinner only while the next page is loading.
            holder.itemView.setVisibility(loadState == 1 ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        AppData appData = items.get(position);
        AppRowHolder row = (AppRowHolder) holder;
        String name = appData.getName();
        String category = appData.getCategory();
        row.nameView.setText(name == null ? "--" : name);
        row.subtitleView.setText(category == null ? "--" : category);
        row.itemView.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION && at < items.size()) {
                itemClickListener.onItemClick(at, items.get(at));
            }
        });
    }

    /** One app row of item_view: name and category. */
    public static final class AppRowHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView subtitleView;

        public AppRowHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(2131297162);
            this.subtitleView = (TextView) view.findViewById(2131297166);
        }
    }
}
