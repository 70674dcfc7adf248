/*
 * Request callback for a BaseAppListViewModel page. A JSON body goes to the owner's onPageLoaded.
 * A failure first gets the base handling and then lowers the owner's loadedCount by this
 * callback's weight.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class WeightedCallback extends AppCentralCallback {
    public final BaseAppListViewModel owner;
    public final int weight;

    public WeightedCallback(BaseAppListViewModel appListViewModel, Consumer<List> onFailureCallback, int weight) {
        super(appListViewModel.syncer, null);
        this.owner = appListViewModel;
        this.weight = weight;
    }

    @Override
    public final void onFailure(int code, String message) {
        // The base handling runs before the count is lowered.
        super.onFailure(code, message);
        this.owner.loadedCount -= this.weight;
    }

    @Override
    public final void onJson(JSONObject body) {
        BaseAppListViewModel viewModel = this.owner;
        viewModel.onPageLoaded(body);
    }
}
