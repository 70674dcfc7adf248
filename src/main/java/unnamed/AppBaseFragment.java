package unnamed;

import androidx.activity.ComponentActivity;

/**
 * This list shows apps in the defender section, with its own empty text and icon.
 */
public class AppBaseFragment extends BaseAppListFragment {

    @Override
    public final String getEmptyMessage() {
        return y(R.string.label_defender_empty_app_list);
    }

    @Override
    public final int getEmptyIconRes() {
        return R.drawable.empty_defender_audit_log;
    }

    @Override
    public final ListViewModel createLoader() {
        // Returns null when the fragment has no activity, so callers must handle a missing loader.
        if (r() == null) {
            return null;
        }
        ComponentActivity activity = r();
        ModelStore store = activity.g();
        ModelFactory factory = activity.e();
        ModelProvider provider = ModelProviders.create(factory, "factory", store, factory, activity.f());
        KClassRef classRef = ClassRefs.of(BetaListViewModel.class);
        String name = classRef.qualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key reuses ViewModelProvider's default-key prefix. The same activity store then
        // yields one shared instance per class name.
        return (ListViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }

    @Override
    public final ViewHolderAdapter createAdapter() {
        ViewHolderAdapter adapter = new AppListAdapter(0);
        // Each listener slot gets its own AppItemListener instance bound to this fragment.
        adapter.itemClickListener = new AppItemListener(this);
        adapter.checkedChangeListener = new AppItemListener(this);
        adapter.moreClickListener = new AppItemListener(this);
        return adapter;
    }
}
