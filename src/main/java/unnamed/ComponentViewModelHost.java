package unnamed;

import androidx.activity.ComponentActivity;

public class ComponentViewModelHost extends BaseAppListFragment {
    @Override
    public final ItemAdapter createAdapter() {
        // Click, long-click and action listeners are three separate provider instances, all bound
        // to this fragment.
        ItemAdapter adapter = new ViewHolderAdapter(0);
        adapter.clickListener = new DefaultFactoryProvider(this);
        adapter.longClickListener = new DefaultFactoryProvider(this);
        adapter.actionListener = new DefaultFactoryProvider(this);
        return adapter;
    }

    @Override
    public final AppListViewModel2 getListViewModel() {
        if (this.getActivity() == null) {
            return null;
        }
        ComponentActivity activity = this.getActivity();
        Intrinsics.e(activity, "owner");
        // The view model comes from the activity's store, so it outlives this fragment.
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProviderFactory factory = activity.getDefaultViewModelProviderFactory();
        FontTable provider = ProviderFactoryHelper.create(factory, "factory", store, factory, activity.getDefaultViewModelCreationExtras());
        KotlinClassRef modelClass = Reflection.a(ListTopProvider.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name to build the key from.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key form as the default ViewModelProvider lookup, so other lookups of this
        // class in the same activity get this instance.
        return (AppListViewModel2) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }
}
