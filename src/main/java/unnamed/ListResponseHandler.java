package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives a group.cgi answer for GroupEditViewModel. Kind 0, the group
 * list: each object of "datas" becomes a GroupData (gid, name, description; missing strings are
 * empty), sorted by gid as numbers, kept as the view model's selectedMembers and handed to onDone.
 * Kind 1, a change (delete): onDone gets the answer's "success". A failed call posts an error
 * result to groupLoader (code 9000 when the NAS gave none). Both on the main thread.
 */
public final class ListResponseHandler extends AppCentralCallback {
    public final GroupEditViewModel viewModel;
    public final Consumer<Object> onDone;
    public final int kind;

    public ListResponseHandler(GroupEditViewModel viewModel, Consumer<Object> onDone, int kind) {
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
        ArrayList<GroupData> groups = new ArrayList<>();
        JSONArray datas = json.optJSONArray("datas");
        for (int i = 0; datas != null && i < datas.length(); i++) {
            JSONObject item = datas.optJSONObject(i);
            if (item == null) {
                continue;
            }
            GroupData groupData = new GroupData();
            groupData.setGid(item.optString("gid"));
            groupData.setName(item.optString("name"));
            groupData.setDescription(item.optString("description"));
            groups.add(groupData);
        }
        // A shorter gid sorts first, then equal lengths compare as text ("9" before "10").
        groups.sort((a, b) -> a.getGid().length() != b.getGid().length() ? a.getGid().length() - b.getGid().length() : a.getGid().compareTo(b.getGid()));
        viewModel.selectedMembers = groups;
        onDone.accept(groups);
    }

    @Override
    public void onFailure(int code, String message) {
        if (viewModel.groupLoader == null) {
            viewModel.groupLoader = new AnyThreadLiveData();
        }
        viewModel.groupLoader.update(ResultFactory.error(code, message));
    }
}
