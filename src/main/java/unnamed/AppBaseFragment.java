/*
 * Supplies the beta app list screen: BaseAppListFragment asks it for the empty-list text and icon,
 * the view model that loads the rows, and the adapter whose clicks route into the base class's
 * detail, install-info and confirm actions.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.R;

/**
 * App Central's beta list (BetaListViewModel, list-beta), with its own empty text and icon.
 */
public class AppBaseFragment extends BaseAppListFragment {

    @Override
    public final String getEmptyMessage() {
        return getString(R.string.label_defender_empty_app_list);
    }

    @Override
    public final int getEmptyIconRes() {
        return R.drawable.empty_defender_audit_log;
    }

    @Override
    public final BaseAppListViewModel createLoader() {
        // A fragment without an activity yields no loader, so the caller must handle null.
        if (getActivity() == null) {
            return null;
        }
        ComponentActivity activity = getActivity();
        // The provider uses the activity's store, so every fragment of the same activity shares
        // one BetaListViewModel instance.
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass classRef = kotlin.jvm.JvmClassMappingKt.getKotlinClass(BetaListViewModel.class);
        String name = classRef.getQualifiedName();
        // Kotlin reports no qualified name for local or anonymous classes, so no stable key can be
        // built for them.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the one ViewModelProvider's own get(Class) builds, so both
        // lookups reach the same stored instance.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), BetaListViewModel.class);
    }

    @Override
    public final AppListAdapter createAdapter() {
        AppListAdapter adapter = new AppListAdapter();
        // A row opens the app's detail (APP_TYPE 0: from the repository); its button opens the
        // install information, its cancel asks to cancel the running install.
        adapter.setOnItemClickListener((position, appData) -> openAppDetail(appData, 0));
        adapter.actionListener = new AppListAdapter.OnActionListener() {
            @Override public void onInstallInfoClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { openInstallInfo(appData); }
            @Override public void onConfirmClick(com.velveza.aimaster.adm.appcentral.bean.AppData appData) { showConfirmDialog(appData); }
        };
        return adapter;
    }
}
