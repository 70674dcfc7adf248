/*
 * Lets an administrator edit which app privileges one user holds. The user comes from intent
 * extras, and the screen only starts when the session has a non-empty firmware version and a
 * "userName" extra. onCreate binds the views, builds the list and its UserPrivilegeAdapter, then
 * creates a PrivilegeEditViewModel whose app-list LiveData feeds handleResult. Ticking rows
 * refreshes the select-all icon and the animated apply footer, while tapping locked rows only
 * shows a toast. Apply sends the list through GroupRepository.updateUserPrivileges with the shared
 * requestListener, which closes the screen on success.
 */
package com.velveza.aimaster.adm.access.privilege;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.PrivilegeAppData;

import java.util.ArrayList;

import as.arc.aicontrol.R;
import unnamed.ApiRequester;
import unnamed.ApiResult;
import unnamed.BackPressedCallback;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupRepository;
import unnamed.KeyboardUtil;
import unnamed.LineDividerDecoration;
import unnamed.PrivilegeEditViewModel;
import unnamed.SessionHolder;
import unnamed.UserPrivilegeAdapter;

public class UserPrivilegeEditActivity extends BaseActivity {

    public PrivilegeEditViewModel viewModel;
    public RecyclerView recyclerView;
    public UserPrivilegeAdapter adapter;

    public Toolbar toolbar;
    public MenuItem selectAllItem;

    public ConstraintLayout footerLayout;
    public TextView applyButton;

    /**
     * Shows the footer only while the adapter reports changes. The early returns keep the appear
     * or disappear animation from replaying when the footer already has the wanted visibility.
     */
    private void updateFooterVisibility() {
        if (adapter.hasChanges()) {
            if (footerLayout.getVisibility() == View.VISIBLE) return;
            footerLayout.setAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.footer_appear));
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            if (footerLayout.getVisibility() == View.GONE) return;
            footerLayout.setAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.footer_disappear));
            footerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_privilege_edit);
        // bindViews must run before initUi, which uses the bound views. initUi creates the adapter
        // before loadUser registers the observer that fills it.
        bindViews();
        initUi();
        loadUser();
        loadPrivileges();
        // Covers both the system back press and the toolbar navigation button. It finishes
        // directly when there are no edits and otherwise asks for confirmation.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (adapter != null && adapter.hasChanges()) {
                    showExitDialog();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_access_control_privilege_select, menu);
        // selectAllItem is null until the menu exists, so updateSelectAllIcon returns early before
        // that.
        selectAllItem = menu.findItem(R.id.menu_select_all);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_select) {
            if (adapter != null) adapter.setSelectMode(true);
            updateSelectAllIcon();
        } else if (item.getItemId() == R.id.menu_select_all) {
            if (adapter != null) {
                if (adapter.isAllSelected()) {
                    adapter.unselectAll();
                } else {
                    adapter.selectAll();
                }
                updateSelectAllIcon();
                updateFooterVisibility();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // region Init

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        recyclerView = findViewById(R.id.privilege_recyclerView);
        footerLayout = findViewById(R.id.layout_bottom_apply);
        applyButton = findViewById(R.id.bottom_apply);
    }

    private void initUi() {
        initToolbar();
        initList();
        applyButton.setOnClickListener(this::onApplyClick);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemDecoration itemDecoration = new LineDividerDecoration();
        ((LineDividerDecoration) itemDecoration).setDividerColor(getColor(R.color.colorDividerLine));

        adapter = new UserPrivilegeAdapter();
        adapter.setSelectMode(true);
        adapter.setOnItemCheckedListener(this::onItemChecked);
        // Taps on rows the adapter treats as locked come here instead of toggling, and
        // onCannotChange explains why with a toast.
        adapter.setOnLockedItemClickListener(this::onCannotChange);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        String userName = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) userName = bundle.getString("userName");

        // Falls back to the generic title when no "userName" extra is present.
        if (userName == null) toolbar.setTitle(R.string.access_control_title_access_control);
        else toolbar.setTitle(userName);

        toolbar.setNavigationIcon(R.drawable.ic_menu_select_mode_cancel);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        // Routing through the dispatcher makes the toolbar button apply the same unsaved-changes
        // check as the back callback.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onApplyClick(View view) {
        applyChanges();
    }

    // endregion

    // region Data

    private void loadUser() {
        // Each failed check finishes the activity and returns before viewModel is assigned. The
        // checks are an empty firmware version, no extras at all, and no "userName" extra.
        if (viewModel != null) return;
        String fwVersion = SessionHolder.Companion.getInstance().getFirmwareVersion();
        if (fwVersion.length() == 0) {
            finish();
            return;
        }

        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        String userName = bundle.getString("userName");
        if (userName == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(PrivilegeEditViewModel.class);
        viewModel.setUserName(userName);

        // userID and userType are optional at this point and may be null.
        String userID = bundle.getString("userID");
        String userType = bundle.getString("userType");

        // When isVersionAtLeast is true for the literal "4.0.0.A000" and the session firmware
        // version, a null or empty userType closes the screen. Otherwise a null userType is passed
        // on to the view model.
        if (KeyboardUtil.isVersionAtLeast(
                "4.0.0.A000",
                fwVersion
        )) {
            if (userType == null || userType.length() == 0) {
                finish();
                return;
            }
        }
        viewModel.setUserId(userID);
        viewModel.setUserType(userType);
        viewModel.getAppListResult().observe(this, this::handleResult);
    }

    private void loadPrivileges() {
        // Calls loadUser lazily. If that finished the activity, viewModel stays null and no
        // app-list request is made.
        if (viewModel == null) loadUser();
        if (viewModel == null) return;
        viewModel.loadAppList();
    }

    // endregion

    private void updateSelectAllIcon() {
        if (selectAllItem == null) return;
        // The icon shows the next action, reading unselect-all while every row is selected.
        if (adapter.isAllSelected()) {
            selectAllItem.setIcon(R.drawable.ic_menu_select_mode_unselect_all);
        } else {
            selectAllItem.setIcon(R.drawable.ic_menu_select_mode_select_all);
        }
    }

    private void handleResult(ApiResult pz) {
        // Data is applied on success and also during a reload that already carries data, so the
        // list shows before the refresh completes. An error opens a dialog, and loading without
        // data changes nothing.
        if (pz.isSuccess() || (pz.isLoading() && pz.hasData())) {
            adapter.setData((ArrayList<PrivilegeAppData>) pz.data);
            updateSelectAllIcon();
        } else if (pz.isError()) {
            ErrorDialogHelper.showError(this, pz.errorCode, pz.errorMessage);
        }
    }

    private void applyChanges() {
        // Returns silently until both the view model and the adapter exist.
        if (viewModel == null || adapter == null) return;
        ArrayList<PrivilegeAppData> apps = adapter.getPrivilegeList();

        // The locals named groupName and groupID actually hold the user name and user id from the
        // view model. A request is sent only when the name and the list are non-null, and the id
        // and type may still be null.
        String groupName = viewModel.getUserName();
        String groupID = viewModel.getUserId();
        String userType = viewModel.getUserType();

        if (groupName != null && apps != null) {
            showLoading(getString(R.string.msg_applying));
            GroupRepository.getInstance().updateUserPrivileges(
                    groupName, groupID, userType, apps, requestListener
            );
        }
    }

    private void showExitDialog() {
        DialogHelper.showConfirmDialog(this,
                getString(R.string.confirm),
                getString(R.string.msg_settings_have_been_modified_check),
                this::onExitConfirmed);
    }

    public final void onItemChecked(int pos, PrivilegeAppData item) {
        if (pos < 0 || item == null) return;
        updateSelectAllIcon();
        updateFooterVisibility();
    }

    public final void onCannotChange(int position, PrivilegeAppData item) {
        // Ignores a negative position or a null item. The toast text is built as the note title,
        // then " : ", then the cannot-change message.
        if (position < 0 || item == null) return;
        String note = getString(R.string.access_control_title_note);
        note += " : ";
        note += getString(R.string.access_control_msg_cannot_change_permission_settings);
        Toast.makeText(this, note, Toast.LENGTH_SHORT).show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * One listener instance is reused by every apply. Success hides the loading indicator and
     * closes the screen; an error goes to showApiError and the screen stays open.
     */
    public final ApiRequester.ApiListener<Void> requestListener =
            new ApiRequester.ApiListener<Void>() {
                @Override
                public void onSuccess(Void payload) {
                    hideLoading();
                    finish();
                }

                @Override
                public void onError(int statusCode, String errorMessage) {
                    showApiError(statusCode, errorMessage);
                }
            };

}
