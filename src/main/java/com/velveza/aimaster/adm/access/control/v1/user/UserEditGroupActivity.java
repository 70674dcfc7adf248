/*
 * Lists every group with a checkbox so that the groups of the user held in
 * AccessControlState.userData can be picked. onCreate builds a CheckedRowsAdapter whose selected
 * list is the one taken from the user's getSelectedGroupList. Each onResume asks
 * GroupEditViewModel to search with an empty string, and the observer of groupLoader fills the
 * rows. The toolbar's save item switches between selecting every group and none, and
 * updateSaveMenuIcon shows which of the two applies. For the admin account and the signed-in
 * account, the rows are shown but locked.
 */
package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import kotlin.Unit;
import unnamed.AccessControlState;
import unnamed.CheckedRowsAdapter;
import unnamed.AnyThreadLiveData;
import unnamed.GroupEditViewModel;
import unnamed.ItemDecoration;
import unnamed.ResultFactory;
import unnamed.ViewModelProviderHelper;

public class UserEditGroupActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public Menu menu;
    public RecyclerView groupList;
    public CheckedRowsAdapter<GroupData> groupAdapter;
    public GroupEditViewModel viewModel;
    /** False for the admin account and the signed-in account: their rows stay listed but cannot be toggled. */
    public boolean checkable = true;

    static {
        $stable = 0;
    }

    public final void initViewModel() {
        // Returns when a model is already attached, so onResume's fallback call cannot register a
        // second observer.
        if (viewModel != null) return;

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String canonicalName = GroupEditViewModel.class.getName();

        // The default-key prefix plus the class name gives one GroupEditViewModel per activity
        // store, kept across configuration changes.
        GroupEditViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, GroupEditViewModel.class);
        viewModel = model;

        // Created lazily, so a model that survived recreation keeps its loader and the new
        // activity just observes it again.
        if (model.groupLoader == null) {
            model.groupLoader = new AnyThreadLiveData();
        }
        // All groups: listed, or the save item hidden when there are none; an error shows the NAS's message.
        model.groupLoader.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            if (result.isSuccess() && groupAdapter != null) {
                ArrayList<GroupData> groups = (ArrayList<GroupData>) result.data;
                // A null or empty result hides the save item and returns before
                // updateSaveMenuIcon, which would otherwise make the item visible again.
                if (groups != null && groups.size() != 0) {
                    groupAdapter.items = groups;
                    groupAdapter.notifyDataSetChanged();
                } else if (menu != null && menu.findItem(R.id.menu_save) != null) {
                    menu.findItem(R.id.menu_save).setVisible(false);
                    return;
                }
                updateSaveMenuIcon();
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        });
    }

    public final void updateSaveMenuIcon() {
        // Returns quietly until onCreateOptionsMenu has stored the menu.
        if (menu == null) return;

        MenuItem saveItem = menu.findItem(R.id.menu_save);
        if (saveItem == null) return;

        // Made visible each time, which undoes the hide from an earlier empty load once groups
        // arrive.
        saveItem.setVisible(true);
        if (groupAdapter.isAllSelected()) {
            saveItem.setIcon(R.drawable.ic_access_check_all);
        } else {
            saveItem.setIcon(R.drawable.ic_access_check_none);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_group);

        toolbar = findViewById(R.id.toolbar);
        groupList = findViewById(R.id.share_folder_list);

        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, ViewModelProviderHelper.createInsetsListener(content, "view", 0));

        toolbar.setTitle(R.string.groups);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        UserData userData = AccessControlState.userData;
        if (userData == null) {
            onBackPressed();
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getColor(R.color.divider);
            // Row labels come from GroupData.getName. The second function reads the checkable
            // field when it is called, so setting the field to false a few lines below still locks
            // every row.
            groupAdapter = new CheckedRowsAdapter<>(GroupData::getName, group -> checkable);
            CheckedRowsAdapter<GroupData> adapter = groupAdapter;
            ArrayList<GroupData> selectedGroups = userData.getSelectedGroupList();
            // A null list leaves the adapter's own list in place; the user's list is ticked in place.
            if (selectedGroups != null) {
                adapter.selectedItems = selectedGroups;
            }
            String userName = userData.getName();

            String currentUser = LoginSession.getAccount();
            // the admin account and the signed-in account keep their groups
            if ("admin".equalsIgnoreCase(userName) || currentUser.equalsIgnoreCase(userName)) {
                checkable = false;
            }

            // The adapter calls this after a row change; it returns Unit because it satisfies a
            // Kotlin function type.
            groupAdapter.callback = () -> {
                updateSaveMenuIcon();
                return Unit.INSTANCE;
            };
            groupList.setLayoutManager(layoutManager);
            groupList.addItemDecoration(itemDecoration);
            groupList.setAdapter(groupAdapter);
        }
        initViewModel();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // When every group is selected this clears the selection, otherwise it selects all;
            // the icon is refreshed after either.
            // Rows that cannot be toggled (checkable false) stay as they are.
            if (!checkable) {
                return super.onOptionsItemSelected(item);
            } else if (groupAdapter.isAllSelected()) {
                // This clears the list handed over from the user's getSelectedGroupList in
                // onCreate, whenever that list was not null.
                groupAdapter.selectedItems.clear();
            } else {
                // Only groups that are not yet selected are added, so a group already in the list
                // is not added again; contains compares with GroupData's equals.
                for (GroupData group : groupAdapter.items) if (!groupAdapter.selectedItems.contains(group)) groupAdapter.selectedItems.add(group);
            }
            groupAdapter.notifyDataSetChanged();
            updateSaveMenuIcon();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel == null) {
            initViewModel();
        }
        // An empty query on every resume reloads the full group list.
        viewModel.searchGroups("");
    }
}
