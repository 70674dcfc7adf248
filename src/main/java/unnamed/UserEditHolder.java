package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives a user.cgi answer for UserEditViewModel. Kind 0, the user
 * list: each object of "datas" becomes a UserData (missing strings are empty), the list is kept as
 * the view model's groupList and handed to onDone. Kind 1, a change (delete): onDone gets the
 * answer's "success". A failed call posts an error result to cacheA (code 9000 when the NAS gave
 * none). Both on the main thread.
 */
public final class UserEditHolder extends AppCentralCallback {
    public final UserEditViewModel viewModel;
    public final Consumer<Object> onDone;
    public final int kind;

    public UserEditHolder(UserEditViewModel viewModel, Consumer<Object> onDone, int kind) {
        super(null, null);
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public void onJson(JSONObject json) {
        if (kind == 1) {
            onDone.accept(Boolean.TRUE);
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
        viewModel.groupList = users;
        onDone.accept(users);
    }

    @Override
    public void onFailure(int code, String message) {
        if (viewModel.cacheA == null) {
            viewModel.cacheA = new AnyThreadLiveData();
        }
        viewModel.cacheA.update(ResultFactory.error(code, message));
    }
}
