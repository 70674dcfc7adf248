package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralLog;

import java.util.ArrayList;

/**
 * The App Central log list: one row per entry (user, app and event,
 * time); while more pages are coming (load state 1) a last row shows progress and asks
 * loadMoreListener for the next page; load state 2 means all are loaded. filter is the search
 * key the rows were found with (null: none).
 */
public class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOAD_NONE = 0, LOAD_MORE = 1, LOAD_DONE = 2;
    private static final int TYPE_ROW = 0, TYPE_FOOTER = 1;

    public final int kind;
    public ArrayList items = new ArrayList();
    public String filter;
    public LogLoadListener loadMoreListener;
    public int loadState = LOAD_NONE;

    public LogAdapter(int kind) {
        this.kind = kind;
    }

    public void setLoadState(int state) {
        if (loadState != state) {
            loadState = state;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadState == LOAD_MORE && !items.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ROW : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_ROW
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_log_item, parent, false)
                : new ProgressBar(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= items.size()) {
            if (loadMoreListener != null) loadMoreListener.loadMore();
            return;
        }
        AppCentralLog log = (AppCentralLog) items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_user)).setText(log.getUser());
        ((TextView) view.findViewById(R.id.item_info)).setText(log.getApp() + ": " + log.getEvent());
        ((TextView) view.findViewById(R.id.item_date)).setText(log.getTime());
    }
}
