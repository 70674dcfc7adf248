package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

public class SearchResultsFragment extends BaseAppListFragment {
    public SearchResultsViewModel viewModel;
    public ViewHolderAdapter adapter;

    @Override
    public final int getEmptyIconRes() {
        return 0x7f08018f;
    }

    @Override
    public final String getEmptyMessage() {
        return this.getString(0x7f1201bc);
    }

    @Override
    public final BaseListAdapter createAdapter() {
        ViewHolderAdapter adapter = new ViewHolderAdapter(0);
        this.adapter = adapter;
        // Three separate callback instances, all bound to this fragment.
        adapter.primaryCallback = new SearchResultsCallback(this);
        adapter.secondaryCallback = new SearchResultsCallback(this);
        adapter.extraCallback = new SearchResultsCallback(this);
        return adapter;
    }

    @Override
    public final AppListViewModel2 createLoader() {
        FragmentActivity activity = this.getActivity();
        // Without an attached activity no view model can be obtained, so no loader is returned.
        if (activity == null) {
            return null;
        }
        // Null when there are no arguments or no SEARCH_KEY entry.
        String string = this.arguments != null ? this.arguments.getString("SEARCH_KEY", null) : null;
        ComponentActivity owner = this.getActivity();
        qe2.e(owner, "owner");
        ObjectRegistry store = owner.g();
        ny5 factory = owner.e();
        a73 provider = i2.g(factory, "factory", store, factory, owner.f());
        mj0 searchResultsViewModelClass = je4.a(SearchResultsViewModel.class);
        String uniqueKey = searchResultsViewModelClass.b();
        if (uniqueKey == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key form as the default ViewModelProvider lookup, so later calls for this activity
        // get the same view model.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + uniqueKey;
        this.viewModel = (SearchResultsViewModel) provider.n(searchResultsViewModelClass, key);
        // Set on every call, overwriting whatever an earlier fragment put on the shared view
        // model.
        this.viewModel.searchKey = string;
        this.viewModel.searchField = "status";
        return this.viewModel;
    }
}
