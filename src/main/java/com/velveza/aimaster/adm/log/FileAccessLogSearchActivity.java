/*
 * Search screen for file access logs. If the fragment is already added, a query resets its adapter
 * keyword, shows the refresh spinner and restarts the view model's search from offset 0. Otherwise
 * a new fragment is created with the query in "SEARCH_KEY" and swapped into the search container.
 */
package com.velveza.aimaster.adm.log;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velveza.aimaster.R;
import com.velveza.aimaster.search.BaseSearchActivity;

import unnamed.ResultAdapter;
import unnamed.FileAccessLogSearchFragment;
import unnamed.FileAccessLogSearchViewModel;

public class FileAccessLogSearchActivity extends BaseSearchActivity {
    public FileAccessLogSearchFragment logFragment;

    @Override
    public final String getKeyword() {
        return "LOG";
    }

    @Override
    public final void onQuerySubmit(String query) {

        // A null or empty query is ignored and the current results stay.
        if (query == null || query.isEmpty()) {
            return;
        }

        // A fragment that exists but is not added takes the else branch and is replaced by a new
        // one.
        if ((this.logFragment != null) && (this.logFragment.isAdded())) {
            ResultAdapter adapter = this.logFragment.adapter;
            if (adapter != null) {
                adapter.setFileKeyword(null);
                adapter.setState(2);
            }
            // Creates the view model on demand, because the lines below dereference it without a
            // null check.
            if (this.logFragment.viewModel == null) {
                this.logFragment.initViewModel();
            }
            this.logFragment.swipeRefresh.setRefreshing(true);
            FileAccessLogSearchViewModel viewModel = this.logFragment.viewModel;
            viewModel.query = query;
            // Results are cleared before search(0) so the new query starts from an empty list
            // instead of appending.
            viewModel.results.clear();
            viewModel.search(0);
        } else {
            this.logFragment = new FileAccessLogSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SEARCH_KEY", query);
            this.logFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.search_fragment_container_view, this.logFragment);
            transaction.commit();
        }
    }
}
