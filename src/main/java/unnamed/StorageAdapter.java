package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.R;

import java.util.ArrayList;

/**
 * A NAS log list (used by the log tab fragments): one row per LogRecord (level icon, user,
 * event, time), then a footer row: it shows progress while more rows are coming (footer state 1)
 * and is empty otherwise (state 2: all rows are in). kind is the log the list shows.
 */
public class StorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ROW = 0, TYPE_FOOTER = 1;

    public final int kind;
    public final ArrayList<LogRecord> items = new ArrayList<>();
    public SwipeRefreshLayout.OnRefreshListener listener;
    public int loadState = 0;

    public StorageAdapter(int kind) {
        this.kind = kind;
    }

    /** Shows these rows in place of the ones shown before. */
    public void submitRecords(ArrayList records) {
        items.clear();
        items.addAll(records);
        notifyDataSetChanged();
    }

    public void setLoadState(int state) {
        if (loadState != state) {
            loadState = state;
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        setLoadState(state);
    }

    @Override
    public int getItemCount() {
        return items.size() + (items.isEmpty() ? 0 : 1);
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
            holder.itemView.setVisibility(loadState == 1 ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        LogRecord log = items.get(position);
        View view = holder.itemView;
        // Level 2 is a warning, 4 an error, 8 critical; any other level is information.
        ((ImageView) view.findViewById(R.id.item_type)).setImageResource(log.level == 2 ? R.drawable.type_warning
                : log.level == 4 ? R.drawable.type_error : log.level == 8 ? R.drawable.type_ctritical : R.drawable.type_info);
        ((TextView) view.findViewById(R.id.item_user)).setText(log.user);
        ((TextView) view.findViewById(R.id.item_info)).setText(text(log));
        ((TextView) view.findViewById(R.id.item_date)).setText(log.time);
    }

    /** The event, or for a file-access row its path, followed by the address it came from. */
    private static String text(LogRecord log) {
        String what = log.event.isEmpty() ? log.source : log.event;
        return log.from.isEmpty() ? what : what + " (" + log.from + ")";
    }
}
