/*
 * Shows the users of one app privilege group as a tick list and sends the ticked set back.
 * onCreate builds the toolbar and AppListAdapter, then initViewModel gets an
 * AppPrivilegeViewModel, stores the "groupId" extra in it and observes usersData. Each usersData
 * result replaces the adapter's list, and that same list is later handed to saveAppUsers. A row
 * tap flips a PrivilegeUserData selection, and selectionListener then refreshes the select-all
 * icon and the bottom bar. Save results come back on eventHandler: success closes the screen and
 * an error shows a message.
 */
package com.velveza.aimaster.adm.access.control.v1.privilege;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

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
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import unnamed.AppPrivilegeViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.ItemDecoration;
import unnamed.LoginErrors;
import unnamed.ResultFactory;
import unnamed.ViewModelProviderHelper;

public class AppPrivilegeEditActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Carries the ResultFactory outcomes of saveAppUsers to the observer registered in onCreate.
     */
    public final AnyThreadLiveData eventHandler = new AnyThreadLiveData();

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Its items become the very list object delivered by usersData, so row ticks change the
     * objects that applyChanges sends.
     */
    public AppListAdapter appListAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs, and updateSelectAllIcon returns early until then.
     */
    public MenuItem selectAllMenuItem;
    public ConstraintLayout bottomBarLayout;
    /**
     * Despite its name, a click on this view applies the changes.
     */
    public TextView emptyTextView;

    /**
     * It is taken from the activity's ViewModelStore, so the same instance and its loaded list
     * survive a recreated activity.
     */
    public AppPrivilegeViewModel viewModel;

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

        // The title falls back to the generic permissions string when there are no extras or no
        // "appName" key.
        String title = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("appName");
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
        // Sending the arrow through the dispatcher makes it pass the same unsaved-changes check as
        // the system back gesture.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ItemDecoration itemDecoration = new ItemDecoration();
        itemDecoration.color = getColor(R.color.divider);

        appListAdapter = new AppListAdapter(1);
        // This is set before any holder exists, so onCreateViewHolder inflates the multiple-choice
        // layout and rows can show ticks.
        appListAdapter.checkboxVisible = true;
        appListAdapter.notifyDataSetChanged();
        // A position of -1 (RecyclerView.NO_POSITION, for a holder no longer bound) or a null user
        // skips the refresh.
        appListAdapter.selectionListener = (position, user) -> { if (position >= 0 && user != null) { updateSelectAllIcon(); updateBottomBar(); } };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(appListAdapter);
        emptyTextView.setOnClickListener(v -> applyChanges());
        // Hidden at first; updateBottomBar shows it once some row differs from the granted state.
        bottomBarLayout.setVisibility(View.GONE);
        // On success it dismisses the progress that applyChanges showed and finishes; on error it
        // shows the code and message.
        eventHandler.observe(this, object -> { ResultFactory result = (ResultFactory) object; if (result.isSuccess()) { dismissProgress(); finish(); } else if (result.isError()) { showError(result.code, result.message); } });

        initViewModel();
        if (viewModel == null) {
            initViewModel();
        }

        // Load the users that have a privilege on this app
        AppPrivilegeViewModel model = viewModel;
        String groupId = model.groupId;
        // A null or empty groupId skips loading, which leaves the list empty.
        if (groupId != null && !groupId.isEmpty()) {
            model.loadAppUsers();
        }

        // If any row's tick differs from isAllow, OK in the dialog finishes and discards the
        // change, and cancel stays; with no difference it finishes at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { public void handleOnBackPressed() { if (appListAdapter != null && appListAdapter.hasSelection()) { new AlertDialog.Builder(AppPrivilegeEditActivity.this).setTitle(R.string.confirm).setMessage(R.string.msg_settings_have_been_modified_check).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).show(); } else { finish(); } } });
    }

    /**
     * It returns at once when a model already exists. Otherwise it builds a provider from the
     * store, default factory and creation extras, fetches the model under the library's default
     * key, stores groupId, ensures usersData exists and observes it.
     */
    public final void initViewModel() {
        if (viewModel != null) {
            return;
        }

        String groupId = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
        }

        if (groupId == null) {
            finish();
        }

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass modelClass = JvmClassMappingKt.getKotlinClass(AppPrivilegeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix plus qualified class name matches the key that ViewModelProvider.get(Class)
        // uses, so both ways reach one instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppPrivilegeViewModel.class);
        viewModel.groupId = groupId;
        // An existing usersData is kept, so after recreation the observer attaches to the list
        // already loaded.
        if (viewModel.usersData == null) {
            viewModel.usersData = new AnyThreadLiveData();
        }
        viewModel.usersData.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            // A loading result that carries the previous list still fills the rows; a loading
            // result with null data leaves them as they are.
            if (result.isSuccess() || (result.isLoading() && result.data != null)) {
                // The list is adopted, not copied.
                appListAdapter.items = (ArrayList) result.data;
                appListAdapter.notifyDataSetChanged();
                updateSelectAllIcon();
            } else if (result.isError()) {
                LoginErrors.showLoginError(this, result.code, result.message);
            }
        });
    }

    /** Sends the ticked users as the app's users; eventHandler closes the screen once the NAS has them. */
    public final void applyChanges() {
        // Without a model, a group or a list, nothing is sent and no progress is shown.
        if (viewModel == null || viewModel.groupId == null || appListAdapter.items == null) {
            return;
        }
        showProgress(getString(R.string.msg_applying));
        // The whole list goes out, ticked and unticked rows alike; the outcome arrives through
        // eventHandler.
        viewModel.saveAppUsers(appListAdapter.items, eventHandler);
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
        // Multiple-choice mode is already on from onCreate; this keeps it on and rebinds rows.
        if (itemId == R.id.main_menu_select_multiple) {
            if (appListAdapter != null) {
                appListAdapter.checkboxVisible = true;
                appListAdapter.notifyDataSetChanged();
            }
            updateSelectAllIcon();
        } else if (itemId == R.id.main_menu_select_all) {
            if (appListAdapter != null) {
                // The item toggles. With all rows ticked it clears them all; otherwise it ticks
                // them all. For example, 3 rows with 2 ticked become 3 ticked. An empty list takes
                // the else branch and changes nothing.
                if (appListAdapter.isAllSelected()) {
                    ArrayList items = appListAdapter.items;
                    if (items != null && items.size() != 0) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            ((PrivilegeUserData) items.get(i)).setSelected(false);
                        }
                        appListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ArrayList items = appListAdapter.items;
                    if (items != null && items.size() != 0) {
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            ((PrivilegeUserData) items.get(i)).setSelected(true);
                        }
                        appListAdapter.notifyDataSetChanged();
                    }
                }
                // A bulk change does not go through selectionListener, so the icon and the bar are
                // refreshed here.
                updateSelectAllIcon();
                updateBottomBar();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void updateSelectAllIcon() {
        if (selectAllMenuItem == null) {
            return;
        }
        // An empty list gets the outline icon because isAllSelected returns false for it.
        if (appListAdapter.isAllSelected()) {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_white_24dp);
        } else {
            selectAllMenuItem.setIcon(R.drawable.ic_check_circle_outline_white_24dp);
        }
    }

    public final void updateBottomBar() {
        if (appListAdapter.hasSelection()) {
            // The visibility check keeps the slide animation from replaying on every tap while the
            // bar is already shown or already hidden.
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

    /**
     * The app's user rows (the editor's AppListAdapter): one row per
     * PrivilegeUserData, ticked while selected; a tap flips the selection and tells selectionListener.
     */
    public static final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int kind;
        /**
         * Starts as an empty list and is later replaced by the view model's list; getItemCount
         * still guards against null in case a result carries no data.
         */
        public ArrayList items = new ArrayList();
        public boolean checkboxVisible;
        /**
         * It gets the holder's position at click time and the user that was flipped.
         */
        public BiConsumer<Integer, PrivilegeUserData> selectionListener;

        public AppListAdapter(int kind) {
            this.kind = kind;
        }

        public final boolean isAllSelected() {
            for (Object item : items) {
                if (!((PrivilegeUserData) item).isSelected()) return false;
            }
            // Reaching here means no row is unticked; an empty list still returns false, so "all
            // selected" needs at least one row.
            return !items.isEmpty();
        }

        /** True when a row's selection differs from what the NAS grants: there is something to apply. */
        public final boolean hasSelection() {
            for (Object item : items) {
                PrivilegeUserData user = (PrivilegeUserData) item;
                // Example: a user granted on the server (isAllow true) who is now unticked counts
                // as a pending change.
                if (user.isSelected() != user.isAllow()) return true;
            }
            return false;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is fixed when the holder is created: simple_list_item_multiple_choice has
            // a CheckedTextView root, and simple_list_item_1 has a plain TextView root.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(checkboxVisible ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PrivilegeUserData user = (PrivilegeUserData) items.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(user.getName());
            if (row instanceof CheckedTextView) ((CheckedTextView) row).setChecked(user.isSelected());
            // The lambda captures the user bound now, and each rebind installs a new listener for
            // the current row.
            row.setOnClickListener(v -> {
                user.setSelected(!user.isSelected());
                // The position is read at click time, so it stays correct if rows moved after
                // binding.
                notifyItemChanged(holder.getBindingAdapterPosition());
                if (selectionListener != null) selectionListener.accept(holder.getBindingAdapterPosition(), user);
            });
        }
    }
}
