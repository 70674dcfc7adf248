/*
 * Search screen for app privileges. onCreateView wires the search box, clear button and list, then
 * attaches to the activity's AppPrivilegeViewModel. loadApps results arrive through the model's
 * appsHolder and either refresh the adapter, toggle the empty state or show a login error.
 * onResume reloads with an empty query, and tapping a row opens that app's privilege editor.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {
    /**
     * Obtained from the host activity's ViewModelProvider, so fragments of the same activity share
     * it. It stays null until initViewModel finds an activity.
     */
    public AppPrivilegeViewModel viewModel;
    public EditText searchEdit;
    public ImageView clearButton;
    public SearchAdapter adapter;
    public ConstraintLayout emptyLayout;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        this.searchEdit = (EditText) inflate.findViewById(R.id.search_edit);
        this.clearButton = (ImageView) inflate.findViewById(R.id.clear_button);
        this.emptyLayout = (ConstraintLayout) inflate.findViewById(R.id.empty_layout);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.search_recycler_view);
        if (getActivity() != null) {
            if (getActivity() != null) {
                // Submitting from the keyboard hides it and loads apps matching the typed text.
                // Returning true marks the action as handled.
                this.searchEdit.setOnEditorActionListener((v, actionId, event) -> { AppUtils.hideKeyboard(getHostActivity()); this.viewModel.loadApps(v.getText().toString()); return true; });
                // The clear button is visible only while the box holds text.
                this.searchEdit.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence text, int start, int count, int after) { } public void onTextChanged(CharSequence text, int start, int before, int count) { clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE); } public void afterTextChanged(Editable editable) { } });
                // Clearing reloads with an empty query. The model is created here if an earlier
                // init found no activity.
                this.clearButton.setOnClickListener(v -> { if (this.searchEdit.getText() != null) this.searchEdit.getText().clear(); if (this.viewModel == null) initViewModel(); this.viewModel.loadApps(""); });
            }
            if (getActivity() != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                // The divider color is read from the activity, which is why this setup sits behind
                // the activity check.
                ItemDecoration dividerDecoration = new ItemDecoration();
                dividerDecoration.color = getActivity().getColor(R.color.divider);
                SearchAdapter searchAdapter = new SearchAdapter(0);
                this.adapter = searchAdapter;
                searchAdapter.searchMode = true;
                // Row taps go to openApp with the row position and its item.
                searchAdapter.itemClickListener = this::openApp;
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.addItemDecoration(dividerDecoration);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        // Reset so that initViewModel runs again for every new view and registers its observer
        // with this view's lifecycle owner. Without the reset, a recreated view would keep the old
        // model reference and get no updates.
        this.viewModel = null;
        initViewModel();
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!(getActivity() == null)) {
            if (this.viewModel == null) {
                initViewModel();
            }
            // Every resume reloads the full list with an empty query.
            this.viewModel.loadApps("");
        }
    }

    public final void initViewModel() {
        if (!(getActivity() == null) && this.viewModel == null) {
            ViewModelProvider provider = new ViewModelProvider(getActivity());
            String name = AppPrivilegeViewModel.class.getName();
            if (name != null) {
                // The key matches ViewModelProvider's default key form, so this returns the same
                // instance as a plain get by class.
                AppPrivilegeViewModel appPrivilegeViewModel = (AppPrivilegeViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), AppPrivilegeViewModel.class);
                this.viewModel = appPrivilegeViewModel;
                // The holder is created on first use so that observe has something to attach to.
                if (appPrivilegeViewModel.appsHolder == null) {
                    appPrivilegeViewModel.appsHolder = new AnyThreadLiveData();
                }
                appPrivilegeViewModel.appsHolder.observe(getViewLifecycleOwner(), object -> {
                    ResultFactory result = (ResultFactory) object;
                    if (getHostActivity() == null) return;
                    // Loading results still refresh the list when they already carry data. A null
                    // list leaves the adapter unchanged but shows the empty layout; an empty list
                    // replaces the items and also shows it.
                    if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                        ArrayList items = (ArrayList) result.data;
                        if (items != null) {
                            this.adapter.items = items;
                            this.adapter.notifyDataSetChanged();
                        }
                        this.emptyLayout.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (result.isError()) {
                        LoginErrors.showLoginError(getHostActivity(), result.code, result.message);
                    }
                });
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /** Opens the users of the chosen app: "appName" titles the editor, "groupId" carries the app's id. */
    public final void openApp(int position, PrivilegeAppData privilegeAppData) {
        // Skips null items, negative positions, a detached fragment and apps without an id, since
        // the editor is opened with that id.
        if (privilegeAppData == null || position < 0 || getHostActivity() == null || privilegeAppData.getId() == null || privilegeAppData.getId().isEmpty()) return;
        AppUtils.hideKeyboard(getHostActivity());
        startActivity(new Intent(getHostActivity(), AppPrivilegeEditActivity.class).putExtra("appName", privilegeAppData.getName()).putExtra("groupId", privilegeAppData.getId()));
    }
}
