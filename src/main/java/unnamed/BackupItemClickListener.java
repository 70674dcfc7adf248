/*
 * Routes a click on a backup list row to one of two listeners on the adapter, chosen by mode: 0
 * goes to the cancel listener and any other value goes to the action listener. Both paths read the
 * row's ListItemViewHolder from the view's tag and use the int its b() returns as an index into
 * the adapter's task list. They then pass that index and task to the listener. A click is dropped
 * when the chosen listener is null or the tag holds no holder.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.backuprestore.cloud.base.data.BackupTask;

public final class BackupItemClickListener implements View.OnClickListener {
    public final PackageBackupAdapter adapter;
    public final int mode;

    public BackupItemClickListener(PackageBackupAdapter packageBackupAdapter, int mode) {
        this.mode = mode;
        this.adapter = packageBackupAdapter;
    }

    @Override
    public final void onClick(View view) {
        int currentPosition;
        BackupTask task;
        BackupTask task2;
        switch (this.mode) {
            case 0:
                PackageBackupAdapter packageBackupAdapter = this.adapter;
                if (packageBackupAdapter.cancelListener == null) {
                    return;
                }
                androidx.recyclerview.widget.o holder = (ListItemViewHolder) view.getTag(2131297067);
                // A negative index such as -1 returns here, so tasks.get is never called with it;
                // the action branch below repeats this guard.
                if (holder == null || (currentPosition = holder.b()) < 0) {
                    return;
                }
                task2 = (BackupTask) packageBackupAdapter.tasks.get(currentPosition);
                packageBackupAdapter.cancelListener.onItemClick(currentPosition, task2);
                return;
            default:
                PackageBackupAdapter packageBackupAdapter2 = this.adapter;
                if (packageBackupAdapter2.actionListener == null) {
                    return;
                }
                androidx.recyclerview.widget.o holder2 = (ListItemViewHolder) view.getTag(2131297067);
                if (holder2 == null || (currentPosition = holder2.b()) < 0) {
                    return;
                }
                task = (BackupTask) packageBackupAdapter2.tasks.get(currentPosition);
                packageBackupAdapter2.actionListener.onItemClick(currentPosition, task);
                return;
        }
    }
}
