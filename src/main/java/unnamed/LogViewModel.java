/*
 * Loads NAS log pages over Retrofit and publishes them through LiveData. Connection, system and
 * audit logs are paged and accumulated, while the desktop syslog is fetched whole. Each load
 * method builds a LogApi for the session's IP URL and sends a call tagged with a type code. send
 * then routes the parsed answer to done or fail on the main looper, which update the matching
 * list, LiveData and loading flag. Open calls are tracked in taskRunner so onCleared can cancel
 * them.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogViewModel extends AppViewModel {

    /**
     * Each flag blocks a second request for its log type until done or fail clears it; the desktop
     * syslog has no flag.
     */
    public boolean connectionLoading = false;
    public boolean systemLoading = false;
    public boolean auditLoading = false;

    /**
     * Rows gathered so far for each type; page 0 clears them and each answer appends, so later
     * pages extend the list.
     */
    public ArrayList connectionLogItems;
    public ArrayList systemLogItems;
    public ArrayList auditLogItems;

    public MutableLiveData connectionLogs;
    public MutableLiveData systemLogs;
    public MutableLiveData desktopSyslogs;
    public MutableLiveData auditLogs;

    /** The requests on their way; those still open are cancelled when the model is cleared. */
    public ArrayList<Call<ResponseBody>> taskRunner;

    /**
     * done stores the latest answer's "total" here, falling back to the number of rows parsed.
     */
    public int connectionPage = 0;
    public int systemPage = 0;
    public int auditPage = 0;

    public LogViewModel(Application nApplication) {
        super(nApplication);
        taskRunner = new ArrayList<>();
    }

    /**
     * Returns at once while a connection request is open. Type code 1 is passed both to listLogs
     * and to send, so the answer lands in the connection list.
     */
    public final void loadConnectionLogs(int page) {
        if(connectionLoading) return;
        connectionLoading = true;
        if (page == 0) {
            connectionLogItems.clear();
        }
        if (taskRunner == null)
            taskRunner = new ArrayList<>();

        LogApi logApi = ServiceFactory.createService(30, LogApi.class, LoginSession.getIpUrl());
        send(logApi.listLogs("log-list", LoginSession.getSessionId(), 1, page, 50), 1);
    }

    public final void loadSystemLogs(int page) {
        if(systemLoading) return;
        systemLoading = true;
        if(page == 0) {
            systemLogItems.clear();
        }
        if(taskRunner == null) taskRunner = new ArrayList<>();

        LogApi logApi = ServiceFactory.createService(30, LogApi.class, LoginSession.getIpUrl());
        send(logApi.listLogs("log-list", LoginSession.getSessionId(), 2, page, 50), 2);
    }

    /**
     * No flag guards this, so every call sends; the answer replaces the posted value rather than
     * appending.
     */
    public final void loadDesktopSyslog() {
        if(taskRunner ==null) taskRunner = new ArrayList<>();
        LogApi logApi = ServiceFactory.createService(30, LogApi.class, LoginSession.getIpUrl());
        send(logApi.request("desktop-syslog-list", LoginSession.getSessionId()), 0);
    }

    public final void loadAuditLogs(int page) {
        if (auditLoading) return;
        auditLoading = true;
        if (page == 0) {
            auditLogItems.clear();
        }

        if (taskRunner == null)
            taskRunner = new ArrayList<>();

        LogApi logApi = ServiceFactory.createService(30, LogApi.class, LoginSession.getIpUrl());
        send(logApi.listLogs("log-list", LoginSession.getSessionId(), 4, page, 50), 4);
    }

    /** The answers are applied on the main thread, where the lists and flags are read. */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Sends a request of a log type (0: the desktop syslog) and posts its answer: the rows are
     * appended to that type's list and a copy of the list is posted, so later pages do not alter
     * what was posted; the "total" the NAS gives is kept as the type's row count. A failed request
     * or an answer without success posts an error. The type's loading flag is cleared either way.
     */
    private void send(Call<ResponseBody> call, int type) {
        // Tracked before enqueueing so onCleared can cancel it even if no answer has arrived.
        taskRunner.add(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                // Removal is posted to the main looper, the same thread that applies the answer
                // and, for a ViewModel, runs onCleared.
                MAIN.post(() -> taskRunner.remove(c));
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        MAIN.post(() -> fail(type, response.code(), "HTTP " + response.code()));
                        return;
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    // A boolean "success" is used directly; when the key is absent the string
                    // fallback is "", so a missing flag counts as failure and posts error_code or
                    // 9001.
                    if (!json.optBoolean("success", "true".equalsIgnoreCase(json.optString("success")))) {
                        MAIN.post(() -> fail(type, json.optInt("error_code", 9001), json.optString("error_msg", "log request failed")));
                        return;
                    }
                    ArrayList<LogRecord> rows = new ArrayList<>();
                    JSONArray list = json.optJSONArray("list");
                    // Elements that are not JSON objects are skipped; a missing "list" gives an
                    // empty page.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject row = list.optJSONObject(i);
                        if (row != null) {
                            rows.add(new LogRecord(row));
                        }
                    }
                    int total = json.optInt("total", rows.size());
                    MAIN.post(() -> done(type, total, rows));
                } catch (Exception e) {
                    // Unreadable bodies and bad JSON end here with code 9001; transport failures
                    // below use 9000.
                    MAIN.post(() -> fail(type, 9001, "Exception:" + e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                MAIN.post(() -> taskRunner.remove(c));
                MAIN.post(() -> fail(type, 9000, "Exception:" + t));
            }
        });
    }

    /**
     * Example: page 0 of connection logs returns 50 rows with total 120; the list was cleared on
     * load, gets the 50 rows, a new copy is posted, connectionPage becomes 120 and the flag
     * clears.
     */
    private void done(int type, int total, ArrayList<LogRecord> rows) {
        switch (type) {
            case 1:
                connectionPage = total;
                connectionLogItems.addAll(rows);
                connectionLogs.setValue(ResultFactory.success(new ArrayList(connectionLogItems)));
                connectionLoading = false;
                break;
            case 2:
                systemPage = total;
                systemLogItems.addAll(rows);
                systemLogs.setValue(ResultFactory.success(new ArrayList(systemLogItems)));
                systemLoading = false;
                break;
            case 4:
                auditPage = total;
                auditLogItems.addAll(rows);
                auditLogs.setValue(ResultFactory.success(new ArrayList(auditLogItems)));
                auditLoading = false;
                break;
            default:
                desktopSyslogs.setValue(ResultFactory.success(rows));
                break;
        }
    }

    /**
     * Lists stay as they were, so rows from earlier pages survive a failed page.
     */
    private void fail(int type, int code, String message) {
        ResultFactory error = ResultFactory.error(code, message);
        switch (type) {
            case 1:
                connectionLogs.setValue(error);
                connectionLoading = false;
                break;
            case 2:
                systemLogs.setValue(error);
                systemLoading = false;
                break;
            case 4:
                auditLogs.setValue(error);
                auditLoading = false;
                break;
            default:
                desktopSyslogs.setValue(error);
                break;
        }
    }

    @Override
    protected void onCleared() {
        // Cancelling an enqueued Retrofit call delivers onFailure, which posts a removal and an
        // error; the list is emptied here at once, and those later removals find nothing.
        for (Call<ResponseBody> call : new ArrayList<>(taskRunner)) {
            call.cancel();
        }
        taskRunner.clear();
    }
}
