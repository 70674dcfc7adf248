package com.velveza.aimaster.adm.access.control.v1.privilege;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdapterAction;
import unnamed.AdapterEventListener;
import unnamed.AdapterItemCallback;
import unnamed.AppListViewModel3;
import unnamed.AppUtils;
import unnamed.BackPressObserver;
import unnamed.Dispatcher2;
import unnamed.InsetsPaddingListener;
import unnamed.ItemDecoration;
import unnamed.KClassRef;
import unnamed.LoginClient;
import unnamed.ModelProvider;
import unnamed.ObservableData;
import unnamed.ObserverDispatcher;
import unnamed.PrivilegeListCallback;
import unnamed.Reflection;
import unnamed.UserListAdapter;
import unnamed.UserService;
import unnamed.VersionUtils;
import unnamed.ViewClickListener;
import unnamed.ViewCompat;
import unnamed.ViewCompatApi21;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;

public class UserPrivilegeEditActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public final Dispatcher2 eventHandler = new Dispatcher2(17, this);

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public UserListAdapter userListAdapter;
    public MenuItem selectAllMenuItem;
    public ConstraintLayout bottomBarLayout;
    public TextView emptyTextView;

    public AppListViewModel3 viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_app_permission_edit);

        toolbar = findViewById(R.id.app_permission_edit_toolbar);
        recyclerView = findViewById(R.id.app_permission_edit_recyclerview);
        bottomBarLayout = findViewById(R.id.app_permission_edit_bottom_layout);
        emptyTextView = findViewById(R.id.app_permission_edit_empty_textview);

        final View contentView = findViewById(android.R.id.content);
        InsetsPaddingListener insetsListener = AppUtils.createInsetsListener(contentView, "view", 0);
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        ViewCompatApi21.setOnApplyWindowInsetsListener(contentView, insetsListener);

        String title = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("userName");
        }
        // Without a user name in the extras, the toolbar falls back to the generic permissions
        // title.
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
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 1));

        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.dividerColor = getColor(R.color.divider);

        userListAdapter = new UserListAdapter(0);
        userListAdapter.itemAction = new AdapterAction(11, userListAdapter);
        userListAdapter.itemCallback = new AdapterItemCallback(userListAdapter, 1);
        userListAdapter.checkboxVisible = true;
        userListAdapter.notifyDataSetChanged();
        userListAdapter.selectionListener = new AdapterEventListener(this, 0);
        userListAdapter.changeListener = new AdapterEventListener(this, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(userListAdapter);
        emptyTextView.setOnClickListener(new ViewClickListener(this, 0));

        initViewModel();
        if (viewModel == null) {
            initViewModel();
        }

        // Load the apps this user has a privilege on
        AppListViewModel3 model = viewModel;
        String userName = model.userName;
        // With a null or empty user name no request is sent and the list keeps its current
        // contents.
        if (userName != null && !userName.isEmpty()) {
            LoginClient client = LoginSession.client;
            UserService service = (UserService) AppUtils.createService(client, UserService.class, null);
            client.prepareRequest();
            service.getAppsByUser("get-apps-by-user", LoginSession.getSessionId(), model.userName, "1", "0", "-1")
                    .enqueue(new PrivilegeListCallback(model, model.appsState, 3));
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressObserver(this, 12));
    }

    /**
     * Fetches the ViewModel scoped to this activity and fills it from the extras: user name, id
     * and type. It then observes the app list. Any missing required extra finishes the activity
     * instead.
     */
    public final void initViewModel() {
        // Returning early once the model is set keeps repeated calls from fetching the model again
        // or adding a second observer.
        if (viewModel != null) {
            return;
        }

        final Bundle bundle = getIntent().getExtras();
        // Missing extras close the screen before any model is fetched, so viewModel stays null.
        if (bundle == null) {
            finish();
            return;
        }

        String userName = bundle.getString("userName");
        // A missing user name also closes the screen without fetching a model.
        if (userName == null) {
            finish();
            return;
        }

        ViewModelStore store = getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        ModelProvider provider = ViewModelProviderHelper.createProvider(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
        KClassRef modelClass = Reflection.getOrCreateKotlinClass(AppListViewModel3.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null only for local and anonymous classes, and those cannot be keyed
        // this way.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key is the one ViewModelProvider.get uses by default. The activity therefore gets
        // back the same instance after a configuration change rather than a new one.
        viewModel = (AppListViewModel3) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel.userName = userName;

        String userId = bundle.getString("userID");
        String userType = bundle.getString("userType");

        // From firmware 4.0.0.A000 on, the user type is required
        if (VersionUtils.isVersionAtLeast(LoginSession.client, "4.0.0.A000") && (userType == null || userType.isEmpty())) {
            // Closing here leaves userName already set on the retained model, but no id, no type
            // and no observer.
            finish();
            return;
        }

        viewModel.userId = userId;
        viewModel.userType = userType;
        // A retained model keeps its existing data holder, so loaded apps survive recreation. Only
        // a fresh model gets a new holder.
        if (viewModel.appsData == null) {
            viewModel.appsData = new ObservableData();
        }
        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.appsData.observe(this, new ObserverDispatcher(27, this));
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
        // Checkboxes are already visible from onCreate, so this mainly redraws the rows and resets
        // the select-all icon.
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
                    // When every entry already counts as selected, the editable ones are cleared;
                    // otherwise the editable ones are selected. A null or empty list changes
                    // nothing and skips the refresh.
                    ArrayList items = userListAdapter.items;
                    if (items != null && items.size() != 0) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            PrivilegeAppData data = (PrivilegeAppData) items.get(i);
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
                // The icon and bottom bar are refreshed only after the selection has changed, so
                // both reflect the new state.
                updateSelectAllIcon();
                updateBottomBar();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateSelectAllIcon() {
        // The menu item stays null until onCreateOptionsMenu has run, and until then the icon
        // update is skipped.
        if (selectAllMenuItem == null) {
            return;
        }
        if (userListAdapter.isAllSelected()) {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_white_24dp);
        } else {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_outline_white_24dp);
        }
    }

    /**
     * Shows the bottom bar while at least one entry is selected and hides it when none is.
     */
    public final void updateBottomBar() {
        if (userListAdapter.hasSelection()) {
            // Checking visibility first makes the slide animation play only when the bar actually
            // appears or disappears, not on every selection update.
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
