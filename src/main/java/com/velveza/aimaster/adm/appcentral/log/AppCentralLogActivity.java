/*
 * Shows a paged list of log entries in a RecyclerView fed by LogListViewModel. onCreate wires the
 * toolbar, swipe refresh, adapter and a scroll listener, calls initViewModel to get the view model
 * and subscribe onLogs to its results, then requests the first page from INITIAL_OFFSET with
 * LOAD_LIMIT_COUNT entries. Results come back through onLogs, which fills the adapter, toggles the
 * empty view and stops the refresh spinner. The view model's items list is shared state: it is
 * cleared before every reload from offset 0, and its size decides when the next page is asked for.
 */
package com.velveza.aimaster.adm.appcentral.log;

import static com.velveza.aimaster.adm.appcentral.utils.AppCentralDefine.LOAD_LIMIT_COUNT;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.ArrayList;

import unnamed.AnyThreadLiveData;
import unnamed.ItemDecoration;
import unnamed.LogAdapter;
import unnamed.LogListViewModel;
import unnamed.LogLoadListener;
import unnamed.ResultFactory;
import unnamed.ViewModelProviderHelper;

/**
 * Display App Central log list.
 */
public class AppCentralLogActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Offset of the first entry; every full reload in this activity starts from here.
     */
    public static final int INITIAL_OFFSET 	= 0;

    public Toolbar 					toolbar;
    public PostponeSwipeRefreshLayout 	swipeRefresh;
    public RecyclerView 				recyclerView;
    public LogAdapter 					logAdapter;
    public LogListViewModel			viewModel;
    public TextView					emptyText;
    public ImageView 					emptyImage;
    public Group 						emptyGroup;

    /**
     * Initialize ViewModel.
     */
    public final void initViewModel () {
        //Retrieve the ViewModel for this activity.
        ViewModelProvider provider = new ViewModelProvider(this);
        // The key is the same one ViewModelProvider.get(Class) builds by default, so this returns
        // the same instance as that call would.
        Class<LogListViewModel> modelClass = LogListViewModel.class;
        String className = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key could be formed for them.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);

        //Register the ViewModel observer.
        if (viewModel.results == null) {
            // Results are created here when the view model has none yet, so the observer below has
            // a target.
            viewModel.results = new AnyThreadLiveData();
        }
        // Observing with the activity as lifecycle owner delivers results to onLogs only while it
        // is started and drops the observer when it is destroyed.
        viewModel.results.observe(this, this::onLogs);
    }

    /********************************** Override method. ***********************************/
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492939);

        //Initialize action bar.
        toolbar = findViewById(R.id.toolbar);

        emptyText	 	= findViewById(R.id.empty_text);
        emptyImage 		= findViewById(R.id.empty_image);
        emptyGroup 		= findViewById(R.id.empty_group);

        //Initialize view.
        swipeRefresh 	= findViewById(R.id.log_swipe_refresh);
        recyclerView 	= findViewById(R.id.log_recycler_view);

        //Override window insets.
        View contentView = findViewById(android.R.id.content);
        OnApplyWindowInsetsListener insets = ViewModelProviderHelper.createInsetsListener(contentView, "view", 0);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insets);

        //Setup action bar.
        toolbar.setTitle(getString(2131886544));
        toolbar.setNavigationIcon(2131231166);
        toolbar.inflateMenu(2131623945);

        //Set listener.
        toolbar.setOnMenuItemClickListener(this);
        // Routing the navigation click through the back dispatcher runs any registered back
        // callbacks, as a system back press would.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        swipeRefresh.setProgressBackgroundColorSchemeResource(2131101104);
        swipeRefresh.setColorSchemeResources(2131099933, 2131099934);
        // Pull-to-refresh gets its own LogLoadListener bound to this activity; a separate instance
        // serves load-more in the adapter.
        swipeRefresh.setOnRefreshListener(new LogLoadListener(this));

        //Initialize RecyclerView layout.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // When the RecyclerView is detached from the window, its child views are recycled into the
        // pool.
        layoutManager.setRecycleChildrenOnDetach(true);

        //Initialize RecyclerView adapter.
        logAdapter = new LogAdapter(0);
        logAdapter.loadMoreListener = new LogLoadListener(this);

        //Initialize RecyclerView item decoration.
        final ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.color = getColor(2131099867);

        //Add setting to recycler view.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(logAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // State 0 is the idle scroll state; once scrolling stops with a row at or past
        // items.size() visible, the next page is requested. With 50 entries at positions 0 to 49,
        // seeing position 50 triggers loadMore.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { @Override public void onScrollStateChanged(RecyclerView list, int newState) { if (newState == 0 && layoutManager.findLastVisibleItemPosition() >= viewModel.items.size()) logAdapter.loadMoreListener.loadMore(); } });

        //Setup empty view.
        emptyImage.setImageResource(2131231124);
        emptyText.setText(2131887533);

        //Initialize ViewModel.
        initViewModel();
        if(viewModel == null) {
            initViewModel();
        }

        //Load first page.
        swipeRefresh.postponeRefreshing();
        // Clearing first keeps the reloaded page from being appended to stale entries, and resets
        // the size the scroll check compares against.
        viewModel.items.clear();
        viewModel.loadLogs(INITIAL_OFFSET, LOAD_LIMIT_COUNT);
    }

    /**
     * Search opens the log search screen; refresh reloads the list from the start.
     */
    @Override public final boolean onMenuItemClick(MenuItem item) {
        //Check menu.
        if(item.getItemId() == R.id.menu_search) {
            startActivity(new Intent(this, AppCentralLogSearchActivity.class));
        }
        else if(item.getItemId() == R.id.menu_refresh) {
			if(viewModel == null) {
				initViewModel();
			}

            //Show postpone load.
            swipeRefresh.setRefreshing(true);

            //Update list.
            int size = viewModel.items == null ? 0 : viewModel.items.size();
            // Nothing loaded yet means one page is asked for; otherwise as many entries as were
            // shown are reloaded, so 120 loaded entries give loadLogs(0, 120) and the list keeps
            // its length.
            if(size == 0) {
                viewModel.items.clear();
                viewModel.loadLogs(INITIAL_OFFSET, LOAD_LIMIT_COUNT);
            }
            else {
                viewModel.items.clear();
                viewModel.loadLogs(INITIAL_OFFSET, size);
            }
        }
        return false;
    }

    /**
     * The log list's results: a success lists the entries (the empty view when none) and ends
     * the refresh; once all are loaded no more are asked for. A loading result with entries shows
     * the next-page row; an error is shown.
     */
    public final void onLogs(Object object) {
        ResultFactory logResult = (ResultFactory) object;
        if (logResult.isSuccess()) {
            swipeRefresh.setRefreshing(false);
            // Reads the view model's item count, not the delivered list: 50 of 50 total gives
            // LOAD_DONE, 50 of 120 gives LOAD_MORE, and a missing view model also gives LOAD_MORE.
            logAdapter.setLoadState(viewModel != null && viewModel.items.size() >= viewModel.totalCount ? LogAdapter.LOAD_DONE : LogAdapter.LOAD_MORE);
            ArrayList logs = (ArrayList) logResult.data;
            // Null data becomes an empty list, so the adapter never holds null.
            logAdapter.items = logs == null ? new ArrayList<>() : logs;
            logAdapter.notifyDataSetChanged();
            // The empty image and text show when the result carried no entries, whether null or
            // empty.
            emptyGroup.setVisibility(logs == null || logs.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (logResult.isError()) {
            swipeRefresh.setRefreshing(false);
            // The error's code and message go to the base activity's error display.
            showError(logResult.code, logResult.message);
        } else if (logResult.data instanceof ArrayList && !((ArrayList) logResult.data).isEmpty()) {
            // Neither success nor error: a non-empty list keeps the next-page row in its loading
            // state, and an empty one changes nothing.
            logAdapter.setLoadState(LogAdapter.LOAD_MORE);
        }
    }
}
