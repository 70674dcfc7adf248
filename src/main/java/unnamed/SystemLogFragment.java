/*
 * Shows the rows that a system-log search found, through a SearchViewModel scoped to this
 * fragment. initViewModel builds that model once, sets its query from the SEARCH_KEY argument and
 * observes its results with show. rows, found and load give the base class the model's items,
 * nextPageNumber and loadPage.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/** The rows a system-log search found (shown by SystemLogSearchActivity). */
public class SystemLogFragment extends LogSearchFragment {
    public SearchViewModel viewModel;

    @Override
    public final void initViewModel() {
        if (viewModel != null) {
            // A view made anew for a kept view model observes its results too.
            viewModel.results.observe(getViewLifecycleOwner(), this::show);
            return;
        }
        // The factory passes the activity's Application, which SearchViewModel's constructor
        // takes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new SearchViewModel(requireActivity().getApplication());
            }
        }).get(SearchViewModel.class);
        // With no arguments, or no SEARCH_KEY, the query stays null.
        viewModel.query = getArguments() != null ? getArguments().getString("SEARCH_KEY", null) : null;
        if (viewModel.results == null) {
            viewModel.results = new AnyThreadLiveData();
        }
        viewModel.results.observe(getViewLifecycleOwner(), this::show);
    }

    @Override
    ArrayList rows() {
        return viewModel.items;
    }

    @Override
    int found() {
        return viewModel.nextPageNumber;
    }

    @Override
    void load(int start) {
        viewModel.loadPage(start);
    }
}
