package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.backuprestore.bean.BackupTask;

import java.util.ArrayList;

/**
 * The cloud backup task rows of RefreshableListFragment and RefreshFragment (its callers):
 * they set tasks and the two listeners; the row's button goes to cancelListener (start or stop) and
 * a tap on the row to actionListener (error log or the task's information).
 */
public final class PackageBackupAdapter extends RecyclerView.Adapter<PackageBackupAdapter.Holder> {
    public ArrayList tasks = new ArrayList();
    public BackupTaskClickListener cancelListener;
    public BackupTaskClickListener actionListener;

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_listing, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BackupTask task = (BackupTask) tasks.get(position);
        View row = holder.itemView;
        String status = task.getStatus() == null ? "" : task.getStatus();
        // Substring checks in this order, so a status with both "Backing up" and "Error" reads as
        // backing up; any other status shows "--".
        int text = status.contains("Backing up") ? R.string.STATUS_BACKINGUP : status.contains("Error") ? R.string.STATUS_FAILED
                : status.contains("Aborted") ? R.string.STATUS_ABORTED : status.contains("Finished") ? R.string.STATUS_FINISHED : 0;
        ((TextView) row.findViewById(R.id.task_name)).setText(task.getTaskName());
        ((TextView) row.findViewById(R.id.item_status)).setText(text == 0 ? "--" : row.getContext().getString(text));
        ((TextView) row.findViewById(R.id.item_last_date)).setText(task.getLastBackupDate());
        ((TextView) row.findViewById(R.id.item_next_date)).setText(task.getNextBackupDate());
        row.findViewById(R.id.progressBar).setVisibility(text == R.string.STATUS_BACKINGUP ? View.VISIBLE : View.INVISIBLE);
        row.findViewById(R.id.action_icon).setOnClickListener(v -> cancelListener.onTaskSelected(holder.getBindingAdapterPosition(), task));
        row.setOnClickListener(v -> actionListener.onTaskSelected(holder.getBindingAdapterPosition(), task));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
