package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.util.List;

public class ListFragment extends BaseAppListFragment {
    public AppListViewModel viewModel;

    @Override
    public final AppListAdapter createAdapter() {
        // An app row opens the app's detail screen as an update (what AppListCallback kind 0 does).
        AppListAdapter listAdapter = new AppListAdapter();
        listAdapter.setOnItemClickListener((position, appData) -> openUpdateDetail(appData));
        // Update rows (AppListCallback kinds 1 and 2): the update button opens the install
        // information, the cancel asks to cancel the running install.
        listAdapter.holderType = 2;
        listAdapter.actionListener = new AppListAdapter.OnActionListener() {
            @Override public void onInstallInfoClick(AppData appData) { openInstallInfo(appData); }
            @Override public void onConfirmClick(AppData appData) { showConfirmDialog(appData); }
        };
        return listAdapter;
    }

    /** Opens the detail screen for an app of this list, with APP_TYPE 1 and IS_UPDATE. */
    public final void openUpdateDetail(AppData appData) {
        if (getContext() == null || appData == null) {
            return;
        }
        AppHandoff.payload = appData;
        Intent intent = new Intent(getContext(), AppDetailActivity.class);
        intent.putExtra("APP_TYPE", 1);
        intent.putExtra("IS_UPDATE", true);
        if (detailLauncher != null) {
            detailLauncher.launch(intent);
        }
    }

    @Override
    public final BaseAppListViewModel createLoader() {
        if (getHostActivity() == null) {
            return null;
        }
        ComponentActivity activity = getHostActivity();
        Intrinsics.checkNotNullParameter(activity, "owner");
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        ViewModelProvider helper = new ViewModelProvider(store, factory, activity.getDefaultViewModelCreationExtras());
        KClass modelClass = JvmClassMappingKt.getKotlinClass(AppListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no stable key could be built.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key matches ViewModelProvider's default key, so the model belongs to the activity
        // and is shared with any default lookup of this class there.
        AppListViewModel model = (AppListViewModel) helper.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppListViewModel.class);
        this.viewModel = model;
        return model;
    }

    @Override
    public final int getEmptyIconRes() {
        return 2131231120;
    }

    @Override
    public final String getEmptyMessage() {
        return getString(2131886489);
    }

    @Override
    public final void onDataLoaded(List list) {
        super.onDataLoaded(list);
        // Hidden for a null, empty or single-item list; shown from two
        // items up.
        if (list == null || list.size() <= 1) {
            emptyViewLayout.setVisibility(View.GONE);
        } else {
            emptyViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setupRecycler() {
        super.setupRecycler();
        recyclerView.setHasFixedSize(false);
        emptyViewActionButton.setText(getString(2131886486));
        // ViewClickHandler case 21 (the action button's click) is not known yet: no listener until it is.
        // emptyViewActionButton.setOnClickListener(new ViewClickHandler(21, this));
    }
}
