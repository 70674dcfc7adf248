/*
 * Lets an administrator edit which users hold a privilege within one group, chosen by the
 * "groupId" intent extra. onCreate binds the views, builds the list and its AppPrivilegeAdapter,
 * then creates a PrivilegeEditViewModel whose user-list LiveData feeds handleResult. Ticking rows
 * refreshes the select-all menu icon and slides the apply footer in or out. Apply sends the
 * adapter's list to GroupRepository.updateAppPrivileges and closes the screen on success. Leaving
 * with unsaved changes asks for confirmation first.
 */
package com.velveza.aimaster.adm.access.privilege;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.PrivilegeUserData;

import java.util.ArrayList;

import as.arc.aicontrol.R;
import unnamed.ApiRequester;
import unnamed.ApiResult;
import unnamed.AppPrivilegeAdapter;
import unnamed.BackPressedCallback;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupRepository;
import unnamed.LineDividerDecoration;
import unnamed.PrivilegeEditViewModel;

public class AppPrivilegeEditActivity extends BaseActivity {

    public PrivilegeEditViewModel viewModel;
    public RecyclerView recyclerView;
    public AppPrivilegeAdapter adapter;

    public Toolbar toolbar;
    public MenuItem selectAllItem;

    public ConstraintLayout footerLayout;
    public TextView applyButton;

    /**
     * Shows the footer only while the adapter reports changes. The early returns stop the appear
     * or disappear animation from replaying when the footer is already in the wanted state, so a
     * second tick while changes exist leaves it untouched.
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
        // bindViews must run before initUi, which uses the toolbar, list and apply button. initUi
        // creates the adapter before loadGroup registers the observer, since handleResult writes
        // into the adapter.
        bindViews();
        initUi();
        loadGroup();
        loadPrivileges();
        // Handles both the system back press and the toolbar navigation button, which forwards
        // here. It finishes at once when nothing changed and otherwise opens the confirmation
        // dialog.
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
        // selectAllItem stays null until the menu is inflated, and updateSelectAllIcon does
        // nothing until then.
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

        adapter = new AppPrivilegeAdapter();
        // Select mode is on from the start, so rows can be ticked without first choosing the
        // select menu action.
        adapter.setSelectMode(true);
        adapter.setOnItemCheckedListener(this::onItemChecked);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        String appName = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) appName = bundle.getString("appName");

        // Uses the generic access-control title when no "appName" extra was passed.
        if (appName == null) toolbar.setTitle(R.string.access_control_title_access_control);
        else toolbar.setTitle(appName);

        toolbar.setNavigationIcon(R.drawable.ic_menu_select_mode_cancel);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        // Going through the dispatcher makes the toolbar button run the same unsaved-changes check
        // as the back callback registered in onCreate.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onApplyClick(View view) {
        applyChanges();
    }

// endregion

    // region Data

    private void loadGroup() {
        // The guard stops a second call from registering another observer. A missing "groupId"
        // extra closes the screen, since there is nothing to load.
        if (viewModel != null) return;
        String groupId = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) groupId = bundle.getString("groupId");
        if (groupId == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(PrivilegeEditViewModel.class);
        viewModel.setGroupId(groupId);
        viewModel.getUserListResult().observe(this, this::handleResult);
    }

    public final void loadPrivileges() {
        // Runs loadGroup lazily. If that finished the activity, viewModel stays null and no
        // request is sent.
        if (viewModel == null) loadGroup();
        if (viewModel != null) viewModel.loadUserList();
    }

    // endregion

    public final void updateSelectAllIcon() {
        if (selectAllItem == null) return;
        // The icon shows what the next tap will do, so it reads unselect-all while everything is
        // selected.
        if (adapter.isAllSelected()) {
            selectAllItem.setIcon(R.drawable.ic_menu_select_mode_unselect_all);
        } else {
            selectAllItem.setIcon(R.drawable.ic_menu_select_mode_select_all);
        }
    }

    private void handleResult(ApiResult pz) {
        // The list is filled on success and also during a reload that already carries data, so
        // rows appear before the refresh ends. An error opens a dialog, and loading without data
        // leaves the list unchanged.
        if (pz.isSuccess() || (pz.isLoading() && pz.hasData()) ) {
            adapter.setData((ArrayList<PrivilegeUserData>) pz.data);
            updateSelectAllIcon();
        }
        else if (pz.isError()) {
            ErrorDialogHelper.showError(this, pz.errorCode, pz.errorMessage);
        }
    }

    public final void applyChanges() {
        String groupId = viewModel.getGroupId();
        ArrayList<PrivilegeUserData> users = adapter.getPrivilegeList();
        // A request is sent only when both the group id and the list exist. On success the loading
        // indicator is hidden before finishing; on error the failure goes to showApiError and the
        // screen stays open.
        if (groupId != null && users != null) {
            showLoading(getString(R.string.msg_applying));
            GroupRepository.getInstance().updateAppPrivileges(groupId, users,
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
                    });
        }
    }

    private void showExitDialog() {
        DialogHelper.showConfirmDialog(this,
                getString(R.string.confirm),
                getString(R.string.msg_settings_have_been_modified_check),
                this::onExitConfirmed);
    }

    public final void onItemChecked(int pos, PrivilegeUserData item) {
        // Ignores callbacks with a negative position or a null item.
        if (pos < 0 || item == null) return;
        updateSelectAllIcon();
        updateFooterVisibility();
    }

    public final void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

}
