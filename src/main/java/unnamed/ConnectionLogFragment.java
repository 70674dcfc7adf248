package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/** The rows a connection-log search found (shown by ConnectionLogSearchActivity). */
public class ConnectionLogFragment extends LogSearchFragment {
    public ConnectionLogViewModel viewModel;

    @Override
    public final void initViewModel() {
        if (viewModel != null) {
            // A view made anew for a kept view model observes its results too.
            viewModel.results.observe(getViewLifecycleOwner(), this::show);
            return;
        }
        viewModel = new ViewModelProvider(this).get(ConnectionLogViewModel.class);
        viewModel.searchKey = getArguments() != null ? getArguments().getString("SEARCH_KEY", null) : null;
        viewModel.results.observe(getViewLifecycleOwner(), this::show);
    }

    @Override
    ArrayList rows() {
        return viewModel.items;
    }

    @Override
    int found() {
        return viewModel.total;
    }

    @Override
    void load(int start) {
        viewModel.loadPage(start);
    }
}
