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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;

public class GroupSelectionFragment extends BaseFragment3 {
    public GroupAdapter adapter;
    public Menu menu;
    public RecyclerView recyclerView;
    public GroupEditViewModel viewModel;

    /**
     * An empty selection shows a toast and leaves the user data untouched. Otherwise the admin
     * flag is recomputed on every save, so dropping group 999 clears it.
     */
    public final void saveSelectedGroups() {
        if (r() == null) {
            return;
        }
        ArrayList<GroupData> selectedGroups = adapter.selectedGroups;
        if (selectedGroups == null || selectedGroups.size() == 0) {
            Toast.makeText(r(), y(2131886189), 0).show();
            return;
        }
        // Membership in group 999 grants administrator rights.
        boolean z = false;
        for (int i = 0; i < selectedGroups.size(); i++) {
            if (selectedGroups.get(i).getGid().equals("999")) {
                z = true;
            }
        }
        UserData userData = getUserData();
        if (userData == null) {
            return;
        }
        userData.setAdministrator(z);
        userData.setSelectedGroupList(selectedGroups);
    }

    /**
     * Runs at most once per fragment, because later calls return early once viewModel is set. The
     * default-key prefix matches ViewModelProvider's own, so any un-keyed request for
     * GroupEditViewModel on this activity gets this same instance.
     */
    public final void initViewModel() {
        if (r() == null || this.viewModel != null) {
            return;
        }
        ComponentActivity activity = r();
        qe2.e(activity, "owner");
        py5 store = activity.g();
        ny5 factory = activity.e();
        a73 provider = i2.g(factory, "factory", store, factory, activity.f());
        mj0 modelClass = je4.a(GroupEditViewModel.class);
        String className = modelClass.b();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        GroupEditViewModel model = (GroupEditViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        this.viewModel = model;
        // Created lazily, so a model already shared by another screen keeps its existing groups.
        if (model.groups == null) {
            model.groups = new pb3();
        }
        model.groups.e(A(), new ResultDispatcher(8, this));
    }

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
        // The icon reflects whether the next tap will select or deselect everything.
        if (this.adapter.isAllSelected()) {
            findItem.setIcon(2131231191);
        } else {
            findItem.setIcon(2131231181);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131623938, menu);
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h0();
        View inflate = layoutInflater.inflate(2131493056, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131296722);
        if (r() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
            DividerDecoration decoration = new DividerDecoration();
            decoration.color = r().getColor(2131099867);
            GroupAdapter groupAdapter = new GroupAdapter();
            this.adapter = groupAdapter;
            groupAdapter.r(true);
            this.adapter.listener = new TaskDispatchCallback(17, this);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.i(decoration);
            this.recyclerView.setAdapter(this.adapter);
        }
        initViewModel();
        UserData userData = getUserData();
        if (userData == null) {
            return inflate;
        }
        ArrayList<GroupData> selectedGroupList = userData.getSelectedGroupList();
        // Default to the "users" group when nothing is selected yet.
        if (selectedGroupList == null || selectedGroupList.size() == 0) {
            GroupData groupData = new GroupData();
            // This default only seeds the adapter; user data changes only when saveSelectedGroups
            // runs.
            groupData.setGid("100");
            groupData.setName("users");
            selectedGroupList = new ArrayList<>();
            selectedGroupList.add(groupData);
        }
        this.adapter.selectedGroups = selectedGroupList;
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // Acts only when the fragment becomes visible; post defers the work until after pending
        // UI-thread messages.
        if (!z) {
            this.recyclerView.post(new MainThreadTask(26, this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns false even after handling, so normal menu processing continues.
        if (menuItem.getItemId() == 2131297404) {
            if (this.adapter.isAllSelected()) {
                this.adapter.deselectAll();
            } else {
                this.adapter.selectAll();
            }
            updateMenuIcon();
        }
        return false;
    }

    @Override
    public final void onResume() {
        this.C0 = true;
        if (r() == null) {
            return;
        }
        if (this.viewModel == null) {
            initViewModel();
        }
        // An empty search runs on every resume, so the list reloads each time the fragment
        // returns.
        this.viewModel.searchGroups("");
    }

    @Override
    public final void onNextPressed() {
        if (r() == null) {
            return;
        }
        // Navigation still happens when the save returns early on an empty selection.
        saveSelectedGroups();
        goToNextPage(new NextStepFragment());
    }

    @Override
    public final void onBackPressed() {
        if (r() == null) {
            return;
        }
        // Saves before going back, so the selection survives the return to the admin page.
        saveSelectedGroups();
        goToPreviousPage(new AdminPageFragment());
    }
}
