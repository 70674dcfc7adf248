/*
 * Search screen for log entries, built on the shared base search activity. A submitted non-empty
 * query either puts a new SearchResultFragment into the container with the key in its arguments,
 * or, when a fragment is already added, reuses it: its adapter filter is dropped, the query is set
 * on its view model, old items are cleared and the first page is loaded.
 */
package com.velveza.aimaster.adm.appcentral.log;

import static com.velveza.aimaster.adm.appcentral.utils.AppCentralDefine.LOAD_LIMIT_COUNT;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aimaster.R;
import com.velveza.aimaster.search.BaseSearchActivity;

import unnamed.SearchResultFragment;

public class AppCentralLogSearchActivity extends BaseSearchActivity {
    public SearchResultFragment resultFragment;

    /**
     * Fixed value handed to the base search activity through this override.
     */
    @Override public final String getKeyword() {
        return "APP_CENTRAL";
    }

    @Override public final void onQuerySubmit(String key) {
        //Check keyword.
        if(key != null && !key.isEmpty()) {
            //Check whether the result fragment is already added.
            if (resultFragment == null || !resultFragment.isAdded()) {
                //Initialize fragment.
                resultFragment = new SearchResultFragment();
                //Set key word into Bundle.
                Bundle bundle = new Bundle();
                // Passing the key in the arguments keeps it with the fragment if the fragment is
                // recreated.
                bundle.putString("SEARCH_KEY", key);

                //Throw key word to fragment and replace.
                resultFragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replace removes whatever fragment already sits in the container.
                fragmentTransaction.replace(R.id.search_fragment_container_view, resultFragment);
                //Commit fragment.
                fragmentTransaction.commit();
            }
            else {
                //Clear history adapter.
                if(resultFragment.adapter != null) {
                    // The adapter's filter is dropped and the list redrawn before the new query
                    // loads.
                    resultFragment.adapter.filter = null;
                    resultFragment.adapter.notifyDataSetChanged();
                }

                // The view model may not exist yet, and the steps below dereference it.
                if(resultFragment.viewModel == null) {
                    resultFragment.initViewModel();
                }

                //Show postpone load.
                resultFragment.swipeRefresh.setRefreshing(true);

                //Assign search key and clear items.
                resultFragment.viewModel.query = key;
                // Clearing makes the page loaded from offset 0 replace the previous query's
                // results.
                resultFragment.viewModel.items.clear();

                //Start to load data.
                resultFragment.viewModel.loadLogs(0, LOAD_LIMIT_COUNT);
            }
        }
    }
}
