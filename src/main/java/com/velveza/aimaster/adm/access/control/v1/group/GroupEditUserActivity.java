/*
 * Lets the user pick the members of the group held in AccessControlState.groupData. The adapter's
 * selection is the group's member list object itself, and each tap or check-all action writes it
 * back, so the edit screen sees the changes on return. Each onResume runs searchUsers with an
 * empty query, and the observer fills the adapter with the returned users.
 */
package com.velveza.aimaster.adm.access.control.v1.group;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import unnamed.AccessControlState;
import unnamed.AnyThreadLiveData;
import unnamed.ItemDecoration;
import unnamed.LoginErrors;
import unnamed.ResultFactory;
import unnamed.UserEditViewModel;
import unnamed.UserSelectAdapter;
import unnamed.ViewModelProviderHelper;

public class GroupEditUserActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Toolbar mToolbar;
    public Menu mMenu;
    public RecyclerView mRvAccessList;
    /**
     * When the group has a member list, this adapter's selectedUsers is that same list object.
     */
    public UserSelectAdapter memberAdapter;
    public UserEditViewModel mUserEditViewModel;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
        mToolbar = findViewById(2131298183);
        mRvAccessList = findViewById(2131296895);

        final View viewById = findViewById(android.R.id.content);
        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(viewById, "view", 0);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insetsListener);

        mToolbar.setTitle(2131886224);
        mToolbar.setNavigationIcon(2131231166);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        GroupData groupData = AccessControlState.groupData;

        if (groupData == null) {
            // With no group the screen hands over to back handling. initViewModel still runs, and
            // its observer returns early because the adapter was never built.
            onBackPressed();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            ItemDecoration dividerItemDecoration = new ItemDecoration();
            dividerItemDecoration.color = getColor(2131099867);
            // UserSelectAdapter (the member list's adapter) is always multi-select.
            memberAdapter = new UserSelectAdapter();

            ArrayList<UserData> memberDataList = groupData.getMemberList();
            // Assigning the reference, not a copy, means selecting or clearing in the adapter
            // changes the group's members directly. A null list keeps the adapter's own default.
            if (memberDataList != null)
                memberAdapter.selectedUsers = memberDataList;

            // A tap keeps the group's member list (the editor reads it on return) and updates the check-all icon.
            memberAdapter.onItemClickListener = user -> { groupData.setMemberList(memberAdapter.selectedUsers); updateMenuIcon(); };

            mRvAccessList.setLayoutManager(linearLayoutManager);
            mRvAccessList.addItemDecoration(dividerItemDecoration);
            mRvAccessList.setAdapter(memberAdapter);
        }
        initViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mUserEditViewModel == null)
                initViewModel();
        // Runs on each resume with an empty query; the users come back through cacheA.
        mUserEditViewModel.searchUsers("");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623938, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == 2131297404) {
            // The check item toggles: when everything is selected it clears the selection, and
            // otherwise it selects all.
            if (memberAdapter.isAllSelected() == true) {
                // Clear the current selection
                ArrayList<UserData> groupMembers = memberAdapter.selectedUsers;
                if (groupMembers != null && groupMembers.size() != 0) {
                    // Cleared in place, which also empties the group's list when the two are the
                    // same object. An already empty list skips the redraw.
                    groupMembers.clear();
                    memberAdapter.notifyDataSetChanged();
                }
            } else {
                // Select all members
                memberAdapter.selectAll();
            }
            // Written back after either branch, so the group holds whatever list the adapter now
            // uses.
            if (AccessControlState.groupData != null) AccessControlState.groupData.setMemberList(memberAdapter.selectedUsers);
            updateMenuIcon();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void updateMenuIcon() {
        if (mMenu != null) {
            MenuItem menuItemMainCheck = mMenu.findItem(2131297404);
            if (menuItemMainCheck != null) {
                menuItemMainCheck.setVisible(true);
                // The icon reflects the all-selected state. It is refreshed after taps, after the
                // check item and after each new user list.
                if (memberAdapter.isAllSelected()) {
                    menuItemMainCheck.setIcon(2131231181);
                } else {
                    menuItemMainCheck.setIcon(2131231191);
                }
            }
        }
    }

    /**
     * Initializes the ViewModel and sets up observer to handle user search results.
     */
    public final void initViewModel() {
        // This guard keeps a single model and a single observer when onResume calls in again.
        if (mUserEditViewModel != null)
            return;

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String qualifiedName = UserEditViewModel.class.getName();
        // The default key is shared with plain default lookups, and the model survives recreation.
        UserEditViewModel viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UserEditViewModel.class);
        mUserEditViewModel = viewModel;
        // Created once per model, so a recreated activity observes the same LiveData.
        if (viewModel.cacheA == null) {
            viewModel.cacheA = new AnyThreadLiveData();
        }
        // The observer is bound to this activity's lifecycle and stops receiving once it is
        // destroyed. The user list replaces the adapter's users; a failure is shown.
        viewModel.cacheA.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            if (memberAdapter == null) return;
            // A loading result that already carries data also fills the list, so the earlier users
            // stay visible while a reload runs.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                memberAdapter.items = (ArrayList) result.data;
                memberAdapter.notifyDataSetChanged();
                updateMenuIcon();
            } else if (result.isError()) {
                // Errors go to the login error display with the result's code and message.
                LoginErrors.showLoginError(this, result.code, result.message);
            }
        });
    }
}
