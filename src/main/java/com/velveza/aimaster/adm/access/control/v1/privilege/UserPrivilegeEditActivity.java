/*
 * Shows the apps one user holds privileges on as a tick list and saves the ticked set. The user
 * comes from the "userName", "userID" and "userType" extras. initViewModel closes the screen if
 * they are missing, and on newer firmware it also needs a user type. It then gets a
 * UserPrivilegeViewModel and observes appsData, whose results replace the UserListAdapter list
 * that save later receives. Only editable app entries change through select-all, and the adapter
 * is given a toast for changes that are refused. Save outcomes on eventHandler close the screen or
 * show an error.
 */
package com.velveza.aimaster.adm.access.control.v1.privilege;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.AnyThreadLiveData;
import unnamed.InitialSetupFormatKt;
import unnamed.ItemDecoration;
import unnamed.LoginErrors;
import unnamed.ResultFactory;
import unnamed.UserListAdapter;
import unnamed.UserPrivilegeViewModel;
import unnamed.ViewModelProviderHelper;

public class UserPrivilegeEditActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Receives the ResultFactory outcome of save; the observer in onCreate finishes on success and
     * shows an error otherwise.
     */
    public final AnyThreadLiveData eventHandler = new AnyThreadLiveData();

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Its items become the list object delivered by appsData, and that same list is passed to
     * save.
     */
    public UserListAdapter userListAdapter;
    public MenuItem selectAllMenuItem;
    public ConstraintLayout bottomBarLayout;
    public TextView emptyTextView;

    public UserPrivilegeViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_app_permission_edit);

        toolbar = findViewById(R.id.app_permission_edit_toolbar);
        recyclerView = findViewById(R.id.app_permission_edit_recyclerview);
        bottomBarLayout = findViewById(R.id.app_permission_edit_bottom_layout);
        emptyTextView = findViewById(R.id.app_permission_edit_empty_textview);

        final View contentView = findViewById(android.R.id.content);
        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(contentView, "view", 0);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, insetsListener);

        String title = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Here "userName" serves as the title; initViewModel later requires the same extra.
            title = bundle.getString("userName");
        }
        if (title == null) {
            toolbar.setTitle(R.string.menu_ti_adm_ac_user_permissions);
        } else {
            toolbar.setTitle(title);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.color = getColor(R.color.divider);

        userListAdapter = new UserListAdapter(0);
        // The action flips the selected flag of the entry it is given.
        userListAdapter.itemAction = data -> data.setSelected(!data.isSelected());
        // Editability comes from each entry's isEditable, the same test the select-all loop
        // applies.
        userListAdapter.itemCallback = PrivilegeAppData::isEditable;
        userListAdapter.checkboxVisible = true;
        userListAdapter.notifyDataSetChanged();
        // Both arguments are ignored; every selection change refreshes the icon and the bar from
        // the whole list.
        userListAdapter.selectionListener = (position, data) -> { updateSelectAllIcon(); updateBottomBar(); };
        // The toast joins the note title and the cannot-change message with " : ".
        userListAdapter.changeListener = (position, data) -> Toast.makeText(this, getString(R.string.access_control_title_note) + " : " + getString(R.string.access_control_msg_cannot_change_permission_settings), Toast.LENGTH_SHORT).show();

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(userListAdapter);
        emptyTextView.setOnClickListener(v -> applyChanges());
        // Hidden until updateBottomBar finds a pending change.
        bottomBarLayout.setVisibility(View.GONE);
        eventHandler.observe(this, object -> { ResultFactory result = (ResultFactory) object; if (result.isSuccess()) { dismissProgress(); finish(); } else if (result.isError()) { showError(result.code, result.message); } });

        initViewModel();
        if (viewModel == null) {
            initViewModel();
        }

        // initViewModel can finish without creating a model when extras are missing. Returning
        // here skips the load and the back callback.
        if (viewModel == null) {
            return;
        }

        // Load the apps this user has a privilege on
        UserPrivilegeViewModel model = viewModel;
        String userName = model.userName;
        // A null or empty userName skips loadApps.
        if (userName != null && !userName.isEmpty()) {
            model.loadApps();
        }

        // OK in the dialog discards pending changes and finishes; cancel keeps the screen open.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { public void handleOnBackPressed() { if (userListAdapter.hasSelection()) { new AlertDialog.Builder(UserPrivilegeEditActivity.this).setTitle(R.string.confirm).setMessage(R.string.msg_settings_have_been_modified_check).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).show(); } else { finish(); } } });
    }

    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        final Bundle bundle = getIntent().getExtras();
        // Each early exit returns before the model is created, so viewModel stays null and
        // onCreate stops.
        if (bundle == null) {
            finish();
            return;
        }

        String userName = bundle.getString("userName");
        if (userName == null) {
            finish();
            return;
        }

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass modelClass = JvmClassMappingKt.getKotlinClass(UserPrivilegeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UserPrivilegeViewModel.class);
        // The name is stored before the firmware check, which can still close the screen.
        viewModel.userName = userName;

        // Either value may be null here and is stored as it is.
        String userId = bundle.getString("userID");
        String userType = bundle.getString("userType");

        // From firmware 4.0.0.A000 on, the user type is required
        if ((InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion()) || "4.0.0.A000".equalsIgnoreCase(LoginSession.getVersion())) && (userType == null || userType.isEmpty())) {
            finish();
            return;
        }

        viewModel.userId = userId;
        viewModel.userType = userType;
        // An existing appsData is reused, so a recreated activity observes the list already
        // loaded.
        if (viewModel.appsData == null) {
            viewModel.appsData = new AnyThreadLiveData();
        }
        viewModel.appsData.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            // Loading results that carry data, such as a previous list, are shown; loading with
            // null data changes nothing.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                userListAdapter.items = (ArrayList) result.data;
                userListAdapter.notifyDataSetChanged();
                updateSelectAllIcon();
            } else if (result.isError()) {
                // Errors go to the shared login error handler with the result's code and message.
                LoginErrors.showLoginError(this, result.code, result.message);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_multiple, menu);
        selectAllMenuItem = menu.findItem(R.id.main_menu_select_all);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.main_menu_select_multiple) {
            if (userListAdapter != null) {
                userListAdapter.checkboxVisible = true;
                userListAdapter.notifyDataSetChanged();
            }
            updateSelectAllIcon();
        } else if (itemId == R.id.main_menu_select_all) {
            if (userListAdapter != null) {
                // Only editable entries change their selection
                if (userListAdapter.isAllSelected()) {
                    ArrayList items = userListAdapter.items;
                    if (items != null && items.size() != 0) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            PrivilegeAppData data = (PrivilegeAppData) items.get(i);
                            // Example: of 3 apps where one is not editable, only the 2 editable
                            // ones get the new tick state.
                            if (data.isEditable()) {
                                data.setSelected(false);
                            }
                        }
                        userListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ArrayList items = userListAdapter.items;
                    if (items != null && items.size() != 0) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            PrivilegeAppData data = (PrivilegeAppData) items.get(i);
                            if (data.isEditable()) {
                                data.setSelected(true);
                            }
                        }
                        userListAdapter.notifyDataSetChanged();
                    }
                }
                // Bulk changes skip selectionListener, so the icon and the bar are refreshed here.
                updateSelectAllIcon();
                updateBottomBar();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** Sends the ticked apps as the user's app privileges; eventHandler closes the screen once the NAS has them. */
    public final void applyChanges() {
        // Without a model, a user name or a list, nothing is sent and no progress appears.
        if (viewModel == null || viewModel.userName == null || userListAdapter.items == null) {
            return;
        }
        showProgress(getString(R.string.msg_applying));
        // The full list, with the ticks users changed, goes to save; the result returns through
        // eventHandler.
        viewModel.save(userListAdapter.items, eventHandler);
    }

    public final void updateSelectAllIcon() {
        // The menu item exists only after onCreateOptionsMenu, so earlier calls do nothing.
        if (selectAllMenuItem == null) {
            return;
        }
        if (userListAdapter.isAllSelected()) {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_white_24dp);
        } else {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_outline_white_24dp);
        }
    }

    public final void updateBottomBar() {
        if (userListAdapter.hasSelection()) {
            // Checking visibility first keeps the slide animation from replaying while the bar is
            // already in the target state.
            if (bottomBarLayout.getVisibility() != View.VISIBLE) {
                bottomBarLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
                bottomBarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomBarLayout.getVisibility() != View.GONE) {
                bottomBarLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom));
                bottomBarLayout.setVisibility(View.GONE);
            }
        }
    }
}
