package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.function.Consumer;

import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer of a NAS call (the app lists, the vendor account, the refresh schedule): a reply
 * with "success" true goes to onJson; any other reply or a failed call posts an error result
 * (the NAS's error_code, or 9000) to target, when there is one. Both run on the main thread, as
 * retrofit's callbacks do on a device.
 */
public class AppCentralCallback implements Callback<ResponseBody> {
    public final MutableLiveData<? super ResultFactory> target;
    public final Consumer<JSONObject> onJson;

    public AppCentralCallback(MutableLiveData<? super ResultFactory> target, Consumer<JSONObject> onJson) {
        this.target = target;
        this.onJson = onJson;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            onMain(() -> onFailure(9000, "HTTP " + response.code()));
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(body.string());
        } catch (IOException | JSONException e) {
            onMain(() -> onFailure(9000, e.getMessage()));
            return;
        }
        if (json.optBoolean("success")) {
            onMain(() -> onJson(json));
        } else {
            onMain(() -> onFailure(json.optInt("error_code", 9000), json.optString("error_msg", null)));
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        onMain(() -> onFailure(9000, t.getMessage()));
    }

    public void onJson(JSONObject json) {
        if (onJson != null) onJson.accept(json);
    }

    public void onFailure(int code, String message) {
        if (target != null) target.setValue(ResultFactory.error(code, message));
    }
}
