/*
 * List fragment for apps whose adapter sends row clicks to the detail screen and button clicks to
 * install info or a confirmation dialog. Its loader is a ListTopProvider view model scoped to the
 * hosting activity. The provider is built from the activity's store, default factory and creation
 * extras, so every fragment in the same activity gets the same instance. createLoader returns null
 * while the fragment is not attached.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class ComponentViewModelHost extends BaseAppListFragment {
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
        // Without an attached activity there is no store to scope the view model to, so the caller
        // gets null.
        if (this.getActivity() == null) {
            return null;
        }
        ComponentActivity activity = this.getActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "owner");
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, activity.getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass modelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(ListTopProvider.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no stable key can be formed and
        // the call throws.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified class name, the same form the
        // provider uses for its class-only get, so a lookup by class elsewhere in the activity
        // finds this instance.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ListTopProvider.class);
    }
}
