package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * App Central's installed tab: the NAS's installed apps (InstalledAppsViewModel, list-installed)
 * in AppRowViewHolder's installed rows; a row opens the app's detail as installed (APP_TYPE 1).
 */
public class InstalledListFragment extends BaseAppListFragment {
    @Override
    public final AppListAdapter createAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        adapter.holderType = 1;
        adapter.setOnItemClickListener((position, appData) -> openAppDetail(appData, 1));
        // The row's switch enables or disables the app, as the detail's switch does.
        adapter.actionListener = new AppListAdapter.OnActionListener() {
            @Override public void onInstallInfoClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { openInstallInfo(appData); }
            @Override public void onConfirmClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { showConfirmDialog(appData); }
            @Override public void onEnableChange(com.velveza.aimaster.adm.appcentral.bean.AppData appData, boolean enabled) {
                setLoading(true);
                AppActionService.setEnabled(appData, enabled, false, actionResult(appData));
            }
        };
        return adapter;
    }

    @Override
    public final BaseAppListViewModel createLoader() {
        if (getActivity() == null) {
            return null;
        }
        return new ViewModelProvider(getActivity()).get(InstalledAppsViewModel.class);
    }
}
