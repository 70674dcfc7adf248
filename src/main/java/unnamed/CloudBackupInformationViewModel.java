package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.backuprestore.bean.CloudBackupTask;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One cloud backup task for CloudBackupInformationActivity (which calls setTaskName,
 * getTask, loadTask). The task is the get_list entry with that name (status, pid, percent,
 * backup_way, local_dir and remote_dir); while it is backing up, get_amzs3_task_progress adds
 * transmitting_rate, total_size, file_name and percent. No such task gives error 5005.
 */
public final class CloudBackupInformationViewModel extends ViewModel {
    private final MutableLiveData<ResultFactory> task = new MutableLiveData<>();
    private String taskName;

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public MutableLiveData<ResultFactory> getTask() {
        return task;
    }

    public void loadTask() {
        CloudBackupTask last = task.getValue() == null ? null : (CloudBackupTask) task.getValue().data;
        task.setValue(ResultFactory.loading(last));
        api().getS3Tasks("get_list", LoginSession.getSid()).enqueue(new AppCentralCallback(task, this::onList));
    }

    private static NasApi api() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
    }

    private void onList(JSONObject json) {
        JSONArray data = json.optJSONArray("data");
        JSONObject entry = null;
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject e = data.optJSONObject(i);
            if (e != null && e.optString("name").equals(taskName)) entry = e;
        }
        if (entry == null) {
            task.setValue(ResultFactory.error(5005, null));
            return;
        }
        CloudBackupTask t = new CloudBackupTask();
        t.setTaskName(taskName);
        t.setPid(entry.optString("pid"));
        t.setStatus(entry.optString("status"));
        t.setPercent(entry.optString("percent"));
        String way = entry.optString("backup_way", null);
        t.setTransportMode(way);
        // For "upload" the local folders are the source; otherwise the remote ones are.
        boolean upload = "upload".equalsIgnoreCase(way);
        t.setSource(entry.optString(upload ? "local_dir" : "remote_dir", null));
        t.setDestination(entry.optString(upload ? "remote_dir" : "local_dir", null));
        if (!t.getStatus().contains("Backing up")) {
            task.setValue(ResultFactory.success(t));
            return;
        }
        api().getS3Status("get_amzs3_task_progress", LoginSession.getSid(), t.getPid()).enqueue(new AppCentralCallback(task, p -> {
            t.setSpeed(p.optString("transmitting_rate") + " KB/s");
            t.setSize(p.optString("total_size"));
            t.setFileName(p.optString("file_name"));
            t.setTotalProgress(p.optString("percent"));
            task.setValue(ResultFactory.success(t));
        }));
    }
}
