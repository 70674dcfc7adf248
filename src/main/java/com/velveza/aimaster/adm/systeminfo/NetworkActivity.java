/*
 * Shows network information in a list that the user can pull down to reload. onCreate wires the
 * toolbar, swipe refresh and list, subscribes to the view model's network result, then requests a
 * load; each result stops the spinner and either fills the adapter with items built by
 * SystemInformationUtil.getNetworkItems or shows the error. The list's divider hides itself next
 * to items whose view type is 0, reading positions through the stored layout manager and adapter.
 */
package com.velveza.aimaster.adm.systeminfo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.systeminfo.bean.NetworkInformationData;

import java.util.List;

import unnamed.ActivitySystemInformationBinding;
import unnamed.ErrorHandler;
import unnamed.ListDividerDecoration;
import unnamed.NetworkViewModel;
import unnamed.RequestResult;
import unnamed.SystemInformationAdapter;
import unnamed.SystemInformationUtil;
import unnamed.at0;
import unnamed.c71;
import unnamed.ec1;
import unnamed.gb3;
import unnamed.pt0;
import unnamed.yt0;
import unnamed.zv1;

public final class NetworkActivity
    extends BaseActivity {
    public ActivitySystemInformationBinding binding;
    public LinearLayoutManager layoutManager;
    public SystemInformationAdapter adapter;
    public NetworkViewModel viewModel;

    // A divider follows the item unless it or the next item has view type 0
    public static final boolean setupRecyclerView$lambda$1(NetworkActivity networkActivity, int n) {
        c71.f(networkActivity, "this$0");
        // Adds layoutManager.j2() to n, or 0 when no layout manager is set; for n = 2 and j2() = 5
        // the adapter position checked is 7.
        int n2 = n + (networkActivity.layoutManager != null ? networkActivity.layoutManager.j2() : 0);
        Integer n3 = networkActivity.adapter != null ? networkActivity.adapter.i(n2) : null;
        if (n3 != null && n3 == 0) {
            return false;
        }
        int next = n2 + 1;
        // For position 7, position 8 is checked only if it is below adapter.g() (0 without an
        // adapter); once it is not, true is returned and the divider stays.
        if (next < (networkActivity.adapter != null ? networkActivity.adapter.g() : 0)) {
            Integer nextType = networkActivity.adapter != null ? networkActivity.adapter.i(next) : null;
            return nextType == null || nextType != 0;
        }
        return true;
    }

    public static final void setupSwipeRefresh$lambda$2(NetworkActivity networkActivity) {
        c71.f(networkActivity, "this$0");
        networkActivity.refreshData();
    }

    public static final void setupToolbar$lambda$0(NetworkActivity networkActivity, View view) {
        c71.f(networkActivity, "this$0");
        networkActivity.onBackPressed();
    }

    /**
     * Must run before refreshData, because it assigns the viewModel field that refreshData reads;
     * the ViewModelProvider scoped to this activity returns the same view model instance across
     * its lifetime.
     */
    public final void observeViewModel() {
        NetworkViewModel model = (NetworkViewModel)new ViewModelProvider(this).get(NetworkViewModel.class);
        this.viewModel = model;
        if (model == null) {
            c71.s("mViewModel");
            model = null;
        }
        // Shows the loaded network information or the error of each result
        final class ResultHandler extends ec1 implements at0 {
            ResultHandler() {
                super(1);
            }

            public final void onResult(RequestResult result) {
                // Stops the spinner first so it ends on success and failure alike; a result of any
                // other type only stops the spinner.
                NetworkActivity.this.binding.swipeRefreshLayout.setRefreshing(false);
                if (result instanceof RequestResult.Success) {
                    List list = SystemInformationUtil.INSTANCE.getNetworkItems(NetworkActivity.this, (NetworkInformationData)((RequestResult.Success)result).getData());
                    SystemInformationAdapter listAdapter = NetworkActivity.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.setItems(list);
                    }
                } else if (result instanceof RequestResult.Failure) {
                    RequestResult.Failure failure = (RequestResult.Failure)result;
                    ErrorHandler.showError(NetworkActivity.this, failure.getCode(), failure.getMessage());
                }
            }

            /**
             * Entry point called through FunctionObserver; casts the raw value to RequestResult
             * and returns gb3.a.
             */
            @Override
            public Object l(Object object) {
                this.onResult((RequestResult)object);
                return gb3.a;
            }
        }
        // Wraps the handler so each value the observed object delivers reaches onResult.
        model.getNetworkInformation().observe(this, new FunctionObserver(new ResultHandler()));
    }

    public final void refreshData() {
        // The spinner turns on here and turns off only when ResultHandler receives the next
        // result.
        this.binding.swipeRefreshLayout.setRefreshing(true);
        NetworkViewModel model = this.viewModel;
        if (model == null) {
            c71.s("mViewModel");
            model = null;
        }
        model.loadNetworkInformation();
    }

    public final void setupRecyclerView() {
        // Kept in a field because the divider callback reads it for every position it is asked
        // about.
        this.layoutManager = new LinearLayoutManager(this);
        this.adapter = new SystemInformationAdapter();
        ListDividerDecoration divider = new ListDividerDecoration();
        divider.setColor(this.getColor(2131099861));
        // Each position the divider asks about is answered by setupRecyclerView$lambda$1.
        divider.setVisibilityProvider(n -> NetworkActivity.setupRecyclerView$lambda$1(this, n));
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.j(divider);
    }

    public final void setupSwipeRefresh() {
        this.binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131100828);
        this.binding.swipeRefreshLayout.setColorSchemeResources(2131099918, 2131099919);
        // A pull gesture calls refreshData, the same path onCreate uses for the first load.
        this.binding.swipeRefreshLayout.setOnRefreshListener(() -> NetworkActivity.setupSwipeRefresh$lambda$2(this));
    }

    public final void setupToolbar() {
        // The title uses the same string resource that SystemInformationActivity compares item
        // titles against to open this screen.
        this.binding.toolbarLayout.toolbar.setTitle(this.getString(2131887616));
        this.binding.toolbarLayout.toolbar.setNavigationIcon(2131231062);
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> NetworkActivity.setupToolbar$lambda$0(this, view));
    }

    public final void setupViews() {
        this.setupToolbar();
        this.setupSwipeRefresh();
        this.setupRecyclerView();
    }

    /**
     * Order matters: the binding must exist before setupViews touches its views, and
     * observeViewModel must set viewModel before refreshData runs; data loads once here rather
     * than on every resume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySystemInformationBinding viewBinding = ActivitySystemInformationBinding.inflate(this.getLayoutInflater());
        c71.e(viewBinding, "inflate(layoutInflater)");
        this.binding = viewBinding;
        if (viewBinding == null) {
            c71.s("mBinding");
            viewBinding = null;
        }
        this.setContentView(viewBinding.getRoot());
        this.setupViews();
        this.observeViewModel();
        this.refreshData();
    }

    /**
     * Wraps an at0 function: b passes each value to function.l, and a returns that function, which
     * equals and hashCode both use.
     */
    public static final class FunctionObserver
    implements zv1,
    yt0 {
        public final at0 function;

        public FunctionObserver(at0 function) {
            c71.f(function, "function");
            this.function = function;
        }

        @Override
        public final pt0 a() {
            return this.function;
        }

        @Override
        public final void b(Object object) {
            this.function.l(object);
        }

        @Override
        public final boolean equals(Object object) {
            // Equal when the other object is both zv1 and yt0 and c71.a reports their a() values
            // equal; any other object gives false.
            boolean bl = object instanceof zv1 && object instanceof yt0 ? c71.a(this.a(), ((yt0)object).a()) : false;
            return bl;
        }

        @Override
        public final int hashCode() {
            return this.a().hashCode();
        }
    }
}
