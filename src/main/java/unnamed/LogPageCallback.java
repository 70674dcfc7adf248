package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives one page of the App Central log (for LogListViewModel.loadLogs):
 * {"success":true,"total":n,"list":[...]}. The page is added to the view model's items, the total
 * kept, and the items handed to onPage; a failed call posts an error result (code 9000 when the
 * NAS gave none). Both on the main thread, as retrofit's callbacks run on a device.
 */
public final class LogPageCallback extends AppCentralCallback {
    public final LogListViewModel owner;
    public final Consumer<ArrayList> onPage;
    public final int kind;

    public LogPageCallback(LogListViewModel owner, Consumer<ArrayList> onPage, int kind) {
        super(null, null);
        this.owner = owner;
        this.onPage = onPage;
        this.kind = kind;
    }

    @Override
    public void onJson(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        ArrayList page = new Gson().fromJson(list == null ? "[]" : list.toString(), new AppCentralLogListToken().getType());
        int total = json.optInt("total", -1);
        owner.totalCount = total < 0 ? owner.items.size() + page.size() : total;
        owner.page = owner.totalCount;
        owner.items.addAll(page);
        onPage.accept(owner.items);
    }

    @Override
    public void onFailure(int code, String message) {
        owner.results.update(ResultFactory.error(code, message));
    }
}
