package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The apps of one category (CategoryAppActivity's page): the repository list narrowed to the
 * CATEGORY_ID of its arguments.
 */
public class CategoryAppFragment extends BaseAppListFragment {
    @Override
    public final AppListAdapter createAdapter() {
        // A row opens the app's detail (APP_TYPE 0: from the repository); its button opens the
        // install information, its cancel asks to cancel the running install.
        AppListAdapter adapter = new AppListAdapter();
        adapter.setOnItemClickListener((position, appData) -> openAppDetail(appData, 0));
        adapter.actionListener = new AppListAdapter.OnActionListener() {
            @Override public void onInstallInfoClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { openInstallInfo(appData); }
            @Override public void onConfirmClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { showConfirmDialog(appData); }
        };
        return adapter;
    }

    @Override
    public final BaseAppListViewModel createLoader() {
        if (getActivity() == null) {
            return null;
        }
        ListTopProvider model = new ViewModelProvider(getActivity()).get(ListTopProvider.class);
        model.category = String.valueOf(getArguments() != null ? getArguments().getInt("CATEGORY_ID", -1) : -1);
        return model;
    }
}
