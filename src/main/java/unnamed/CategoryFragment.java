/*
 * Shows the category list in a RecyclerView created in code and opens a category's app list when a
 * row is tapped. onCreateView wires the adapter, registers a callback on the activity-scoped
 * CategoryViewModel, then starts the load, so the callback is in place before any answer can
 * arrive.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.CategoryAppActivity;
import com.velveza.aimaster.adm.appcentral.bean.CategoryData;

/**
 * App Central's category tab: the repository's categories (CategoryViewModel, rows of
 * MultiTypeAdapter variant 0); a category opens CategoryAppActivity with its id and name.
 */
public class CategoryFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MultiTypeAdapter(0);
        adapter.itemListener = (position, item, view) -> {
            // The cast requires the adapter to hold only CategoryData items.
            CategoryData category = (CategoryData) item;
            Intent intent = new Intent(requireContext(), CategoryAppActivity.class);
            intent.putExtra("CATEGORY_ID", category.getId());
            intent.putExtra("CATEGORY_NAME", category.getName());
            startActivity(intent);
        };
        recyclerView.setAdapter(adapter);
        CategoryViewModel viewModel = new ViewModelProvider(requireActivity()).get(CategoryViewModel.class);
        // The view model is shared with the activity, so this callback replaces any earlier one;
        // each answer swaps the adapter's items whole and redraws every row.
        viewModel.categoryCallback = list -> {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        };
        viewModel.load();
        return recyclerView;
    }
}
