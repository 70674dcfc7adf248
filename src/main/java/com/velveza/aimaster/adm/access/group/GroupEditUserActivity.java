/*
 * Lists the members of the group held in GroupDataCache and lets the user select or deselect them,
 * with a toolbar item that toggles all of them. The adapter starts from the cached group's member
 * list, and a GroupUserViewModel then supplies the member list on every resume. The options menu
 * and the data can arrive in either order, so membersLoaded and optionsMenu let whichever comes
 * last set the select-all icon.
 */
package com.velveza.aimaster.adm.access.group;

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
import unnamed.DividerDecoration;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.GroupUserViewModel;
import unnamed.MemberAdapter;

/**
 * Activity for managing group members (select/deselect users).
 */
public class GroupEditUserActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public Menu optionsMenu;
    /**
     * Set once a non-empty member list has been shown. It lets onCreateOptionsMenu apply the right
     * icon when the menu is created after the data arrived.
     */
    private boolean membersLoaded;

    public MemberAdapter adapter;
    public GroupUserViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_group_edit_user);

        bindViews();
        initViews();
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel == null) {
            initViewModel();
        }
        // Refreshes every time the screen becomes visible, not only on first creation.
        viewModel.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_access_control_select_all, menu);
        optionsMenu = menu;
        // If the menu is created before any data arrives, the icon is set later by setMembers
        // through updateSelectAllIcon.
        if (membersLoaded) updateSelectAllIcon();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_select_all) {
            // Toggles as a whole: if every item is selected all are cleared, and otherwise all are
            // selected, so a partial selection becomes a full one.
            if (adapter.isAllSelected()) {
                adapter.deselectAll();
            } else {
                adapter.selectAll();
            }
            updateSelectAllIcon();
        }
        return super.onOptionsItemSelected(item);
    }

    // --- Setup ---

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        recyclerView = findViewById(R.id.edit_group_user_recyclerView);
    }

    private void initViews() {
        setupToolbar();
        setupRecycler();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_members);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
    }

    private void initViewModel() {
        if (viewModel != null) return;
        viewModel = new ViewModelProvider(this).get(GroupUserViewModel.class);
        viewModel.getMembersLiveData().observe(this, new ApiResultObserver<ApiResult>() {
            @Override
            public void onChanged(ApiResult result) {
                // Because && binds tighter than ||, this accepts a success, or a loaded result
                // that carries a list.
                if (result.isSuccess() || result.isLoaded() && result.hasList()) {
                    setMembers((ArrayList<UserData>) result.data);
                } else if (result.isError()) {
                    ErrorDialogHelper.showError(GroupEditUserActivity.this, result.code, result.message);
                }
            }
        });
    }

    // --- Event Handlers ---

    private void onToolbarNavigate(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void setupRecycler() {
        GroupData group = GroupDataCache.getInstance().getGroup();
        // With no cached group there is nothing to list, so the screen backs out.
        if (group == null) {
            onBackPressed();
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerDecoration divider = new DividerDecoration();
        divider.setDividerColor(getColor(R.color.colorDividerLine));

        adapter = new MemberAdapter();
        adapter.setSelectable(true);
        adapter.setSelectAllEnabled(true);
        // The adapter first shows the cached group's members, before the view model's list
        // arrives.
        adapter.setItems(group.getMemberList());

        adapter.setOnItemChangedListener((position, item) -> {
            onItemChanged(position, (UserData) item);
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    // --- View Updates ---

    public final void onItemChanged(int position, UserData item) {
        // Any single item change can switch the state between all selected and not all selected,
        // so the icon is recomputed.
        updateSelectAllIcon();
    }

    // --- Helpers ---

    public final void setMembers(ArrayList<UserData> list) {
        // A null or empty list hides the select-all item, leaves the adapter unchanged and does
        // not set membersLoaded.
        if (list == null || list.size() == 0) {
            MenuItem selectAllMenuItem = optionsMenu != null ? optionsMenu.findItem(R.id.menu_select_all) : null;
            if (selectAllMenuItem != null) selectAllMenuItem.setVisible(false);
        } else {
            adapter.updateItems(list);
            membersLoaded = true;
            updateSelectAllIcon();
        }
    }

    private void updateSelectAllIcon() {
        if (optionsMenu == null) return;
        MenuItem selectAllMenuItem = optionsMenu.findItem(R.id.menu_select_all);
        if (selectAllMenuItem != null) {
            // The item is made visible again here, which undoes the hiding done for an empty list.
            selectAllMenuItem.setVisible(true);
            if (adapter.isAllSelected()) {
                // The icon shows the current state: ic_menu_select_all when every item is
                // selected, otherwise ic_menu_unselect_all.
                selectAllMenuItem.setIcon(R.drawable.ic_menu_select_all);
            } else {
                selectAllMenuItem.setIcon(R.drawable.ic_menu_unselect_all);
            }
        }
    }
}
