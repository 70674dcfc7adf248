package com.velveza.aimaster.adm.appcentral;

import android.os.Bundle;

import com.velveza.aimaster.R;
import com.velveza.aimaster.search.BaseSearchActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AppListAdapter;
import unnamed.BaseAppListViewModel;
import unnamed.SearchResultsFragment;

/**
 * The search screen for App Central. Results are shown in one SearchResultsFragment, which is
 * reused across queries.
 */
public class AppCentralSearchActivity extends BaseSearchActivity {
    public SearchResultsFragment searchFragment;

    @Override
    public final String getKeyword() {
        return "APP_CENTRAL";
    }

    @Override
    public final void onQuerySubmit(String query) {
        // Null or empty queries are ignored.
        if (query == null || query.isEmpty()) {
            return;
        }
        SearchResultsFragment searchResultsFragment = this.searchFragment;
        // A new fragment is made when none exists or it is not added. The query is passed in its
        // arguments under "SEARCH_KEY", and the fragment replaces the search layout's fragment container.
        if (searchResultsFragment == null || !searchResultsFragment.isAdded()) {
            SearchResultsFragment searchResultsFragment2 = new SearchResultsFragment();
            this.searchFragment = searchResultsFragment2;
            Bundle bundle = new Bundle();
            bundle.putString("SEARCH_KEY", query);
            this.searchFragment.setArguments(bundle);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.search_fragment_container_view, searchResultsFragment2);
            fragmentTransaction.commit();
        } else {
            // Otherwise the existing fragment is reused. packageFilter is set before refresh(), so
            // the reload uses the new query.
            SearchResultsFragment searchResultsFragment3 = this.searchFragment;
            AppListAdapter pendingTask = searchResultsFragment3.adapter2;
            if (pendingTask != null) {
                pendingTask.setItems(null);
            }
            if (searchResultsFragment3.viewModel == null) {
                searchResultsFragment3.createLoader();
            }
            searchResultsFragment3.swipeRefresh.setRefreshing(true);
            BaseAppListViewModel appListViewModel = searchResultsFragment3.viewModel;
            appListViewModel.packageFilter = query;
            // A new query starts from an empty list, so the reload asks for a whole first page.
            appListViewModel.resetList();
            appListViewModel.refresh();
        }
    }
}
