/*
 * App-list fragment for search results. It supplies the empty-state icon and message and builds an
 * adapter wired to detail, install-info and confirm actions. It also obtains an activity-scoped
 * ListTopProvider whose packageFilter is set to the search text from its arguments.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class SearchResultsFragment extends BaseAppListFragment {
    public ListTopProvider viewModel;
    public AppListAdapter adapter2;

    @Override
    public final int getEmptyIconRes() {
        return 0x7f08018f;
    }

    @Override
    public final String getEmptyMessage() {
        return this.getString(0x7f1201bc);
    }

    @Override
    public final AppListAdapter createAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        this.adapter2 = adapter;
        // A found app's row opens its detail screen (APP_TYPE 0: from the whole list).
        adapter.setOnItemClickListener((position, appData) -> openAppDetail(appData, 0));
        // The install button opens the install information; the cancel asks to cancel the install.
        adapter.actionListener = new AppListAdapter.OnActionListener() {
            @Override public void onInstallInfoClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { openInstallInfo(appData); }
            @Override public void onConfirmClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { showConfirmDialog(appData); }
        };
        return adapter;
    }

    @Override
    public final BaseAppListViewModel createLoader() {
        FragmentActivity activity = this.getActivity();
        // Returns null when the fragment has no activity, before any argument or ViewModel work.
        if (activity == null) {
            return null;
        }
        // The filter is null when there are no arguments or no SEARCH_KEY entry.
        String string = this.getArguments() != null ? this.getArguments().getString("SEARCH_KEY", null) : null;
        ComponentActivity owner = this.getActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        // The provider uses the activity's ViewModel store, so the ViewModel outlives this
        // fragment and is shared by every lookup in that activity that uses the same key.
        ViewModelProvider provider = new ViewModelProvider(store, factory, owner.getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass searchResultsViewModelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(ListTopProvider.class);
        String uniqueKey = searchResultsViewModelClass.getQualifiedName();
        if (uniqueKey == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key form that ViewModelProvider.get(Class) builds, so this lookup and a
        // plain class-based lookup return one instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + uniqueKey;
        this.viewModel = provider.get(key, ListTopProvider.class);
        // packageFilter is overwritten on each call, because the same instance may be returned
        // again.
        this.viewModel.packageFilter = string;
        return this.viewModel;
    }
}
