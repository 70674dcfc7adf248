/*
 * Shows system information in a list and opens the network or temperature screen when the matching
 * row is tapped. onCreate wires the toolbar, swipe refresh and list and subscribes to the view
 * model's result; onResume then requests a load, so data reloads each time the screen returns to
 * the front, including after coming back from a detail screen. Each result stops the spinner and
 * either fills the adapter with items built by SystemInformationUtil.getSystemItems or shows the
 * error.
 */
package com.velveza.aimaster.adm.systeminfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.systeminfo.bean.SystemInformationData;
import com.velveza.aimaster.adm.systeminfo.bean.SystemInformationItem;

import java.util.List;

import unnamed.ActivitySystemInformationBinding;
import unnamed.ErrorHandler;
import unnamed.ListDividerDecoration;
import unnamed.RequestResult;
import unnamed.SystemInformationAdapter;
import unnamed.SystemInformationUtil;
import unnamed.SystemInformationViewModel;
import unnamed.at0;
import unnamed.c71;
import unnamed.ec1;
import unnamed.gb3;
import unnamed.pt0;
import unnamed.x03;
import unnamed.yt0;
import unnamed.zv1;

public final class SystemInformationActivity
    extends BaseActivity {
    public ActivitySystemInformationBinding binding;
    public SystemInformationAdapter adapter;
    public SystemInformationViewModel viewModel;

    /**
     * Routes a tap by comparing the item's displayed title, through x03.q, with two string
     * resources; a title matching neither does nothing, so changing either resource or the titles
     * getSystemItems produces changes which rows open a screen.
     */
    public static final void setupRecyclerView$lambda$0(SystemInformationActivity systemInformationActivity, SystemInformationItem systemInformationItem) {
        c71.f(systemInformationActivity, "this$0");
        c71.f(systemInformationItem, "it");
        // The temperature check runs first and returns, so a title matching both resources opens
        // only TemperatureActivity.
        if (x03.q(systemInformationItem.getTitle(), systemInformationActivity.getString(2131887621), true)) {
            systemInformationActivity.openTemperatureInfo();
            return;
        }
        // This resource is also NetworkActivity's toolbar title.
        if (x03.q(systemInformationItem.getTitle(), systemInformationActivity.getString(2131887616), true)) {
            systemInformationActivity.openNetworkInfo();
        }
    }

    public static final void setupSwipeRefresh$lambda$1(SystemInformationActivity systemInformationActivity) {
        c71.f(systemInformationActivity, "this$0");
        systemInformationActivity.refreshData();
    }

    public static final void setupToolbar$lambda$2(SystemInformationActivity systemInformationActivity, View view) {
        c71.f(systemInformationActivity, "this$0");
        systemInformationActivity.onBackPressed();
    }

    public final void observeViewModel() {
        // Must run before the first refreshData, which happens in onResume after onCreate has
        // called this and set viewModel.
        SystemInformationViewModel model = (SystemInformationViewModel)new ViewModelProvider(this).get(SystemInformationViewModel.class);
        this.viewModel = model;
        if (model == null) {
            c71.s("mViewModel");
            model = null;
        }
        // Shows the loaded system information or the error of each result
        final class ResultHandler extends ec1 implements at0 {
            ResultHandler() {
                super(1);
            }

            public final void onResult(RequestResult result) {
                // Stops the spinner before checking the result, so it ends on success, failure or
                // any other result type.
                SystemInformationActivity.this.binding.swipeRefreshLayout.setRefreshing(false);
                if (result instanceof RequestResult.Success) {
                    List list = SystemInformationUtil.INSTANCE.getSystemItems(SystemInformationActivity.this, (SystemInformationData)((RequestResult.Success)result).getData());
                    SystemInformationAdapter listAdapter = SystemInformationActivity.this.adapter;
                    if (listAdapter != null) {
                        listAdapter.setItems(list);
                    }
                } else if (result instanceof RequestResult.Failure) {
                    RequestResult.Failure failure = (RequestResult.Failure)result;
                    ErrorHandler.showError(SystemInformationActivity.this, failure.getCode(), failure.getMessage());
                }
            }

            /**
             * Called through FunctionObserver; casts the raw value to RequestResult and returns
             * gb3.a.
             */
            @Override
            public Object l(Object object) {
                this.onResult((RequestResult)object);
                return gb3.a;
            }
        }
        model.getSystemInformation().observe(this, new FunctionObserver(new ResultHandler()));
    }

    public final void openNetworkInfo() {
        // No extras are added; NetworkActivity fetches its own data in its onCreate.
        Intent intent = new Intent(this, NetworkActivity.class);
        this.startActivity(intent);
    }

    public final void openTemperatureInfo() {
        // Starts TemperatureActivity with no extras.
        Intent intent = new Intent(this, TemperatureActivity.class);
        this.startActivity(intent);
    }

    public final void refreshData() {
        // The spinner shown here is hidden by ResultHandler when the result arrives.
        this.binding.swipeRefreshLayout.setRefreshing(true);
        SystemInformationViewModel model = this.viewModel;
        if (model == null) {
            c71.s("mViewModel");
            model = null;
        }
        model.loadSystemInformation();
    }

    public final void setupRecyclerView() {
        SystemInformationAdapter itemAdapter = new SystemInformationAdapter();
        // Rows are clickable here, unlike NetworkActivity's list; the listener is set before the
        // adapter is attached.
        itemAdapter.setOnItemClickListener(item -> SystemInformationActivity.setupRecyclerView$lambda$0(this, item));
        this.adapter = itemAdapter;
        // No visibility provider is set here, unlike NetworkActivity.
        ListDividerDecoration divider = new ListDividerDecoration();
        divider.setColor(this.getColor(2131099861));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.j(divider);
    }

    public final void setupSwipeRefresh() {
        this.binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131100828);
        this.binding.swipeRefreshLayout.setColorSchemeResources(2131099918, 2131099919);
        // A pull gesture calls refreshData, the same call onResume makes.
        this.binding.swipeRefreshLayout.setOnRefreshListener(() -> SystemInformationActivity.setupSwipeRefresh$lambda$1(this));
    }

    public final void setupToolbar() {
        this.binding.toolbarLayout.toolbar.setTitle(this.getString(2131887600));
        this.binding.toolbarLayout.toolbar.setNavigationIcon(2131231062);
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> SystemInformationActivity.setupToolbar$lambda$2(this, view));
    }

    public final void setupViews() {
        this.setupToolbar();
        this.setupSwipeRefresh();
        this.setupRecyclerView();
    }

    /**
     * Only prepares the views and the observer; the first load comes from onResume, which Android
     * calls after onCreate.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from NetworkActivity or TemperatureActivity
        // fetches fresh system information.
        this.refreshData();
    }

    /**
     * Same wrapper as NetworkActivity.FunctionObserver: b forwards each value to function.l, and a
     * exposes the function for equals and hashCode.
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
            // Equal only to an object that is both zv1 and yt0 whose a() value c71.a matches with
            // this one's; hashCode uses the same a() value, so equal wrappers hash alike.
            boolean bl = object instanceof zv1 && object instanceof yt0 ? c71.a(this.a(), ((yt0)object).a()) : false;
            return bl;
        }

        @Override
        public final int hashCode() {
            return this.a().hashCode();
        }
    }
}
