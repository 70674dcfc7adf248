/*
 * Shows and edits the per-folder access rights of the group held in AccessControlState.groupData.
 * onCreate builds the list from that group's own access-right list, then prepares the
 * right-picking dialog view and the view model. Each onResume asks the model to loadNames, and the
 * observer swaps the adapter's folders for the result. The check menu item either turns the
 * adapter's selection mode off or opens the dialog, whose boxes choose the mode value passed to
 * setSelectionMode. The item's icon follows whether the adapter is in selection mode.
 */
package com.velveza.aimaster.adm.access.control.v1.group;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;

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

public class GroupEditAccessRightActivity extends BaseActivity {
    public static final int STATE_NONE;

    public Menu mMenu;
    public Toolbar mToolbar;
    public TextView mTvGroup;
    public RecyclerView mRvAccessList;
    /**
     * Fetched under the default key, so it is the same instance any default lookup in this
     * activity's store returns, and it outlives a configuration change.
     */
    public UserListViewModel mAccessRightViewModel;
    public AccessRightAdapter accessRightAdapter;
    /**
     * Built from mAccessRightView. It is reused by the menu handler while it is still showing, so
     * only one such dialog is open at a time.
     */
    public AlertDialog mAccessRightDialog;
    public View mAccessRightView;

    public AppCompatCheckBox checkBoxDA;
    public AppCompatCheckBox checkBoxRW;
    public AppCompatCheckBox checkBoxRO;

    static {
        STATE_NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        mToolbar = findViewById(2131298183);
        mTvGroup = findViewById(2131296879);
        mRvAccessList = findViewById(2131296882);

        final View viewById = findViewById(android.R.id.content);
        OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(viewById, "view", 0);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, insetsListener);

        mToolbar.setTitle(2131886219);
        mToolbar.setNavigationIcon(2131231166);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // The header text comes from DialogFactory.getDisplayText, not from the group data read
        // below.
        String groupName = DialogFactory.getDisplayText(this);
        mTvGroup.setText(groupName);

        // The group comes from the group editor's holder (AccessControlState.groupData), not from the intent.
        GroupData groupData = AccessControlState.groupData;

        if (groupData == null) {
            // With no group in the holder the screen hands over to back handling. The dialog view
            // and model are still set up below, which is why the result observer checks the
            // adapter for null.
            onBackPressed();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            ItemDecoration dividerItemDecoration = new ItemDecoration();
            dividerItemDecoration.color = getColor(2131099867);

            accessRightAdapter = new AccessRightAdapter();
            accessRightAdapter.groupMode = true;
            // The adapter holds the group's list object itself, not a copy.
            accessRightAdapter.items = groupData.getAccessRightList();
            // Every adapter callback only refreshes the check item's icon.
            accessRightAdapter.listener = (position, folder) -> updateMenuIcon();

            mRvAccessList.setLayoutManager(linearLayoutManager);
            mRvAccessList.addItemDecoration(dividerItemDecoration);
            mRvAccessList.setAdapter(accessRightAdapter);
        }
        initAccessRightDialog();
        initViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mAccessRightViewModel == null)
            initViewModel();
        // Runs on every resume, the first included, so the folder list reloads each time the
        // screen comes back to the front. The answer arrives through the observer set up in
        // initViewModel.
        mAccessRightViewModel.loadNames();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623938, menu);
        // Kept so that updateMenuIcon can find the check item. Until the menu exists,
        // updateMenuIcon does nothing.
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == 2131297404) {
            // A press while the adapter is in selection mode leaves it with mode 0 instead of
            // opening the dialog.
            if (accessRightAdapter.isInSelectionMode()) {
                accessRightAdapter.setSelectionMode(0);
            } else {
                if (mAccessRightDialog == null || !mAccessRightDialog.isShowing()) {
                    // The view is inflated once and reused by later dialogs, so the boxes keep the
                    // state they had last time.
                    if (mAccessRightView == null)
                        initAccessRightDialog();
                    mAccessRightDialog = DialogUtils.showCustomDialogWithButtons(
                            GroupEditAccessRightActivity.this,
                            getString(2131886266),
                            mAccessRightView,
                            getString(2131886597), new NoOpListener(3),
                            getString(2131886645), (dialog, which) -> {
                                // DA 3, RW 2, RO 1, none 0, given to every folder.
                                dialog.dismiss();
                                accessRightAdapter.setSelectionMode(checkBoxDA.isChecked() ? 3 : checkBoxRW.isChecked() ? 2 : checkBoxRO.isChecked() ? 1 : 0);
                                updateMenuIcon();
                            }
                    );
                }
            }
            // Update menu item icon
            updateMenuIcon();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void updateMenuIcon() {
        if (mMenu != null) {
            MenuItem menuItemMainCheck = mMenu.findItem(2131297404);
            if (menuItemMainCheck != null) {
                menuItemMainCheck.setVisible(true);
                // One icon is shown while the adapter is in selection mode and the other
                // otherwise.
                if (accessRightAdapter.isInSelectionMode()) {
                    menuItemMainCheck.setIcon(2131231191);
                } else {
                    menuItemMainCheck.setIcon(2131231181);
                }
            }
        }
    }

    public final void initAccessRightDialog() {
        // The content view is passed only for layout parameters. With attachToRoot false the view
        // stays detached until the dialog shows it.
        mAccessRightView = getLayoutInflater().inflate(
                2131493022,
                findViewById(android.R.id.content),
                false);

        LinearLayout llDA = mAccessRightView.findViewById(2131296789);
        LinearLayout llRW = mAccessRightView.findViewById(2131297671);
        LinearLayout llRO = mAccessRightView.findViewById(2131297669);

        // Each label is the localised name followed by the code in brackets; a name "X" gives "X
        // (DA)".
        String sDA = String.format("%s (%s)", getString(2131886128), "DA");
        String sRW = String.format("%s (%s)", getString(2131886136), "RW");
        String sRO = String.format("%s (%s)", getString(2131886137), "RO");

        checkBoxDA = mAccessRightView.findViewById(2131296788);
        checkBoxRW = mAccessRightView.findViewById(2131297670);
        checkBoxRO = mAccessRightView.findViewById(2131297668);

        checkBoxDA.setText(sDA);
        checkBoxRW.setText(sRW);
        checkBoxRO.setText(sRO);

        // Tapping a row flips its own box and clears the other two, so row taps leave at most one
        // box checked. Tapping the checked row unchecks it, which the dialog's positive button
        // turns into mode 0. Example: with RW checked, a tap on the DA row checks DA and clears
        // RW, and the positive button then gives mode 3.
        llDA.setOnClickListener(v -> { boolean checked = checkBoxDA.isChecked(); checkBoxDA.setChecked(!checked); checkBoxRW.setChecked(false); checkBoxRO.setChecked(false); });
        llRW.setOnClickListener(v -> { boolean checked = checkBoxRW.isChecked(); checkBoxDA.setChecked(false); checkBoxRW.setChecked(!checked); checkBoxRO.setChecked(false); });
        llRO.setOnClickListener(v -> { boolean checked = checkBoxRO.isChecked(); checkBoxDA.setChecked(false); checkBoxRW.setChecked(false); checkBoxRO.setChecked(!checked); });
    }

    public final void initViewModel() {
        // This guard keeps a single model and a single observer when onResume calls in again.
        if (mAccessRightViewModel != null)
            return;

        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras());
        String qualifiedName = UserListViewModel.class.getName();
        // This key is the one ViewModelProvider.get(Class) builds, so the instance is shared with
        // any plain default lookup.
        UserListViewModel viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), UserListViewModel.class);
        mAccessRightViewModel = viewModel;
        // The model outlives the activity, so its LiveData is created only once and a recreated
        // activity reattaches to the same one.
        if (viewModel.result == null) {
            viewModel.result = new AnyThreadLiveData();
        }
        // The observer is bound to this activity's lifecycle and stops receiving once it is
        // destroyed.
        // The loaded folders keep the group's rights (the adapter's items are the group's list); an error shows the NAS's message.
        viewModel.result.observe(this, object -> {
            ResultFactory result = (ResultFactory) object;
            // The adapter check covers a missing group, where the adapter was never built.
            if (result.isSuccess() && accessRightAdapter != null) {
                accessRightAdapter.setItems((ArrayList<ShareFolderData>) result.data);
                updateMenuIcon();
            } else if (result.isError()) {
                showError(result.code, result.message);
            }
        });
    }
}
