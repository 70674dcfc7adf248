package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;

/**
 * The app-privilege step of the v1 create-user wizard for a user that is not an administrator, the step before the summary
 * (ResultDispatcher case 7 fills adapter with the NAS's apps and calls updateMenuIcon; the summary's
 * back returns here): the apps ticked become the user's appPrivilegeList, which the summary grants once the user is added.
 */
public class UserPageFragment extends UserCreateStepFragment {
    public CheckedRowsAdapter<PrivilegeAppData> adapter;
    public Menu menu;
    public RecyclerView recyclerView;
    public AppPrivilegeViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPage();
        View view = inflater.inflate(R.layout.fragment_group_selection, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.group_selection_recycler_view);
        this.adapter = new CheckedRowsAdapter<>(PrivilegeAppData::getName, app -> true);
        this.adapter.callback = () -> { updateMenuIcon(); return kotlin.Unit.INSTANCE; };
        UserData userData = getUserData();
        if (userData != null && userData.getAppPrivilegeList() != null) {
            this.adapter.selectedItems = new ArrayList<>(userData.getAppPrivilegeList());
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        // The NAS's apps (privilege.cgi get-all-apps) fill the list, as ResultDispatcher case 7 does; a failure is shown.
        this.viewModel = new ViewModelProvider(requireActivity()).get(AppPrivilegeViewModel.class);
        this.viewModel.loadApps("");
        this.viewModel.appsHolder.observe(getViewLifecycleOwner(), object -> {
            ResultFactory result = (ResultFactory) object;
            if (getActivity() == null) return;
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                this.adapter.items = (ArrayList) result.data;
                this.adapter.notifyDataSetChanged();
                updateMenuIcon();
            } else if (result.isError()) {
                LoginErrors.showLoginError(getActivity(), result.code, result.message);
            }
        });
        return view;
    }

    /** The check-all icon shows whether the next tap ticks or clears every app. */
    public final void updateMenuIcon() {
        MenuItem item = this.menu == null || this.adapter == null ? null : this.menu.findItem(R.id.menu_item_main_check);
        if (item == null) {
            return;
        }
        item.setVisible(true);
        item.setIcon(this.adapter.isAllSelected() ? R.drawable.ic_menu_item_main_check : R.drawable.group_edit_access_right_ic_menu_item_main_check);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_check_all, menu);
        this.menu = menu;
        updateMenuIcon();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_item_main_check) {
            this.adapter.selectedItems = this.adapter.isAllSelected() ? new ArrayList<>() : new ArrayList<>(this.adapter.items);
            this.adapter.notifyDataSetChanged();
            updateMenuIcon();
        }
        return false;
    }

    /** The ticked apps are kept in the user's data whichever way the step is left. */
    private void saveSelectedApps() {
        UserData userData = getUserData();
        if (userData != null) {
            userData.setAppPrivilegeList(new ArrayList<>(this.adapter.selectedItems));
        }
    }

    @Override
    public final void onNext() {
        saveSelectedApps();
        this.goToNextPage(new UserDetailFragment());
    }

    @Override
    public final void onBack() {
        saveSelectedApps();
        this.goToPreviousPage(new UserNextStepFragment());
    }
}
