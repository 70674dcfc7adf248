/*
 * One page of a multi-page flow where the user picks groups from a checkable list and the choice
 * is written into the shared user data. onCreateView builds the adapter, seeds its selection from
 * the user data, or from a default group, and then wires the view model. onResume asks the view
 * model for groups with an empty query, and the observer replaces the adapter's rows when results
 * arrive. A menu item toggles select-all, and its icon follows the selection state. onNext and
 * onBack both save the selection first; only onNext refuses to leave when nothing is selected.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;

public class GroupSelectionFragment extends UserCreateStepFragment {
    public CheckedRowsAdapter<GroupData> adapter;
    public Menu menu;
    public RecyclerView recyclerView;
    public GroupEditViewModel viewModel;

    /**
     * Passes the adapter's own selection list to the user data rather than building a new one. On
     * an empty or null selection it shows a toast and leaves the user data untouched.
     */
    public final void saveSelectedGroups() {
        if (getActivity() == null) {
            return;
        }
        ArrayList<GroupData> selectedGroups = adapter.selectedItems;
        if (selectedGroups == null || selectedGroups.size() == 0) {
            Toast.makeText(getActivity(), getString(2131886189), Toast.LENGTH_SHORT).show();
            return;
        }
        // Membership in group 999 grants administrator rights.
        boolean hasAdminGroup = false;
        // The flag is recomputed on every save, so deselecting that group clears admin rights. For
        // example, gids ["100","999"] give true and ["100"] give false.
        for (int i = 0; i < selectedGroups.size(); i++) {
            if (selectedGroups.get(i).getGid().equals("999")) {
                hasAdminGroup = true;
            }
        }
        UserData userData = getUserData();
        if (userData == null) {
            return;
        }
        userData.setAdministrator(hasAdminGroup);
        userData.setSelectedGroupList(selectedGroups);
    }

    /**
     * Does nothing if the fragment is detached or already has a model. The model is scoped to the
     * activity, and the key follows the provider's default-key format, so this lookup returns the
     * same instance as a plain default lookup for this class.
     */
    public final void initViewModel() {
        if (getActivity() == null || this.viewModel != null) {
            return;
        }
        ComponentActivity activity = getActivity();
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras());
        String className = GroupEditViewModel.class.getName();
        GroupEditViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), GroupEditViewModel.class);
        this.viewModel = model;
        // The loader is created lazily, so the first fragment that asks for it creates it and
        // later fragments reuse it.
        if (model.groupLoader == null) {
            model.groupLoader = new AnyThreadLiveData();
        }
        // The list replaces the adapter's groups; a failure is shown.
        model.groupLoader.observe(getViewLifecycleOwner(), object -> {
            ResultFactory result = (ResultFactory) object;
            if (getActivity() == null) return;
            // A loading result that already carries data is also applied, so earlier rows stay
            // visible while a refresh runs.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                this.adapter.items = (ArrayList) result.data;
                this.adapter.notifyDataSetChanged();
                this.updateMenuIcon();
            } else if (result.isError()) {
                LoginErrors.showLoginError(getActivity(), result.code, result.message);
            }
        });
    }

    /**
     * Returns quietly until onCreateOptionsMenu has stored the menu. After that, it shows the
     * toggle item and picks one of two icons depending on whether every row is selected.
     */
    public final void updateMenuIcon() {
        Menu menu = this.menu;
        if (menu == null) {
            return;
        }
        MenuItem findItem = menu.findItem(2131297404);
        if (findItem == null) {
            return;
        }
        findItem.setVisible(true);
        if (this.adapter.isAllSelected()) {
            findItem.setIcon(2131231191);
        } else {
            findItem.setIcon(2131231181);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623938, menu);
        // Kept so later selection changes can reach the toggle item's icon.
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPage();
        View root = inflater.inflate(2131493056, container, false);
        this.recyclerView = (RecyclerView) root.findViewById(2131296722);
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration decoration = new DividerDecoration();
            decoration.color = getActivity().getColor(2131099867);
            // Rows are labelled by group name; the second lambda returns true for every group.
            CheckedRowsAdapter<GroupData> groupAdapter = new CheckedRowsAdapter<>(GroupData::getName, group -> true);
            this.adapter = groupAdapter;
            // Runs updateMenuIcon whenever the adapter fires its callback. It returns Unit because
            // the callback is a Kotlin function type.
            this.adapter.callback = () -> { updateMenuIcon(); return kotlin.Unit.INSTANCE; };
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.addItemDecoration(decoration);
            this.recyclerView.setAdapter(this.adapter);
        }
        // Must come after the adapter is created, because the observer writes into this.adapter.
        initViewModel();
        UserData userData = getUserData();
        if (userData == null) {
            return root;
        }
        ArrayList<GroupData> selectedGroupList = userData.getSelectedGroupList();
        // Default to the "users" group when nothing is selected yet.
        if (selectedGroupList == null || selectedGroupList.size() == 0) {
            GroupData groupData = new GroupData();
            groupData.setGid("100");
            groupData.setName("users");
            selectedGroupList = new ArrayList<>();
            selectedGroupList.add(groupData);
        }
        // The default group lives only in the adapter until saveSelectedGroups copies it into the
        // user data.
        this.adapter.selectedItems = selectedGroupList;
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Posted through the view's queue, so the icon refresh runs after the current pass
            // instead of immediately.
            this.recyclerView.post(this::updateMenuIcon);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 2131297404) {
            // The toggle works both ways: if all rows are selected it clears the selection;
            // otherwise it replaces the selection with a copy of all rows.
            if (this.adapter.isAllSelected()) {
                this.adapter.selectedItems.clear();
            } else {
                this.adapter.selectedItems = new ArrayList<>(this.adapter.items);
            }
            this.adapter.notifyDataSetChanged();
            updateMenuIcon();
        }
        // Returning false lets normal menu processing continue to other handlers.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        if (this.viewModel == null) {
            initViewModel();
        }
        // Every resume reloads the full list; results come back through the groupLoader observer,
        // not from this call.
        this.viewModel.searchGroups("");
    }

    @Override
    public final void onNext() {
        if (getActivity() == null) {
            return;
        }
        // Navigation stops when the save returns early on an empty selection.
        saveSelectedGroups();
        if (this.adapter.selectedItems == null || this.adapter.selectedItems.size() == 0) {
            return;
        }
        goToNextPage(new NextStepFragment());
    }

    @Override
    public final void onBack() {
        if (getActivity() == null) {
            return;
        }
        saveSelectedGroups();
        // Unlike onNext, going back is allowed even with an empty selection; in that case the save
        // just shows the toast.
        goToPreviousPage(new AdminPageFragment());
    }
}
