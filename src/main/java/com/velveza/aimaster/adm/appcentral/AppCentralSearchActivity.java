package com.velveza.aimaster.adm.appcentral;

import android.os.Bundle;

import com.velveza.aimaster.R;
import com.velveza.aimaster.search.BaseSearchActivity;

import unnamed.AppListViewModel2;
import unnamed.SearchResultsFragment;
import unnamed.kx;
import unnamed.ws1;
import unnamed.yv;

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
    public final void onQuerySubmit(String str) {
        // Null or empty queries are ignored.
        if (str == null || str.isEmpty()) {
            return;
        }
        SearchResultsFragment searchResultsFragment = this.searchFragment;
        // A new fragment is made when none exists or D() is false. The query is passed in its
        // arguments under "SEARCH_KEY", and the fragment replaces R.id.container.
        if (searchResultsFragment == null || !searchResultsFragment.D()) {
            SearchResultsFragment searchResultsFragment2 = new SearchResultsFragment();
            this.searchFragment = searchResultsFragment2;
            Bundle bundle = new Bundle();
            bundle.putString("SEARCH_KEY", str);
            this.searchFragment.g0(bundle);

            ws1 supportFragmentManager = s();
            supportFragmentManager.getClass();
            yv fragmentTransaction = new yv(supportFragmentManager);
            fragmentTransaction.k(R.id.container, searchResultsFragment2);
            fragmentTransaction.e();
        } else {
            // Otherwise the existing fragment is reused. packageFilter is set before refresh(), so
            // the reload uses the new query.
            SearchResultsFragment searchResultsFragment3 = this.searchFragment;
            kx pendingTask = searchResultsFragment3.adapter2;
            if (pendingTask != null) {
                pendingTask.u(null);
            }
            if (searchResultsFragment3.viewModel == null) {
                searchResultsFragment3.createLoader();
            }
            searchResultsFragment3.swipeRefresh.setRefreshing(true);
            AppListViewModel2 appListViewModel = searchResultsFragment3.viewModel;
            appListViewModel.packageFilter = str;
            appListViewModel.refresh();
        }
    }
}
