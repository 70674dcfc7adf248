package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the App Central app lists (used by BaseAppListFragment and its
 * subclasses). One row per app (layout item_view, bound by AppRowViewHolder as holderType picks:
 * 0 the whole repository, 1 installed apps, 2 updates) and, while more pages remain, a footer row with a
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
    /** A row's action: its install/update button (install information), or cancel of its install. */
    public interface OnActionListener {
        void onInstallInfoClick(AppData appData);

        void onConfirmClick(AppData appData);

        /** An installed row's enable switch turned by the user (what the adapter's checked-change listener ran). */
        default void onEnableChange(AppData appData, boolean enabled) {
        }
    }

    public OnActionListener actionListener;
    /** AppRowViewHolder's variant for the rows. */
    public int holderType;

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
        AppRowViewHolder holder = new AppRowViewHolder(row, holderType);
        // The row's progress group shows its progress bar and status icon.
        holder.progressGroup.setReferencedIds(new int[] {2131297163, 2131297146});
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AppRowViewHolder)) {
            // The footer shows a spinner only while the next page is loading.
            holder.itemView.setVisibility(loadState == 1 ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        AppData appData = items.get(position);
        AppRowViewHolder row = (AppRowViewHolder) holder;
        // Binding sets the switch: no listener while it does.
        row.enableSwitch.setOnCheckedChangeListener(null);
        row.bindData(appData);
        row.enableSwitch.setOnCheckedChangeListener((button, checked) -> {
            int at = row.getBindingAdapterPosition();
            if (actionListener != null && at != RecyclerView.NO_POSITION && at < items.size()) {
                actionListener.onEnableChange(items.get(at), checked);
            }
        });
        row.itemView.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION && at < items.size()) {
                itemClickListener.onItemClick(at, items.get(at));
            }
        });
        row.actionButton.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (actionListener != null && at != RecyclerView.NO_POSITION && at < items.size()) {
                actionListener.onInstallInfoClick(items.get(at));
            }
        });
        row.actionLayout.setOnClickListener(v -> {
            int at = row.getBindingAdapterPosition();
            if (actionListener != null && at != RecyclerView.NO_POSITION && at < items.size()) {
                actionListener.onConfirmClick(items.get(at));
            }
        });
    }
}
