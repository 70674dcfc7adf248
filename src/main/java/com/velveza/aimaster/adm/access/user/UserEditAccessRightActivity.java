/*
 * Edits per-share-folder access rights for the user held in GroupDataCache. The list starts from
 * that user's access-right list and gets share folders from AccessRightViewModel, which is asked
 * to reload on every resume. A toolbar select-all item either clears all selections at once or
 * opens a dialog whose three rows act as exclusive choices, and the chosen right is applied to
 * every folder. updateSelectAllItem keeps the item's icon in step with adapter.isAllSelected after
 * loads, item clicks and dialog confirms; it does nothing until the options menu exists.
 */
package com.velveza.aimaster.adm.access.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.bean.UserData;

import java.util.ArrayList;

import unnamed.AccessRightAdapter;
import unnamed.AccessRightViewModel;
import unnamed.ApiResult;
import unnamed.ApiResultObserver;
import unnamed.DividerItemDecoration;
import unnamed.DialogHelper;
import unnamed.ErrorDialogHelper;
import unnamed.GroupDataCache;
import unnamed.OnItemClickListener;

public class UserEditAccessRightActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView explainText;
    public RecyclerView recyclerView;
    public Menu menu;
    public AccessRightAdapter adapter;
    public Dialog accessRightDialog;
    public View dialogView;
    public AppCompatCheckBox denyAccessCheckBox;
    public AppCompatCheckBox readWriteCheckBox;
    public AppCompatCheckBox readOnlyCheckBox;

    public AccessRightViewModel viewModel;

    /**
     * Set after the first usable share-folder result; onCreateOptionsMenu checks it to refresh the
     * icon when the menu is created after the data arrives.
     */
    private boolean shareFoldersLoaded;

    private void initViews() {
        toolbar = findViewById(R.id.toolbar_single);
        explainText = findViewById(R.id.edit_user_access_right_explain);
        recyclerView = findViewById(R.id.edit_user_access_right_recyclerView);
    }

    /**
     * These label builders are shared by the dialog and the priority text, so both show the same
     * abbreviation suffix.
     */
    private String denyAccessLabel() {
        return getString(R.string.access_control_action_deny_access) + " (DA)";
    }

    private String readWriteLabel() {
        return getString(R.string.access_control_action_read_and_write) + " (RW)";
    }

    private String readOnlyLabel() {
        return getString(R.string.access_control_action_read_only) + " (RO)";
    }

    /**
     * The view is inflated against the content view for layout params but not attached, because
     * the dialog hosts it. Tapping a row toggles its checkbox and clears the other two, so at most
     * one is checked. Tapping a checked row leaves none checked, which confirm maps to 0.
     */
    private void initAccessRightDialog() {
        dialogView = getLayoutInflater().inflate(R.layout.dialog_access_right_select, (ViewGroup) findViewById(android.R.id.content), false);
        LinearLayout denyAccessLayout = dialogView.findViewById(R.id.dialog_access_right_deny_access_layout);
        LinearLayout readWriteLayout = dialogView.findViewById(R.id.dialog_access_right_read_write_layout);
        LinearLayout readOnlyLayout = dialogView.findViewById(R.id.dialog_access_right_read_only_layout);
        denyAccessCheckBox = dialogView.findViewById(R.id.dialog_access_right_deny_access_checkBox);
        readWriteCheckBox = dialogView.findViewById(R.id.dialog_access_right_read_write_checkBox);
        readOnlyCheckBox = dialogView.findViewById(R.id.dialog_access_right_read_only_checkBox);

        String denyAccess = denyAccessLabel();
        String readWrite = readWriteLabel();
        String readOnly = readOnlyLabel();

        denyAccessCheckBox.setText(denyAccess);
        readWriteCheckBox.setText(readWrite);
        readOnlyCheckBox.setText(readOnly);

        denyAccessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = denyAccessCheckBox.isChecked();
                denyAccessCheckBox.setChecked(!isChecked);
                readWriteCheckBox.setChecked(false);
                readOnlyCheckBox.setChecked(false);
            }
        });
        readWriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = readWriteCheckBox.isChecked();
                denyAccessCheckBox.setChecked(false);
                readWriteCheckBox.setChecked(!isChecked);
                readOnlyCheckBox.setChecked(false);
            }
        });
        readOnlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = readOnlyCheckBox.isChecked();
                denyAccessCheckBox.setChecked(false);
                readWriteCheckBox.setChecked(false);
                readOnlyCheckBox.setChecked(!isChecked);
            }
        });
    }


    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Joins the priority message with the three labels and the no-settings label, highest priority
     * first, separated by " > ": message, DA > RW > RO > no settings.
     */
    private void showPriorityExplain() {
        String explain =
                getString(R.string.access_control_msg_priority_of_access_rights) +
                denyAccessLabel() +
                " > " +
                readWriteLabel() +
                " > " +
                readOnlyLabel() +
                " > " +
                getString(R.string.access_control_label_no_settings);

        explainText.setText(explain);
    }

    /**
     * Without a cached user it leaves through back press and returns before any adapter is
     * created.
     */
    private void setupRecyclerView() {
        UserData user = GroupDataCache.getInstance().getUserData();
        if(user == null){
            this.onBackPressed();
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
        dividerItemDecoration.setColor(getColor(R.color.colorDividerLine));
        adapter = new AccessRightAdapter();
        adapter.setAccessRightList(user.getShareFolderAccessRightList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                handleItemClick(position, (ShareFolderData) item);
            }

            // Negative positions and null items are ignored; a valid click only refreshes the
            // select-all icon.
            public void handleItemClick(int position, ShareFolderData data) {
                if (position < 0 || data == null) {
                    return;
                }
                updateSelectAllItem();
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar.setTitle(R.string.access_control_title_folder_access_rights);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
    }

    /**
     * setupRecyclerView must come before observeAccessRights because the observer writes into the
     * adapter. The dialog views are built here so showSelectAllDialog can reuse them.
     */
    private void initUi() {
        initToolbar();
        showPriorityExplain();
        setupRecyclerView();
        initAccessRightDialog();
    }

    /**
     * The null check keeps the fallback call in onResume from registering a second observer.
     * ViewModelProvider returns the same view model across configuration changes.
     */
    private void observeAccessRights() {
        if (viewModel != null) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(AccessRightViewModel.class);

        viewModel.getShareFolderResult().observe(this, new ApiResultObserver() {
            public void handleResult(ApiResult result) {
                // Loading results that already carry data are also shown, so a list is displayed
                // while a refresh runs. Loading results without data are ignored, and errors open
                // an error dialog.
                if (result.isSuccess() || (result.isLoading() && result.hasData())) {
                    adapter.setShareFolderList((ArrayList) result.data);
                    shareFoldersLoaded = true;
                    updateSelectAllItem();
                } else if (result.isError()) {
                    ErrorDialogHelper.showError(UserEditAccessRightActivity.this, result.errorCode, result.errorMessage);
                }
            }

            @Override
            public void onChanged(Object value) {
                handleResult((ApiResult) value);
            }
        });
    }

    /**
     * Returns if the dialog is already showing, so repeated taps do not open several dialogs.
     * dialogView is reused, so the checkboxes keep their state from the previous opening.
     */
    private void showSelectAllDialog() {
        if (accessRightDialog != null && accessRightDialog.isShowing()) {
            return;
        }
        if (dialogView == null) {
            initAccessRightDialog();
        }

        accessRightDialog = DialogHelper.showCustomViewDialog(this, getString(R.string.action_select_all), dialogView, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // 3 = deny access, 2 = read/write, 1 = read only, 0 = no settings
                if (denyAccessCheckBox.isChecked()) {
                    adapter.setAllAccessRight(3);
                } else if (readWriteCheckBox.isChecked()) {
                    adapter.setAllAccessRight(2);
                } else if (readOnlyCheckBox.isChecked()) {
                    adapter.setAllAccessRight(1);
                } else {
                    adapter.setAllAccessRight(0);
                }
                // Every folder's right has just changed, so the icon is re-evaluated.
                updateSelectAllItem();
            }
        });
    }

    /**
     * Shows the unselect-all icon when every item is selected and the select-all icon otherwise;
     * it also makes the item visible each time.
     */
    private void updateSelectAllItem() {
        if (menu == null) {
            return;
        }
        MenuItem menuItem = menu.findItem(R.id.menu_select_all);
        if (menuItem != null) {
            menuItem.setVisible(true);
            if (adapter.isAllSelected()) {
                menuItem.setIcon(R.drawable.ic_menu_unselect_all);
            } else {
                menuItem.setIcon(R.drawable.ic_menu_select_all);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_user_edit_access_right);
        initViews();
        initUi();
        observeAccessRights();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_access_control_select_all, menu);
        this.menu = menu;
        if (shareFoldersLoaded) {
            updateSelectAllItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When everything is already selected a tap clears it directly; otherwise the dialog's
        // confirm handler applies a right. The refresh below covers the direct clear right away.
        if (item.getItemId() == R.id.menu_select_all) {
            if (adapter.isAllSelected()) {
                adapter.unselectAll();
            } else {
                showSelectAllDialog();
            }
            updateSelectAllItem();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads share folders on every resume, so the list is current when the user returns to this
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(viewModel == null){
            observeAccessRights();
        }
        viewModel.loadShareFolders();
    }

    @Override
    public void onDestroy() {
        if (accessRightDialog != null && accessRightDialog.isShowing()) {
            accessRightDialog.dismiss();
        }
        super.onDestroy();
    }
}
