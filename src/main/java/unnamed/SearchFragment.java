package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen with a text field, a clear button, a result list and an empty-state layout, all
 * driven by an activity-scoped view model.
 */
public class SearchFragment extends BaseFragment {
    public AppListViewModel3 viewModel;
    public EditText searchEdit;
    public ImageView clearButton;
    public SearchAdapter adapter;
    public ConstraintLayout emptyLayout;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131493045, viewGroup, false);
        this.searchEdit = (EditText) inflate.findViewById(2131297810);
        this.clearButton = (ImageView) inflate.findViewById(2131297811);
        this.emptyLayout = (ConstraintLayout) inflate.findViewById(2131296910);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131296273);
        // Listeners and the list are wired only while attached to an activity; otherwise the views
        // stay unbound.
        if (getActivity() != null) {
            if (getActivity() != null) {
                this.searchEdit.setOnEditorActionListener(new EditorActionHandler(0, this));
                this.searchEdit.addTextChangedListener(new MultiTextWatcher(0, this));
                this.clearButton.setOnClickListener(new ClickHandler(11, this));
            }
            if (getActivity() != null) {
                // Orientation 1 is vertical. The divider color comes from a color resource of the
                // activity.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                DividerDecoration dividerDecoration = new DividerDecoration();
                dividerDecoration.color = getActivity().getColor(2131099867);
                SearchAdapter searchAdapter = new SearchAdapter(0);
                this.adapter = searchAdapter;
                searchAdapter.searchMode = true;
                // Both callbacks target this fragment; tag 0 handles item clicks and tag 1 handles
                // item actions.
                searchAdapter.itemClickListener = new SearchItemCallback(this, 0);
                this.adapter.itemActionListener = new SearchItemCallback(this, 1);
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.i(dividerDecoration);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        // Runs after view setup so the observer can bind to this view's lifecycle.
        initViewModel();
        return inflate;
    }

    @Override
    public final void onResume() {
        this.called = true;
        if (!(getActivity() == null)) {
            if (this.viewModel == null) {
                initViewModel();
            }
            // Every resume reloads with an empty query. The view model is created here if
            // onCreateView could not create it.
            this.viewModel.loadApps("");
        }
    }

    /**
     * Creates the view model at most once. Later calls do nothing while viewModel is set or no
     * activity is attached.
     */
    public final void initViewModel() {
        if (!(getActivity() == null) && this.viewModel == null) {
            ComponentActivity activity = getActivity();
            NullChecks.checkNotNullParameter(activity, "owner");
            ModelFactory factory = activity.g();
            ModelStore store = activity.e();
            ModelProvider provider = ProviderUtils.newProvider(store, "factory", factory, store, activity.f());
            KClassRef classRef = ClassReflection.getKotlinClass(AppListViewModel3.class);
            String name = classRef.getQualifiedName();
            if (name != null) {
                // Uses the default provider key format, so every lookup of this class on the same
                // activity gets the same instance.
                AppListViewModel3 appListViewModel3 = (AppListViewModel3) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                this.viewModel = appListViewModel3;
                // The results holder is created lazily so the observer below always has a target.
                if (appListViewModel3.results == null) {
                    appListViewModel3.results = new ErrorHandler5();
                }
                appListViewModel3.results.observe(getViewLifecycleOwner(), new ResponseHandler2(4, this));
                return;
            }
            // A null qualified name means a local or anonymous class, which cannot be keyed.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }
}
