package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Install, cancel-install, enable/disable and remove of one App Central app over AppCentralApi's
 * Call-based calls (for the list's and the detail screen's install/remove/clear/
 * cancelInstall callers). The answer comes on the main thread: onDone() on success, else
 * onError(code, message) (the NAS's error_msg, or null: the screen words the code) with the model's rules: an install answer naming licenses is 9301 (the
 * numbered license list), "Incorrect login status" 9302, "Need confirm to install beta app" 9303;
 * a status answer naming the apps it affects lists them; a cancel of no install is 60101.
 */
public final class AppActionService {

    public interface Result {
        void onDone();

        void onError(int code, String message);
    }

    static AppCentralApi api() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
    }

    public static void install(AppData app, boolean force, String changeSettings, Result result) {
        api().installCall("install", LoginSession.getSid(), app.getId(), app.getPackageName(), changeSettings, true, true, force)
                .enqueue(new Answer(result, 1));
    }

    public static void cancelInstall(AppData app, Result result) {
        String packageName = app.getPackageName();
        // With no package name nothing is sent and result is never called.
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        api().cancelInstallCall("cancel-install", LoginSession.getSid(), packageName).enqueue(new Answer(result, 3));
    }

    /** enable picks the act ("enable" or "disable"); force is sent with it. */
    public static void setEnabled(AppData app, boolean enable, boolean force, Result result) {
        String packageName = app.getPackageName();
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        api().setStatusCall(enable ? "enable" : "disable", LoginSession.getSid(), packageName, force).enqueue(new Answer(result, 2));
    }

    public static void remove(AppData app, boolean force, Result result) {
        String packageName = app.getPackageName();
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        api().setStatusCall("remove", LoginSession.getSid(), packageName, force).enqueue(new Answer(result, 2));
    }

    /** kind 1 install, 2 status (enable/disable/remove), 3 cancel-install. */
    static final class Answer implements Callback<ResponseBody> {
        final Result result;
        final int kind;

        Answer(Result result, int kind) {
            this.result = result;
            this.kind = kind;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                error(9000, "HTTP " + response.code());
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(body.string());
            } catch (IOException | JSONException e) {
                error(9000, e.getMessage());
                return;
            }
            if (json.optBoolean("success")) {
                AppCentralCallback.onMain(result::onDone);
                return;
            }
            String text = json.toString();
            int code = json.optInt("error_code", 9999);
            JSONArray list = null;
            if (kind == 1) {
                list = json.optJSONArray("license");
                if (list != null) code = 9301;
                else if (text.contains("Incorrect login status")) code = 9302;
                else if (text.contains("Need confirm to install beta app")) code = 9303;
            } else if (kind == 2) {
                list = json.optJSONArray("items");
                if (list != null && json.optBoolean("webcenter-app")) list.put("Web Center");
            } else if (code == 6010) {
                code = 60101;
            }
            String message = json.optString("error_msg", null);
            if (list != null) {
                // One numbered line per entry: "1. A : GPL\n" for a license, "1. A\n" for an app.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.optJSONObject(i);
                    sb.append(i + 1).append(". ");
                    if (entry != null) sb.append(entry.optString("name")).append(" : ").append(entry.optString("license"));
                    else sb.append(list.optString(i));
                    sb.append('\n');
                }
                message = sb.toString();
            }
            error(code, message);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            error(9000, t.getMessage());
        }

        void error(int code, String message) {
            AppCentralCallback.onMain(() -> result.onError(code, message));
        }
    }
}
