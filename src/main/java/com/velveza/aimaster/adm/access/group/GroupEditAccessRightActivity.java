/*
 * Lets the user set access rights for a group, one per shared folder, on the group taken from
 * GroupDataCache. The list adapter is built from the group's access-right list, and
 * AccessRightViewModel loads the share folders on every resume and passes them to the adapter. A
 * select-all menu item either clears the selection or opens a dialog with three mutually exclusive
 * choices that apply one level to every item. The menu and the loaded data can arrive in either
 * order, so the menu field and shareFoldersLoaded are both checked before the menu icon is
 * updated.
 */
package com.velveza.aimaster.adm.access.group;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.a0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.GroupData;
import com.velveza.aimaster.adm.access.bean.ShareFolderData;

import java.util.ArrayList;

import unnamed.AccessRightAdapter;
import unnamed.AccessRightViewModel;
import unnamed.ApiResult;
import unnamed.ApiResultObserver;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.ListDividerDecoration;

public class GroupEditAccessRightActivity extends BaseActivity {

    public Toolbar toolbar;
    public Dialog selectDialog;
    public View dialogView;
    public TextView priorityTextView;
    public Menu menu;
    /**
     * Set once folders have arrived, so onCreateOptionsMenu can update the icon when the menu is
     * created after the data.
     */
    private boolean shareFoldersLoaded;
    public AppCompatCheckBox denyAccessCheckBox;
    public AppCompatCheckBox readWriteCheckBox;
    public AppCompatCheckBox readOnlyCheckBox;
    public RecyclerView recyclerView;
    public AccessRightAdapter adapter;
    /**
     * Created at most once; observeViewModel returns early when it is already set.
     */
    public AccessRightViewModel viewModel;

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar_single);
        priorityTextView = findViewById(R.id.edit_group_access_right_explain);
        recyclerView = findViewById(R.id.edit_group_access_right_recyclerView);
    }

    private void onNavigationBack(View v) {
        c().l();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.access_control_title_folder_access_rights);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        GroupEditAccessRightActivity activity;
        activity = this;
        E0(toolbar);
        if (u0() != null) {
            u0().s(true);
        }
        toolbar.setNavigationOnClickListener(view -> activity.onNavigationBack(view));
    }

    private void initUi() {
        setupToolbar();
        updatePriorityText();
        setupList();
        initSelectDialogView();
    }

    private void observeViewModel() {
        // Guarded because it is called from both onCreate and onResume.
        if (viewModel != null) return;
        viewModel = new a0(this).a(AccessRightViewModel.class);
        viewModel.getResultLiveData().h(this, new ApiResultObserver() {

            public void handleResult(ApiResult result) {
                // `&&` binds tighter than `||`, so this reads isSuccess() || (isCompleted() &&
                // hasData()). The data is cast to a list of share folders without a check. Any
                // state that is neither accepted nor failed is ignored.
                if (result.isSuccess() || result.isCompleted() && result.hasData()) {
                    adapter.setShareFolderList((ArrayList<ShareFolderData>) result.data);
                    shareFoldersLoaded = true;
                    updateSelectAllMenu();
                } else if (result.isFailed()) {
                    ErrorDialogHelper.showError(GroupEditAccessRightActivity.this, result.errorCode, result.errorMessage);
                }
            }

            @Override
            public void onResult(Object value) {
                handleResult((ApiResult) value);
            }
        });
    }

    public final String getDenyAccessText() {
        // Each label gets a short code in parentheses; the same strings are used in the dialog and
        // in the priority line, so the two always match.
        return getString(R.string.access_control_action_deny_access) + " (DA)";
    }

    public final String getReadWriteText() {
        return getString(R.string.access_control_action_read_and_write) + " (RW)";
    }

    public final String getReadOnlyText() {
        return getString(R.string.access_control_action_read_only) + " (RO)";
    }

    public final void initSelectDialogView() {
        // Inflated against the content view so its layout params resolve, but not attached to it;
        // the dialog hosts it instead. The same view is reused by later dialogs, so the checkbox
        // states carry over between openings.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_access_right_select, (ViewGroup) findViewById(android.R.id.content), false);
        LinearLayout denyAccessLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_access_right_deny_access_layout);
        LinearLayout readWriteLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_access_right_read_write_layout);
        LinearLayout readOnlyLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_access_right_read_only_layout);
        denyAccessCheckBox = (AppCompatCheckBox) dialogView.findViewById(R.id.dialog_access_right_deny_access_checkBox);
        readWriteCheckBox = (AppCompatCheckBox) dialogView.findViewById(R.id.dialog_access_right_read_write_checkBox);
        readOnlyCheckBox = (AppCompatCheckBox) dialogView.findViewById(R.id.dialog_access_right_read_only_checkBox);
        String denyAccessText = getDenyAccessText();
        String readWriteText = getReadWriteText();
        String readOnlyText = getReadOnlyText();
        denyAccessCheckBox.setText(denyAccessText);
        readWriteCheckBox.setText(readWriteText);
        readOnlyCheckBox.setText(readOnlyText);
        denyAccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row toggles its own box and clears the other two, so at most one box is
                // ever checked; tapping the checked row again leaves none checked.
                boolean checked = denyAccessCheckBox.isChecked();

                denyAccessCheckBox.setChecked(!checked);
                readWriteCheckBox.setChecked(false);
                readOnlyCheckBox.setChecked(false);
            }
        });
        readWriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = readWriteCheckBox.isChecked();

                denyAccessCheckBox.setChecked(false);
                readWriteCheckBox.setChecked(!checked);
                readOnlyCheckBox.setChecked(false);
            }
        });
        readOnlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = readOnlyCheckBox.isChecked();

                denyAccessCheckBox.setChecked(false);
                readWriteCheckBox.setChecked(false);
                readOnlyCheckBox.setChecked(!checked);
            }
        });
    }

    public final void onAccessRightItemClick(int pos, ShareFolderData data) {
        // Only the menu icon is refreshed here, and only for a valid position and non-null item.
        if (pos >= 0 && data != null) {
            updateSelectAllMenu();
        }
    }

    public final void updatePriorityText() {
        // Builds the priority prefix followed by "DA label > RW label > RO label > no-settings
        // label", listing the levels from strongest to weakest.
        String order = getString(R.string.access_control_msg_priority_of_access_rights) + getDenyAccessText() + " > " + getReadWriteText() + " > " + getReadOnlyText() + " > " + getString(R.string.access_control_label_no_settings);
        priorityTextView.setText(order);
    }

    public final void setupList() {
        GroupData data = GroupDataCache.getInstance().getGroupData();
        // With no group in the cache, the screen goes through back handling instead of showing an
        // empty list.
        if (data == null) {
            onBackPressed();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListDividerDecoration itemDecoration = new ListDividerDecoration();
        itemDecoration.setDividerColor(getColor(R.color.colorDividerLine));
        adapter = new AccessRightAdapter();
        // Rows start from the group's access rights; the share folders are added later in
        // handleResult.
        adapter.setSelectionEnabled(true);
        adapter.setAccessRightList(data.getAccessRightList());
        adapter.setOnItemClickListener((pos, dat) -> onAccessRightItemClick(pos, (ShareFolderData) dat));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.j(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi runs before observeViewModel because the observer writes into the adapter created
        // in setupList.
        setContentView(R.layout.activity_access_control_group_edit_access_right);
        bindViews();
        initUi();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_access_control_select_all, menu);
        // Kept so updateSelectAllMenu can change the icon later; if the folders are already
        // loaded, the icon is applied now, and otherwise handleResult applies it when they arrive.
        this.menu = menu;
        if (shareFoldersLoaded) {
            updateSelectAllMenu();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_select_all) {
            // When everything is selected the item clears the selection at once; otherwise it
            // opens the dialog, whose confirm button applies a level and refreshes the icon again.
            if (adapter.isAllSelected()) {
                adapter.unselectAll();
            } else {
                showSelectAllDialog();
            }
            updateSelectAllMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(viewModel == null) observeViewModel();
        // Reloads the folders on every resume, so returning to this screen refreshes the list.
        viewModel.loadData();
    }

    public final void showSelectAllDialog() {
        // Stops a second dialog from stacking on top of one already showing.
        if (selectDialog != null && selectDialog.isShowing()) {
            return;
        }

        if (dialogView == null) {
           initSelectDialogView();
        }

        selectDialog = DialogHelper.showCustomViewDialog(this, getString(R.string.action_select_all), dialogView, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirm maps DA to 3, RW to 2, RO to 1 and no checked box to 0. Since the row
                // clicks allow at most one checked box, the order of these checks does not change
                // the result.
                if(denyAccessCheckBox.isChecked()){
                    adapter.setAllAccessRight(3);
                } else if(readWriteCheckBox.isChecked()){
                    adapter.setAllAccessRight(2);
                } else if(readOnlyCheckBox.isChecked()){
                    adapter.setAllAccessRight(1);
                } else {
                    adapter.setAllAccessRight(0);
                }
                updateSelectAllMenu();
            }
        });
    }

    public final void updateSelectAllMenu() {
        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(R.id.menu_select_all);
        if (item != null) {
            // The item is made visible whenever this runs with a menu present. The icon shows
            // unselect-all exactly when everything is selected, which matches the toggle in
            // onOptionsItemSelected.
            item.setVisible(true);
            if (adapter.isAllSelected()) {
                item.setIcon(R.drawable.ic_menu_unselect_all);
            } else {
                item.setIcon(R.drawable.ic_menu_select_all);
            }
        }
    }

}
