/*
 * Shows every group for the user held as selected in GroupDataCache, pre-checks that user's
 * current groups, and offers a toolbar item that toggles between selecting and clearing all of
 * them. onCreate builds the list and subscribes to the view model's group results, and each
 * onResume asks for a fresh load. The menu and the group data can arrive in either order, so the
 * shared menu field and the groupsLoaded flag let whichever comes second sync the toolbar icon.
 * Checks are held by the adapter, and each change refreshes the icon.
 */
package com.velveza.aimaster.adm.access.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.GroupData;
import com.velveza.aimaster.adm.access.bean.UserData;

import java.util.ArrayList;

import unnamed.ApiResult;
import unnamed.ApiResultObserver;
import unnamed.DividerItemDecoration;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.GroupEditViewModel;
import unnamed.GroupSelectAdapter;
import unnamed.SessionHolder;

public class UserEditGroupActivity extends BaseActivity {

    //view
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public Menu menu;
    /**
     * Set true only when a non-empty group list has arrived, so onCreateOptionsMenu knows the icon
     * can be synced right away.
     */
    private boolean groupsLoaded;

    //view model
    public GroupEditViewModel viewModel;

    public GroupSelectAdapter groupAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_user_edit_group);

        bindViews();
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_access_control_select_all, menu);
        // Kept so that later data callbacks and check changes can find and update the select-all
        // item.
        this.menu = menu;
        // If groups loaded before the menu existed, their earlier icon update returned early, so
        // it is done here instead.
        if (groupsLoaded) {
            updateSelectAllMenuItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_select_all) {
            // The item flips the whole selection: with 3 of 3 groups checked it clears all, and
            // with 2 of 3 it checks all; the icon then switches to match.
            if (groupAdapter.isAllSelected()) {
                groupAdapter.unselectAll();
            } else {
                groupAdapter.selectAll();
            }
            updateSelectAllMenuItem();
        }

        return super.onOptionsItemSelected(item);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        recyclerView = findViewById(R.id.edit_user_group_recyclerView);
    }

    private void setupViews() {
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_groups);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        c().l();
    }

    private void setupRecyclerView() {
        // Without a cached user the screen closes before the adapter is built, so groupAdapter
        // stays null.
        UserData user = GroupDataCache.getInstance().getSelectedUser();

        if (user == null) {
            //going wrong somewhere. back to prev page

            onBackPressed();
            return;
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
        dividerItemDecoration.setColor(getColor(R.color.colorDividerLine));

        groupAdapter = new GroupSelectAdapter();
        groupAdapter.setSelectable(true);
        // Pre-checks the groups the user already belongs to, taken from the cached user.
        groupAdapter.setSelectedGroups(user.getSelectedGroupList());

        //admin and the session user are not editable
        String userName = user.getName();
        String sessionUserName = SessionHolder.Companion.getInstance().getUserName();
        // Both tests ignore case, so a user named "Admin" is locked as well.
        if ("admin".equalsIgnoreCase(userName) || sessionUserName.equalsIgnoreCase(userName)) {
            groupAdapter.setEditable(false);
        }

        // Each check change refreshes the icon, so checking the last unchecked group turns it to
        // unselect-all.
        groupAdapter.setOnItemCheckedListener((index, group) -> onGroupItemChanged(index, group));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.j(dividerItemDecoration);
        recyclerView.setAdapter(groupAdapter);
    }

    public final void onGroupItemChanged(int index, GroupData group) {
        updateSelectAllMenuItem();
    }

    private void observeViewModel() {
        // Guards against a second view model lookup and a duplicate observer if this runs again.
        if (viewModel != null) {
            return;
        }

        viewModel = new ViewModelProvider(this).get(GroupEditViewModel.class);
        viewModel.getGroups().observe(this, new ApiResultObserver<ApiResult>() {
            @Override
            public void onChanged(ApiResult result) {
                // A success, or a loaded result that carries data, fills the list; an error shows
                // a dialog; any other state is ignored.
                if (result.isSuccess() || (result.isLoaded() && result.hasData())) {
                    showGroups((ArrayList<GroupData>) result.data);
                    // An empty list never sets groupsLoaded, so a menu created later does not sync
                    // the item.
                    if (result.data != null && !((ArrayList<GroupData>) result.data).isEmpty()) {
                        groupsLoaded = true;
                        updateSelectAllMenuItem();
                    }
                } else if (result.isError()) {
                    ErrorDialogHelper.showError(UserEditGroupActivity.this, result.errorCode, result.errorMessage);
                }
            }
        });
    }

    private void showGroups(ArrayList<GroupData> groups) {
        // With no groups the select-all item is hidden and the adapter keeps whatever list it
        // already had.
        if (groups == null || groups.size() == 0) {
            MenuItem menuItem = menu == null ? null : menu.findItem(R.id.menu_select_all);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        } else {
            groupAdapter.setGroups(groups);
            updateSelectAllMenuItem();
        }
    }

    private void updateSelectAllMenuItem() {
        // Before onCreateOptionsMenu runs there is no menu; that method repeats this update once
        // groups are loaded.
        if (menu == null) {
            return;
        }

        MenuItem menuItem = menu.findItem(R.id.menu_select_all);
        if (menuItem != null) {
            // Visibility is set true each time, which undoes the hiding done by showGroups once a
            // later load returns groups.
            menuItem.setVisible(true);

            // The icon shows what the next tap will do: unselect-all when every group is checked,
            // select-all otherwise.
            if (groupAdapter.isAllSelected()) {
                menuItem.setIcon(R.drawable.ic_menu_unselect_all);
            } else {
                menuItem.setIcon(R.drawable.ic_menu_select_all);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewModel == null) {
            observeViewModel();
        }

        // Reloads on every resume so the list is refreshed on return to this screen; the result
        // reaches the observer set up in onCreate.
        viewModel.loadGroups();
    }
}
