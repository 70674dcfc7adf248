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

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.CameraZoomHolder;
import unnamed.ClickHandler4;
import unnamed.InsetsCompat2;
import unnamed.ItemDecoration;
import unnamed.KClassRef;
import unnamed.MemberAdapter;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.Reflection;
import unnamed.ResultLiveData;
import unnamed.ResultObserver;
import unnamed.SelectionListener;
import unnamed.UserEditViewModel;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewInflater;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;

/**
 * Lets the user choose group members from a multi-select list, starting from the members in the
 * shared CameraZoomHolder state.
 */
public class GroupEditUserActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Toolbar mToolbar;
    public Menu mMenu;
    public RecyclerView mRvAccessList;
    public MemberAdapter memberAdapter;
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
        InsetsCompat2 insetsListener = ViewInflater.createInsetsListener(viewById, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insetsListener);

        mToolbar.setTitle(2131886224);
        mToolbar.setNavigationIcon(2131231166);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new ClickHandler4(2, this));

        // The state must hold a GroupData or null, or the cast throws. When it is null the screen
        // backs out and memberAdapter stays null.
        GroupData groupData = (GroupData) CameraZoomHolder.getInstance().state;

        if (groupData == null) {
            onBackPressed();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
            ItemDecoration dividerItemDecoration = new ItemDecoration();
            dividerItemDecoration.dividerColor = getColor(2131099867);
            memberAdapter = new MemberAdapter();
            memberAdapter.setMultiSelect(true);

            ArrayList<UserData> memberDataList = groupData.getMemberList();
            // A null member list leaves the adapter's own selection in place.
            if (memberDataList != null)
                memberAdapter.selectedItems = memberDataList;

            memberAdapter.listener = new SelectionListener(9, this);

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
        // searchUsers runs with an empty query on every resume, not just at creation.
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
            // Toggle: when all are selected the selection is cleared, otherwise everything is
            // selected.
            if (memberAdapter.isAllSelected() == true) {
                // Clear the current selection
                ArrayList<UserData> groupMembers = memberAdapter.selectedItems;
                // The adapter is refreshed only when something was actually removed.
                if (groupMembers != null && groupMembers.size() != 0) {
                    groupMembers.clear();
                    memberAdapter.notifyDataSetChanged();
                }
            } else {
                // Select all members
                memberAdapter.selectAll();
            }
            updateMenuIcon();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The item is forced visible on each call, and its icon follows isAllSelected. Call this after
     * any selection change.
     */
    public final void updateMenuIcon() {
        if (mMenu != null) {
            MenuItem menuItemMainCheck = mMenu.findItem(2131297404);
            if (menuItemMainCheck != null) {
                menuItemMainCheck.setVisible(true);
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
        // onCreate and onResume both call this. The guard keeps the observer from being added
        // twice.
        if (mUserEditViewModel != null)
            return;

        ViewModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        ModelProvider provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = Reflection.getOrCreateKotlinClass(UserEditViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        UserEditViewModel viewModel = (UserEditViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        mUserEditViewModel = viewModel;
        if (viewModel.result == null) {
            viewModel.result = new ResultLiveData();
        }
        // The observer is bound to this activity's lifecycle and stops receiving once it is
        // destroyed.
        viewModel.result.observe(this, new ResultObserver(5, this));
    }
}
