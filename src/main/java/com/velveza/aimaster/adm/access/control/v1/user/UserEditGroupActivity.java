package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdmHelper;
import unnamed.CameraZoomHolder;
import unnamed.CommonUtils;
import unnamed.GroupAdapter;
import unnamed.GroupEditViewModel;
import unnamed.InsetsListener;
import unnamed.ItemDecoration;
import unnamed.NavigationClickListener;
import unnamed.ResultDispatcher;
import unnamed.TaskDispatchCallback;
import unnamed.ViewModelProviderHelper;
import unnamed.a73;
import unnamed.je4;
import unnamed.mj0;
import unnamed.ny5;
import unnamed.pb3;
import unnamed.py5;
import unnamed.rx5;
import unnamed.zx5;

/**
 * Shows the groups of the user in the shared holder. The menu item toggles selecting all of them.
 */
public class UserEditGroupActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public Menu menu;
    public RecyclerView groupList;
    public GroupAdapter groupAdapter;
    public GroupEditViewModel viewModel;

    static {
        $stable = 0;
    }

    /**
     * Reuses the model once set, so onCreate and onResume can both call this.
     */
    public final void initViewModel() {
        if (viewModel != null) return;

        py5 vmStore = getViewModelStore();
        ny5 factory = getDefaultViewModelProviderFactory();
        a73 provider = ViewModelProviderHelper.createProvider(factory, "factory", vmStore, factory,
                getDefaultViewModelCreationExtras());

        mj0 modelClass = je4.a(GroupEditViewModel.class);
        String canonicalName = modelClass.b();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This key matches the one ViewModelProvider uses by default, so the same instance comes
        // back after a configuration change.
        GroupEditViewModel model = (GroupEditViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        viewModel = model;

        // Created only when absent, so a holder kept by a surviving model is reused.
        if (model.groupLoader == null) {
            model.groupLoader = new pb3();
        }
        model.groupLoader.e(this, new ResultDispatcher(12, this));
    }

    /**
     * The menu may not exist yet. The icon shows whether every group is selected.
     */
    public final void updateSaveMenuIcon() {
        if (menu == null) return;

        MenuItem saveItem = menu.findItem(R.id.menu_save);
        if (saveItem == null) return;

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
        InsetsListener insetsListener = CommonUtils.createInsetsListener(content, "view", 0);
        WeakHashMap animatorMap = zx5.a;
        rx5.l(content, insetsListener);

        toolbar.setTitle(R.string.groups);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(26, this));

        UserData userData = (UserData) CameraZoomHolder.getInstance().source;
        // Without a shared user the screen goes back and the adapter stays null, yet the model is
        // still set up below.
        if (userData == null) {
            onBackPressed();
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getColor(R.color.divider);
            groupAdapter = new GroupAdapter();
            // Must be set before setAdapter, because RecyclerView refuses this change once the
            // adapter has observers.
            groupAdapter.setHasStableIds(true);
            GroupAdapter adapter = groupAdapter;
            ArrayList<GroupData> selectedGroups = userData.getSelectedGroupList();
            // A null list leaves the adapter's own list in place.
            if (selectedGroups != null) {
                adapter.groups = selectedGroups;
            }
            String userName = userData.getName();

            AdmHelper helper = LoginSession.admHelper;
            helper.getLoginManager();
            // Must not be null, since equalsIgnoreCase is called on it.
            String currentUser = LoginSession.getAccount();
            // the admin account and the signed-in account keep their groups
            if ("admin".equalsIgnoreCase(userName) || currentUser.equalsIgnoreCase(userName)) {
                // The rows stay listed but cannot be toggled.
                groupAdapter.checkable = false;
            }

            groupAdapter.itemCallback = new TaskDispatchCallback(19, this);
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
            if (groupAdapter.isAllSelected()) {
                groupAdapter.clearSelection();
            } else {
                groupAdapter.selectAll();
            }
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
        // An empty query goes out on every resume, so the list reloads after returning.
        viewModel.searchGroups("");
    }
}
