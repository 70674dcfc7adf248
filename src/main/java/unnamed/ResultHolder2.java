package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives one page of the App Central log (written from its caller, LogListViewModel.loadLogs):
 * {"success":true,"total":n,"list":[...]}. The page is added to the view model's items, the total
 * kept, and the items handed to onPage; a failed call posts an error result (code 9000 when the
 * NAS gave none). Both on the main thread, as retrofit's callbacks run on a device.
 */
public final class ResultHolder2 implements Callback<ResponseBody> {
    public final LogListViewModel owner;
    public final Consumer<ArrayList> onPage;
    public final int kind;

    public ResultHolder2(LogListViewModel owner, Consumer<ArrayList> onPage, int kind) {
        this.owner = owner;
        this.onPage = onPage;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            fail(9000, "HTTP " + response.code());
            return;
        }
        try {
            JSONObject json = new JSONObject(body.string());
            if (!json.optBoolean("success")) {
                fail(json.optInt("error_code", 9000), json.optString("error_msg", null));
                return;
            }
            JSONArray list = json.optJSONArray("list");
            ArrayList page = new Gson().fromJson(list == null ? "[]" : list.toString(), new AppCentralLogListToken().getType());
            int total = json.optInt("total", -1);
            AppCentralCallback.onMain(() -> {
                owner.totalCount = total < 0 ? owner.items.size() + page.size() : total;
                owner.page = owner.totalCount;
                owner.items.addAll(page);
                onPage.accept(owner.items);
            });
        } catch (IOException | JSONException e) {
            fail(9000, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fail(9000, t.getMessage());
    }

    private void fail(int code, String message) {
        AppCentralCallback.onMain(() -> owner.results.update(ResultFactory.error(code, message)));
    }
}
