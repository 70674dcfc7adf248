/*
 * Loads the S3 backup task list in two chained requests and publishes it through apiClient.
 * checkDirectory marks apiClient as loading, keeping any earlier list, and sends check_dir. A
 * successful check_dir starts getList, and publishTasks turns the get_list response into
 * CloudBackupTask objects, while get_list errors reach apiClient with remapped codes.
 * pendingRequest is separate: timeoutListener fills it with a response's text field or its error.
 * apiClient is created only in checkDirectory, so the list path assumes that call came first.
 */
package unnamed;

import android.app.Application;

import com.velveza.aimaster.adm.backuprestore.bean.BackupTask;
import com.velveza.aimaster.adm.backuprestore.bean.CloudBackupTask;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class DirectoryCheckViewModel extends AppViewModel {
    /**
     * Result of the list load: loading, success with an ArrayList of tasks, or error.
     */
    public AnyThreadLiveData apiClient;
    public AnyThreadLiveData pendingRequest;
    /**
     * Ignores the check_dir JSON; a success only starts the list request.
     */
    public final AppCentralCallback successListener = new AppCentralCallback(null, json -> getList());
    /**
     * A successful get_list response goes to publishTasks.
     */
    public final AppCentralCallback failureListener = new AppCentralCallback(null, this::publishTasks) {
        @Override
        public void onFailure(int code, String message) {
            // 5006 reads as 5005 (no such task) and 5611 as 56112.
            apiClient.setValue(ResultFactory.error(code == 5006 ? 5005 : code == 5611 ? 56112 : code, message));
        }
    };
    /**
     * A missing text key yields optString's default instead of an exception.
     */
    public final AppCentralCallback timeoutListener = new AppCentralCallback(null, json -> pendingRequest.setValue(ResultFactory.success(json.optString("text")))) {
        @Override
        public void onFailure(int code, String message) {
            pendingRequest.setValue(ResultFactory.error(code, message));
        }
    };

    public DirectoryCheckViewModel() {
        this(null);
    }

    public DirectoryCheckViewModel(Application application) {
        super(application);
        // Only pendingRequest is created here; apiClient waits for checkDirectory.
        this.pendingRequest = new AnyThreadLiveData();
    }

    public final void checkDirectory() {
        ArrayList list;
        if (this.apiClient == null) {
            this.apiClient = new AnyThreadLiveData();
        }
        // Example: if the last success held three tasks, the loading value carries those three, so
        // the list stays filled during a refresh; on the first call it carries null.
        if (this.apiClient.getValue() != null) {
            list = (ArrayList) ((ResultFactory) this.apiClient.getValue()).data;
        } else {
            list = null;
        }
        this.apiClient.setValue(ResultFactory.loading(list));
        NasApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
        // The request result reaches successListener, which then asks for the task list.
        api.getS3Tasks("check_dir", LoginSession.getSid()).enqueue(this.successListener);
    }

    /** After check_dir: the S3 task list goes to failureListener, which publishes it or its error. */
    public final void getList() {
        NasApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), NasApi.class, null);
        api.getS3Tasks("get_list", LoginSession.getSid()).enqueue(this.failureListener);
    }

    public final void publishTasks(JSONObject response) {
        ArrayList tasks = new ArrayList<>();
        JSONArray data = response.optJSONArray("data");
        // A missing or empty data array still publishes success with an empty list.
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.optJSONObject(i);
                // Entries that are not JSON objects are skipped.
                if (entry != null) {
                    String pid = entry.optString("pid");
                    String name = entry.optString("name");
                    // Each date is read both from a key containing a space and from its _in_second
                    // key, and both are stored as strings.
                    String lastDate = entry.optString("last date");
                    String lastDateSeconds = entry.optString("last_date_in_second");
                    String nextDate = entry.optString("next date");
                    String nextDateSeconds = entry.optString("next_date_in_second");
                    String status = entry.optString("status");
                    String percent = entry.optString("percent");
                    BackupTask task = new CloudBackupTask();
                    task.setPid(pid);
                    task.setTaskName(name);
                    task.setLastBackupDate(lastDate);
                    task.setLastBackupTimeSecond(lastDateSeconds);
                    task.setNextBackupDate(nextDate);
                    task.setNextBackupTimeSecond(nextDateSeconds);
                    task.setStatus(status);
                    task.setPercent(percent);
                    tasks.add(task);
                }
            }
        }
        this.apiClient.setValue(ResultFactory.success(tasks));
    }
}
