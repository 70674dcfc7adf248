package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

public class SearchResultsFragment2 extends BaseFragment{

    public PostponeSwipeRefreshLayout swipeRefresh;
    public Group emptyView;
    public RecyclerView recyclerView;
    public SearchViewModel2 viewModel;
    public SearchResultAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater p0, ViewGroup p1, Bundle p2) {
        View view = p0.inflate(2131493089, p1, false);
        emptyView = (Group) view.findViewById(2131296905);
        swipeRefresh = (PostponeSwipeRefreshLayout) view.findViewById(2131297322);
        recyclerView = (RecyclerView) view.findViewById(2131297321);

        swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104);
        swipeRefresh.setColorSchemeResources(2131099933, 2131099934);
        swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        // The list is set up only when a context is present. Without one, adapter stays unset and
        // the recycler gets no adapter.
        if (getContext() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            adapter = new SearchResultAdapter(2);
            adapter.listener = (new SearchRefreshListener(this));
            DividerDecoration recyclerViewDivider = new DividerDecoration();
            recyclerViewDivider.color = (getContext().getColor(2131099867));
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.i(recyclerViewDivider);
            recyclerView.j(new ScrollPagingListener(6, this));
        }

        // The repeated call is a no-op once viewModel is set.
        this.initViewModel();
        if (viewModel == null) {
            this.initViewModel();
        }


        // Every view creation clears the old results and searches again from page 0. The refresh
        // indicator is postponed first.
        swipeRefresh.postponeRefreshing();
        SearchViewModel2 searchViewModel2 = viewModel;
        searchViewModel2.results.clear();
        searchViewModel2.search(0);
        return view;
    }

    /**
     * Runs at most once per fragment instance. The early return means the query in the arguments
     * and the observer are applied only on the first call.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }
        BaseBundle bundle = arguments;
        String query = null;
        if (bundle != null) {
            query = bundle.getString("SEARCH_KEY", null);
        }
        ModelStore store = getModelStore();
        ModelFactory factory = getModelFactory();
        ModelProvider provider = ViewModelProviderHelper.create(factory, "factory", store, factory, getDefaultExtras());
        ClassRef classRef = ClassRefs.of(SearchViewModel2.class);
        String qualifiedName = classRef.getQualifiedName();
        // The provider key needs a qualified name, so local and anonymous classes are rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key form as the default ViewModelProvider lookup, so other default lookups of this
        // class in the same store share this instance.
        SearchViewModel2 model = (SearchViewModel2) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = model;
        model.query = query;
        // Created lazily if the model has none yet. The observer follows the view owner's
        // lifecycle.
        if (model.resultLiveData == null) {
            model.resultLiveData = new ErrorHandler5();
        }
        model.resultLiveData.observe(getViewOwner(), new ResponseHandler2(13, this));
    }
}
