package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

public class StorageListFragment extends BaseFragment {
    public LogViewModel viewModel;
    public ConstraintLayout rootLayout;
    public RecyclerView recyclerView;
    public PostponeSwipeRefreshLayout swipeRefresh;
    public StorageAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_storage_list, container, false);
        rootLayout = view.findViewById(R.id.main_layout);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Created unconditionally, so adapter exists even when no activity is attached.
        adapter = new StorageAdapter(3);


        if(getActivity() != null) {
            getActivity().l(new MenuActionHandler(3, StorageListFragment.this),
                    getViewLifecycleOwner());
        }

        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
            adapter.listener = new FragmentListener(this);

            // Set divider line
            DividerDecoration itemDecoration = new DividerDecoration();
            itemDecoration.color = getActivity().getColor(R.color.colorBgDivider);

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.i(itemDecoration);
            recyclerView.j(new ScrollPagingListener(8, this));
        }

        // Swipe refresh is set up outside the activity checks, so its colors and listener are set
        // even without an activity.
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimaryDark);
        swipeRefresh.setOnRefreshListener(new FragmentListener(this));

        // View Model
        if(getActivity() != null) {
            ComponentActivity activity = getActivity();
            Intrinsics.checkNamedNotNull(activity, "owner");
            ModelStore store = activity.g();
            ModelFactory factory = activity.e();
            ModelProvider provider = ModelProviders.create(factory, "factory", store, factory, activity.f());
            ClassRef classRef = ClassRefs.of(LogViewModel.class);
            String qualifiedName = classRef.getQualifiedName();
            // Local and anonymous classes have no qualified name, and the key below needs one.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // Uses the default key form, so this returns the model held in the activity's store
            // rather than a new one for each fragment view.
            LogViewModel model = (LogViewModel) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            viewModel = model;
            // The model may be shared and already filled. Fields are created only when missing, so
            // earlier logs survive.
            if (model.logs == null) {
                model.logs = new LiveValue();
            }
            if (model.logItems == null) {
                model.logItems = new ArrayList<>();
            }

            // Tied to the view's lifecycle owner rather than the fragment's.
            model.logs.observe(getViewLifecycleOwner(), new ResponseHandler2(22, StorageListFragment.this));
        }

        // Initialize
        swipeRefresh.postponeRefreshing();
        // The load is started only after the observer above is attached.
        viewModel.loadConnectionLogs(0);

        return view;
    }

}
