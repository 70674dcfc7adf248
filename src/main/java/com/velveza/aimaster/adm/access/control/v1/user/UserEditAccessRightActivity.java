package com.velveza.aimaster.adm.access.control.v1.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;

import java.util.WeakHashMap;

import unnamed.AccessRightAdapter;
import unnamed.AccessRightClickListener;
import unnamed.CameraZoomHolder;
import unnamed.CommonUtils;
import unnamed.DialogClickListener5;
import unnamed.DialogFactory;
import unnamed.DialogUtils;
import unnamed.InsetsListener;
import unnamed.ItemDecoration;
import unnamed.MultiTypeHandler;
import unnamed.NavigationClickListener;
import unnamed.NoOpListener;
import unnamed.ResultDispatcher;
import unnamed.UserListViewModel;
import unnamed.ViewModelProviderHelper;
import unnamed.a73;
import unnamed.je4;
import unnamed.mj0;
import unnamed.ny5;
import unnamed.pb3;
import unnamed.py5;
import unnamed.qb;
import unnamed.rx5;
import unnamed.zx5;

/**
 * Lists the per-folder access rights of the user in the shared holder. The menu item either
 * switches deny-all mode directly or opens a dialog to pick a right.
 */
public class UserEditAccessRightActivity extends BaseActivity {
    public static final int $stable;

    public Toolbar toolbar;
    public TextView pathText;
    public RecyclerView shareFolderList;
    public AccessRightAdapter accessRightAdapter;

    public View dialogView;
    public AppCompatCheckBox denyAllCheckBox;
    public AppCompatCheckBox readWriteCheckBox;
    public AppCompatCheckBox readOnlyCheckBox;
    public qb dialog;
    public UserListViewModel viewModel;
    public Menu optionsMenu;

    static {
        $stable = 0;
    }

    public final void buildAccessRightDialog() {
        // Inflated against the content view for its layout parameters but not attached; the dialog
        // attaches it.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_share_folder_access_rights, (ViewGroup) findViewById(android.R.id.content),
                false);
        LinearLayout denyAll = dialogView.findViewById(R.id.deny_all_layout);
        LinearLayout rw = dialogView.findViewById(R.id.read_write_layout);
        LinearLayout ro = dialogView.findViewById(R.id.read_only_layout);

        denyAllCheckBox = dialogView.findViewById(R.id.deny_all_checkbox);
        readWriteCheckBox = dialogView.findViewById(R.id.rw_checkbox);
        readOnlyCheckBox = dialogView.findViewById(R.id.ro_checkbox);

        // Each label is the localized name followed by its abbreviation in brackets.
        String DA_TEXT = getString(R.string.deny_all) + " (DA)";
        String RW_TEXT = getString(R.string.read_and_write) + " (RW)";
        String RO_TEXT = getString(R.string.read_only) + " (RO)";

        denyAllCheckBox.setText(DA_TEXT);
        readWriteCheckBox.setText(RW_TEXT);
        readOnlyCheckBox.setText(RO_TEXT);

        // The whole rows take the clicks, with indexes 0, 1 and 2 for deny all, read/write and
        // read only.
        denyAll.setOnClickListener(new AccessRightClickListener(this, 0));
        rw.setOnClickListener(new AccessRightClickListener(this, 1));
        ro.setOnClickListener(new AccessRightClickListener(this, 2));
    }

    public final void initViewModel() {
        // Reuses the model once set, so onCreate and onResume can both call this.
        if (viewModel != null) return;

        py5 vmStore = getViewModelStore();
        ny5 factory = getDefaultViewModelProviderFactory();
        a73 provider = ViewModelProviderHelper.createProvider(factory, "factory", vmStore, factory,
                getDefaultViewModelCreationExtras());

        mj0 modelClass = je4.a(UserListViewModel.class);
        String canonicalName = modelClass.b();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This key matches the one ViewModelProvider uses by default, so the same instance comes
        // back after a configuration change.
        UserListViewModel model = (UserListViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        viewModel = model;

        // Created only when absent, so a holder kept by a surviving model is reused.
        if (model.names == null) {
            model.names = new pb3();
        }
        model.names.e(this, new ResultDispatcher(11, this));
    }

    public final void updateSaveMenuIcon() {
        // The menu may not exist yet; calls made before onCreateOptionsMenu do nothing.
        if (optionsMenu == null) {
            return;
        }

        MenuItem saveItem = optionsMenu.findItem(R.id.menu_save);
        if (saveItem == null) {
            return;
        }

        saveItem.setVisible(true);
        // The icon follows the adapter's deny-all state and must be refreshed after every change
        // to it.
        if (accessRightAdapter.isDenyAll()) {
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
        InsetsListener insetsListener = CommonUtils.createInsetsListener(content, "view", 0);
        WeakHashMap animatorMap = zx5.a;
        rx5.l(content, insetsListener);

        toolbar.setTitle(R.string.folder_access_right);
        toolbar.setNavigationIcon(R.drawable.ic_back_with_drawable);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(25, this));

        String username = DialogFactory.getSharePath(this);
        pathText.setText(username);

        UserData userData = (UserData) CameraZoomHolder.getInstance().source;

        // Without a shared user there is nothing to list. The screen goes back and the adapter
        // stays null, yet the dialog and model are still set up below.
        if (userData == null) {
            onBackPressed();
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
            ItemDecoration itemDecoration = new ItemDecoration();
            itemDecoration.color = getColor(R.color.divider);
            accessRightAdapter = new AccessRightAdapter();
            accessRightAdapter.data = userData.getShareFolderAccessRightList();
            accessRightAdapter.itemClickListener = new MultiTypeHandler(9, this);

            shareFolderList.setLayoutManager(layoutManager);
            shareFolderList.addItemDecoration(itemDecoration);
            shareFolderList.setAdapter(accessRightAdapter);
        }

        buildAccessRightDialog();
        initViewModel();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {
            // In deny-all state the item switches mode at once. Otherwise a dialog opens, but
            // never a second one while one is showing.
            if (accessRightAdapter.isDenyAll()) {
                accessRightAdapter.selectMode(0);
            } else {
                if (dialog == null || !dialog.isShowing()) {
                    // Rebuilt only if the view is missing; onCreate normally builds it.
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
                            new DialogClickListener5(5, this));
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
        // Runs on every resume, so the names reload after returning from another screen.
        viewModel.loadNames();
    }
}
