package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.util.List;

public class ListFragment extends BaseAppListFragment {
    public AppListViewModel viewModel;

    @Override
    public final BaseListAdapter createAdapter() {
        // The four callbacks share one class and differ only by the integer passed with this
        // fragment.
        ListConfig config = new ListConfig();
        config.selectCallback = new AppListCallback(this, 0);
        config.actionCallback = new AppListCallback(this, 1);
        config.refreshCallback = new AppListCallback(this, 2);
        config.emptyCallback = new AppListCallback(this, 3);
        return config;
    }

    @Override
    public final AppListViewModel2 createLoader() {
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
        // Hidden (GONE, 8) for a null, empty or single-item list; shown (VISIBLE, 0) from two
        // items up.
        if (list == null || list.size() <= 1) {
            layout.setVisibility(8);
        } else {
            layout.setVisibility(0);
        }
    }

    @Override
    public final void setupRecycler() {
        super.setupRecycler();
        recyclerView.setHasFixedSize(false);
        actionButton.setText(getString(2131886486));
        actionButton.setOnClickListener(new ViewClickHandler(21, this));
    }
}
