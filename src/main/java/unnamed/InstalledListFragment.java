package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * App Central's installed tab: the NAS's installed apps (InstalledAppsViewModel, list-installed)
 * in AppViewHolder2's installed rows; a row opens the app's detail as installed (APP_TYPE 1).
 */
public class InstalledListFragment extends BaseAppListFragment {
    @Override
    public final AppListAdapter createAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        adapter.holderType = 1;
        adapter.setOnItemClickListener((position, appData) -> openAppDetail(appData, 1));
        return adapter;
    }

    @Override
    public final AppListViewModel2 createLoader() {
        if (getActivity() == null) {
            return null;
        }
        return new ViewModelProvider(getActivity()).get(InstalledAppsViewModel.class);
    }
}
