/*
 * Shows temperature data in a swipe-to-refresh list under a toolbar. onCreate inflates the
 * binding, sets up the toolbar, refresh layout and RecyclerView, subscribes to the view model's
 * temperature LiveData, and then starts the first fetch. Each fetch turns the refresh spinner on,
 * and the result callback turns it off again. On success the callback replaces the adapter's rows
 * with items built from the data, and on error it reports the failure. A divider filter keeps
 * lines away from section header rows.
 */
package com.velveza.aimaster.adm.systeminfo;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.systeminfo.bean.TemperatureData;
import com.velveza.aimaster.adm.systeminfo.utilities.SystemInformationDefine;

import java.util.List;

import unnamed.ActivityTemperatureBinding;
import unnamed.ApiResult;
import unnamed.ErrorHandler;
import unnamed.SectionDividerDecoration;
import unnamed.TemperatureAdapter;
import unnamed.TemperatureItemBuilder;
import unnamed.TemperatureViewModel;
import unnamed.at0;
import unnamed.gb3;

public final class TemperatureActivity extends BaseActivity {
    /**
     * These fields are filled by setupRecyclerView and observeTemperatures, and shouldDrawDivider
     * tolerates a null layoutManager or adapter.
     */
    public LinearLayoutManager layoutManager;
    public TemperatureAdapter adapter;
    public ActivityTemperatureBinding binding;
    public TemperatureViewModel viewModel;

    /**
     * Static bridges used by the refresh and navigation lambdas, each delegating to an instance
     * method.
     */
    public static final void onSwipeRefresh(TemperatureActivity temperatureActivity) {
        temperatureActivity.refreshTemperatures();
    }

    public static final void onBackClicked(TemperatureActivity temperatureActivity, View view) {
        temperatureActivity.onBackPressed();
    }

    // A divider is drawn only when neither this row nor the next one is a section header.
    public static final boolean shouldDrawDivider(TemperatureActivity temperatureActivity, int position) {
        // The filter's position becomes an adapter index by adding layoutManager.j2(); for
        // example, position 2 with j2() returning 5 checks item 7.
        int absolutePosition = position + (temperatureActivity.layoutManager != null ? temperatureActivity.layoutManager.j2() : 0);
        Integer currentViewType = temperatureActivity.adapter != null ? temperatureActivity.adapter.getItemViewType(absolutePosition) : null;
        if (currentViewType != null && currentViewType == SystemInformationDefine.SECTION) {
            return false;
        }
        // For a non-header row the next row decides, and the last row (nextPosition equal to the
        // item count) keeps its divider.
        int nextPosition = absolutePosition + 1;
        int adapterItemCount = temperatureActivity.adapter != null ? temperatureActivity.adapter.getItemCount() : 0;

        if (nextPosition < adapterItemCount) {
            Integer nextViewType = temperatureActivity.adapter != null ? temperatureActivity.adapter.getItemViewType(nextPosition) : null;
            return nextViewType == null || nextViewType != SystemInformationDefine.SECTION;
        }
        return true;
    }

    public final void refreshTemperatures() {
        // The spinner is switched on before the fetch, and the result callback switches it off for
        // every state.
        binding.swipeRefreshLayout.setRefreshing(true);
        viewModel.fetchTemperatures();
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        adapter = new TemperatureAdapter();
        SectionDividerDecoration dividerItemDecoration = new SectionDividerDecoration();
        dividerItemDecoration.setDividerColor(getColor(R.color.light_gray));
        dividerItemDecoration.setDividerFilter(position -> shouldDrawDivider(this, position));

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.j(dividerItemDecoration);
    }

    public final void setupSwipeRefresh() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipeRefresh_background);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.light_blue, R.color.holo_blue_dark);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
    }

    public final void setupToolbar() {
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.temperature));
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.close_icon);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onBackClicked(this, view));
    }

    public final void initViews() {
        setupToolbar();
        setupSwipeRefresh();
        setupRecyclerView();
    }

    public final void observeTemperatures() {
        viewModel = new ViewModelProvider(this).get(TemperatureViewModel.class);

        LiveData temperatureData = viewModel.getTemperatures();
        at0 onResult = state -> {
            binding.swipeRefreshLayout.setRefreshing(false);

            // Success data is turned into rows by TemperatureItemBuilder and replaces the
            // adapter's list. Error states show their code and message, and any other state only
            // stops the spinner.
            if (state instanceof ApiResult.Success) {
                List temperatures = TemperatureItemBuilder.INSTANCE.buildItems(this, (TemperatureData) ((ApiResult.Success) state).getData());
                if (adapter != null) {
                    adapter.setItems(temperatures);
                }
            } else if (state instanceof ApiResult.Error) {
                ApiResult.Error error = (ApiResult.Error) state;
                ErrorHandler.showError(this, error.getCode(), error.getMessage());
            }
            return gb3.a;
        };
        // onResult is wrapped in ObserverAdapter so it can be passed to f together with this
        // activity.
        temperatureData.f(this, new ObserverAdapter(onResult));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTemperatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters here: the views must exist before the callback touches binding and
        // adapter, and observeTemperatures creates viewModel, which refreshTemperatures needs.
        initViews();
        observeTemperatures();
        refreshTemperatures();
    }
}
