package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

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
 * Receives a user.cgi answer for UserEditViewModel (written from its callers). Kind 0, the user
 * list: each object of "datas" becomes a UserData (missing strings are empty), the list is kept as
 * the view model's groupList and handed to onDone. Kind 1, a change (delete): onDone gets the
 * answer's "success". A failed call posts an error result to cacheA (code 9000 when the NAS gave
 * none). Both on the main thread.
 */
public final class UserEditHolder implements Callback<ResponseBody> {
    public final UserEditViewModel viewModel;
    public final Consumer<Object> onDone;
    public final int kind;

    public UserEditHolder(UserEditViewModel viewModel, Consumer<Object> onDone, int kind) {
        this.viewModel = viewModel;
        this.onDone = onDone;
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
            if (kind == 1) {
                AppCentralCallback.onMain(() -> onDone.accept(Boolean.TRUE));
                return;
            }
            ArrayList<UserData> users = new ArrayList<>();
            JSONArray datas = json.optJSONArray("datas");
            for (int i = 0; datas != null && i < datas.length(); i++) {
                JSONObject item = datas.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                UserData userData = new UserData();
                userData.setUid(item.optString("uid"));
                userData.setPrimaryGid(item.optString("primary_gid"));
                userData.setName(item.optString("name"));
                userData.setGroup(item.optString("group"));
                userData.setDescription(item.optString("description"));
                userData.setStatus(item.optString("status"));
                userData.setEmail(item.optString("email"));
                userData.setDisable(item.optInt("disable", 0));
                users.add(userData);
            }
            AppCentralCallback.onMain(() -> {
                viewModel.groupList = users;
                onDone.accept(users);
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
        AppCentralCallback.onMain(() -> {
            if (viewModel.cacheA == null) {
                viewModel.cacheA = new ErrorHandler5();
            }
            viewModel.cacheA.update(ResultFactory.error(code, message));
        });
    }
}
