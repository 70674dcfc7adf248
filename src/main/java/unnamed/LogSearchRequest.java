package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import java.util.ArrayList;
import java.util.function.IntConsumer;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of a log search (for the log search models, whose calls went through
 * dispatcher hubs): log.cgi act=log-search with the log type (1 system, 2 connection, 4 file
 * access), the keyword, the first row and 50 rows a page. On the main thread the rows found are
 * appended to the model's list and a copy of the list is set on its live data, or the error is;
 * then done gets the number of rows the NAS found (-1 after an error).
 */
final class LogSearchRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LogSearchRequest() {
    }

    static void send(int type, String keyword, int start, ArrayList items, AnyThreadLiveData target, IntConsumer done) {
        LogApi logApi = ServiceFactory.createService(30, LogApi.class, LoginSession.getIpUrl());
        logApi.searchLogs("log-search", LoginSession.getSessionId(), type, keyword, start, 50).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        MAIN.post(() -> fail(target, done, response.code(), "HTTP " + response.code()));
                        return;
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    if (!json.optBoolean("success", "true".equalsIgnoreCase(json.optString("success")))) {
                        MAIN.post(() -> fail(target, done, json.optInt("error_code", 9001), json.optString("error_msg", "log search failed")));
                        return;
                    }
                    ArrayList<LogRecord> rows = new ArrayList<>();
                    JSONArray list = json.optJSONArray("list");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        if (list.optJSONObject(i) != null) rows.add(new LogRecord(list.optJSONObject(i)));
                    }
                    int total = json.optInt("total", rows.size());
                    MAIN.post(() -> {
                        items.addAll(rows);
                        if (target != null) target.setValue(ResultFactory.success(new ArrayList(items)));
                        done.accept(total);
                    });
                } catch (Exception e) {
                    MAIN.post(() -> fail(target, done, 9001, "Exception:" + e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                MAIN.post(() -> fail(target, done, 9000, "Exception:" + t));
            }
        });
    }

    private static void fail(AnyThreadLiveData target, IntConsumer done, int code, String message) {
        if (target != null) target.setValue(ResultFactory.error(code, message));
        done.accept(-1);
    }
}
