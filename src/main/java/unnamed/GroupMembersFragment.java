/*
 * Member-selection step of group creation: shows users in a RecyclerView through a
 * UserSelectAdapter, preselects members already in the shared group data, and writes the selection
 * back to it when moving forward or back. Users come from a UserEditViewModel scoped to the host
 * activity; onResume starts a search, and the observer attached in initViewModel pushes results
 * into the adapter. A menu item toggles select-all, and updateMenuIcon keeps its icon in step
 * after item clicks, list updates, toggles and when the fragment is shown again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;

import java.util.ArrayList;

public class GroupMembersFragment extends GroupFormFragment {
    public RecyclerView recyclerView;
    public UserSelectAdapter adapter;
    public UserEditViewModel viewModel;
    public Menu optionsMenu;

    public GroupMembersFragment() {
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(2131623938, menu);
        // The menu is kept so updateMenuIcon can reach the item later; until this runs,
        // optionsMenu is null and icon updates do nothing.
        this.optionsMenu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called for this fragment.
        this.setHasOptionsMenu(true);
        View fragmentView = inflater.inflate(2131493049, container, false);
        this.recyclerView = (RecyclerView) fragmentView.findViewById(2131296688);
        if (this.getActivity() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            ItemDecoration divider = new ItemDecoration();
            divider.color = this.getActivity().getColor(2131099867);

            UserSelectAdapter userAdapter = new UserSelectAdapter();
            this.adapter = userAdapter;
            // Every item click refreshes the select-all icon.
            userAdapter.onItemClickListener = user -> updateMenuIcon();
            // Stable ids must be set before the adapter is attached, which the order here keeps.
            userAdapter.setHasStableIds(true);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.addItemDecoration(divider);
            this.recyclerView.setAdapter(this.adapter);
        }

        // initViewModel does nothing once viewModel is set, so the observer is attached only on
        // the first call.
        this.initViewModel();
        // loadGroupData may reset the flow and return null; then the adapter keeps its own
        // selection.
        GroupData data = this.loadGroupData();
        if (data != null) {
            ArrayList<UserData> memberList = data.getMemberList();
            if (memberList != null && memberList.size() > 0) {
                // The adapter now holds the same list object as the group data, so clearing or
                // changing the selection alters the stored members directly; a null or empty
                // member list leaves the adapter's selection as it was.
                this.adapter.selectedUsers = memberList;
            }
        }

        return fragmentView;
    }

    @Override
    public final void onHiddenChanged(boolean isDirected) {
        // The flag is true when hidden; on becoming visible the icon refresh is posted so it runs
        // after the current work on the view's queue.
        if (!isDirected) {
            this.recyclerView.post(this::updateMenuIcon);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // If every user is selected the selection is cleared, otherwise all are selected;
        // returning false leaves the event unconsumed.
        if (item.getItemId() == 2131297404) {
            if (this.adapter.isAllSelected()) {
                // Only a non-empty selection is cleared and redrawn.
                if (this.adapter.selectedUsers != null && this.adapter.selectedUsers.size() != 0) {
                    this.adapter.selectedUsers.clear();
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                this.adapter.selectAll();
            }

            this.updateMenuIcon();
        }

        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.getActivity() == null) {
            return;
        }
        if (this.viewModel == null) {
            this.initViewModel();
        }

        // Runs searchUsers with an empty string on every resume; results reach the adapter through
        // the observer from initViewModel.
        this.viewModel.searchUsers("");
    }

    @Override
    public final void onNextStep() {
        if (this.getActivity() != null) {
            if (this.getActivity() != null) {
                GroupData data = this.loadGroupData();
                if (data != null) {
                    // Saves the current selection into the shared group data before leaving this
                    // step.
                    data.setMemberList(this.adapter.selectedUsers);
                }
            }
            BaseFragment fragment = new GroupNextStepFragment();
            if (this.getGroupCreateActivity() != null) {
                GroupCreateActivity activity = this.getGroupCreateActivity();
                // The current fragment is pushed onto the activity's stack before the switch, and
                // the new one slides in from the right.
                if (fragment != activity.mCurrentFragment) {
                    activity.fragmentStack.push(activity.mCurrentFragment);
                    activity.switchFragment(R.anim.slide_in_right, R.anim.slide_out_left, fragment);
                }
            }
        }

    }

    @Override
    public final void onBackStep() {
        if (this.getActivity() != null) {
            GroupData data = this.loadGroupData();
            if (data != null) {
                data.setMemberList(this.adapter.selectedUsers);
            }

            // Going back opens a new GroupCreateFragment through navigateTo rather than popping
            // fragmentStack.
            GroupCreateFragment fragment = new GroupCreateFragment();
            if (this.getGroupCreateActivity() != null) {
                this.getGroupCreateActivity().navigateTo((BaseFragment) fragment);
            }

        }
    }

    public final void initViewModel() {
        if (this.getActivity() != null && this.viewModel == null) {
            ComponentActivity owner = this.getActivity();
            // Using the activity's store shares the view model with the activity and its other
            // fragments, so it outlives this fragment's view.
            ViewModelProvider provider = new ViewModelProvider(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory(), owner.getDefaultViewModelCreationExtras());
            String qualifiedName = UserEditViewModel.class.getName();
            // The key follows ViewModelProvider's default key format, so this returns the same
            // instance as provider.get(UserEditViewModel.class).
            UserEditViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UserEditViewModel.class);
            this.viewModel = model;
            // cacheA is created here if the view model has none yet.
            if (model.cacheA == null) {
                model.cacheA = new AnyThreadLiveData();
            }

            // Bound to the view lifecycle, so updates stop once the view is destroyed. The list replaces the
            // adapter's users; a failure is shown.
            model.cacheA.observe(this.getViewLifecycleOwner(), object -> {
                ResultFactory result = (ResultFactory) object;
                if (this.getActivity() == null) return;
                // A loading result that already carries data is shown as well, so the list can
                // fill before loading ends.
                if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                    this.adapter.items = (ArrayList) result.data;
                    this.adapter.notifyListChanged();
                    this.updateMenuIcon();
                } else if (result.isError()) {
                    LoginErrors.showLoginError(this.getActivity(), result.code, result.message);
                }
            });
        }

    }

    public final void updateMenuIcon() {
        if (this.optionsMenu != null) {
            Menu menu = this.optionsMenu;

            // The item is made visible, and its icon shows whether every user is selected.
            MenuItem item = menu.findItem(2131297404);
            if (item != null) {
                item.setVisible(true);
                if (this.adapter.isAllSelected()) {
                    item.setIcon(2131231191);
                } else {
                    item.setIcon(2131231181);
                }
            }
        }

    }


}
