/*
 * Edits the share-folder rights of the user held in AccessControlState.userData, shown in a
 * RecyclerView through AccessRightAdapter. onCreate fills the list from the user's rights list,
 * builds the rights dialog once and attaches UserListViewModel; each onResume asks the model to
 * load, and its result replaces the adapter's items. The toolbar's save item acts as a toggle: in
 * selection mode it sets mode 0, otherwise it opens the deny-all / read-write / read-only dialog
 * whose choice goes to setSelectionMode. updateSaveMenuIcon keeps that item's icon in step with
 * the adapter after list changes, loads and menu actions.
 */
package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.ArrayList;

import unnamed.AccessControlState;
import unnamed.AccessRightAdapter;
import unnamed.DialogFactory;
import unnamed.DialogUtils;
import unnamed.AnyThreadLiveData;
import unnamed.ItemDecoration;
import unnamed.NoOpListener;
import unnamed.ResultFactory;
import unnamed.UserListViewModel;
import unnamed.ViewModelProviderHelper;

public class UserEditAccessRightActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public TextView pathText;
    public RecyclerView shareFolderList;
    public AccessRightAdapter accessRightAdapter;

    /**
     * Built once and reused each time the dialog opens, so its checkboxes still show the last
     * choice when it opens again.
     */
    public View dialogView;
    public AppCompatCheckBox denyAllCheckBox;
    public AppCompatCheckBox readWriteCheckBox;
    public AppCompatCheckBox readOnlyCheckBox;
    public AlertDialog dialog;
    public UserListViewModel viewModel;
    public Menu optionsMenu;

    static {
        $stable = 0;
    }

    /**
     * Inflates the dialog view against the content root without attaching it, then makes the three
     * rows act like radio buttons that can also be cleared: a tap flips its own box and clears the
     * other two. E.g. with RW ticked, tapping RO leaves only RO ticked; tapping RO again leaves
     * none ticked, which the done button turns into mode 0.
     */
    public final void buildAccessRightDialog() {
        dialogView = getLayoutInflater().inflate(R.layout.dialog_share_folder_access_rights, (ViewGroup) findViewById(android.R.id.content),
                false);
        LinearLayout denyAll = dialogView.findViewById(R.id.deny_all_layout);
        LinearLayout rw = dialogView.findViewById(R.id.read_write_layout);
        LinearLayout ro = dialogView.findViewById(R.id.read_only_layout);

        denyAllCheckBox = dialogView.findViewById(R.id.deny_all_checkbox);
        readWriteCheckBox = dialogView.findViewById(R.id.rw_checkbox);
        readOnlyCheckBox = dialogView.findViewById(R.id.ro_checkbox);

        String DA_TEXT = getString(R.string.deny_all) + " (DA)";
        String RW_TEXT = getString(R.string.read_and_write) + " (RW)";
        String RO_TEXT = getString(R.string.read_only) + " (RO)";

        denyAllCheckBox.setText(DA_TEXT);
        readWriteCheckBox.setText(RW_TEXT);
        readOnlyCheckBox.setText(RO_TEXT);

        denyAll.setOnClickListener(v -> { boolean checked = denyAllCheckBox.isChecked(); denyAllCheckBox.setChecked(!checked); readWriteCheckBox.setChecked(false); readOnlyCheckBox.setChecked(false); });
        rw.setOnClickListener(v -> { boolean checked = readWriteCheckBox.isChecked(); denyAllCheckBox.setChecked(false); readWriteCheckBox.setChecked(!checked); readOnlyCheckBox.setChecked(false); });
        ro.setOnClickListener(v -> { boolean checked = readOnlyCheckBox.isChecked(); denyAllCheckBox.setChecked(false); readWriteCheckBox.setChecked(false); readOnlyCheckBox.setChecked(!checked); });
    }

    public final void initViewModel() {
        // Returns at once when a model is already attached, so onResume's fallback call cannot add
        // a second observer.
        if (viewModel != null) return;

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String canonicalName = UserListViewModel.class.getName();

        // Keyed by the default-key prefix plus the class name in this activity's ViewModelStore,
        // so the same instance comes back after a configuration change.
        UserListViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, UserListViewModel.class);
        viewModel = model;

        // Created lazily on the model, so a model kept across recreation keeps its existing result
        // holder and the new activity just observes it.
        if (model.result == null) {
            model.result = new AnyThreadLiveData();
        }
        // The loaded folders keep the user's rights (the adapter's items are the user's list); an error shows the NAS's message.
        model.result.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            if (result.isSuccess() && accessRightAdapter != null) {
                accessRightAdapter.setItems((ArrayList<ShareFolderData>) result.data);
                updateSaveMenuIcon();
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        });
    }

    public final void updateSaveMenuIcon() {
        // Returns quietly until onCreateOptionsMenu has stored the menu, so calls from an early
        // load or row change before the menu exists are harmless.
        if (optionsMenu == null) {
            return;
        }

        MenuItem saveItem = optionsMenu.findItem(R.id.menu_save);
        if (saveItem == null) {
            return;
        }

        saveItem.setVisible(true);
        // Called after row changes (the adapter's listener), loads and menu actions, so the icon
        // follows the adapter's selection mode.
        if (accessRightAdapter.isInSelectionMode()) {
            saveItem.setIcon(R.drawable.ic_access_check_all);
        } else {
            saveItem.setIcon(R.drawable.ic_access_check_none);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_share_folder_access);

        toolbar = findViewById(R.id.toolbar);
        pathText = findViewById(R.id.path_edit_text);
        shareFolderList = findViewById(R.id.share_folder_list);

        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, ViewModelProviderHelper.createInsetsListener(content, "view", 0));

        toolbar.setTitle(R.string.folder_access_right);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // The header text comes from DialogFactory.getDisplayText, not from the shared user
        // record.
        String username = DialogFactory.getDisplayText(this);
        pathText.setText(username);

        UserData userData = AccessControlState.userData;

        // With no shared user there is nothing to edit, so the screen backs out;
        // accessRightAdapter then stays null, which the result observer checks before using it.
        if (userData == null) {
            onBackPressed();
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getColor(R.color.divider);
            accessRightAdapter = new AccessRightAdapter();
            accessRightAdapter.items = userData.getShareFolderAccessRightList();
            // A row change only refreshes the save icon; the rights themselves stay in the
            // adapter's items.
            accessRightAdapter.listener = (position, folder) -> updateSaveMenuIcon();

            shareFolderList.setLayoutManager(layoutManager);
            shareFolderList.addItemDecoration(itemDecoration);
            shareFolderList.setAdapter(accessRightAdapter);
        }

        buildAccessRightDialog();
        initViewModel();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The shared browser menu supplies the save item; it is looked up by id each time instead
        // of being kept in a field.
        getMenuInflater().inflate(R.menu.browser, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {
            // In selection mode, the save item clears it (mode 0) instead of opening the dialog.
            if (accessRightAdapter.isInSelectionMode()) {
                accessRightAdapter.setSelectionMode(0);
            } else {
                // A dialog that is still on screen is not opened a second time.
                if (dialog == null || !dialog.isShowing()) {
                    // Rebuilt only if it was never built; onCreate has normally done so already.
                    if (dialogView == null) {
                        buildAccessRightDialog();
                    }
                    dialog = DialogUtils.showCustomDialogWithButtons(
                            this,
                            getString(R.string.modify_access_rights),
                            dialogView,
                            getString(R.string.cancel),
                            new NoOpListener(5),
                            getString(R.string.done),
                            (shown, which) -> {
                                // DA 3, RW 2, RO 1, none 0, given to every folder.
                                shown.dismiss();
                                accessRightAdapter.setSelectionMode(denyAllCheckBox.isChecked() ? 3 : readWriteCheckBox.isChecked() ? 2 : readOnlyCheckBox.isChecked() ? 1 : 0);
                                updateSaveMenuIcon();
                            });
                }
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
        // The load runs on every resume, so coming back to this screen reloads the list, and the
        // observer replaces the adapter's items.
        viewModel.loadNames();
    }
}
