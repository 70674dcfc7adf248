/*
 * Lists the share folders of the user held in the static DiffCallback.newUserData and lets one
 * access level be given to the checked folders in a single step. onCreate checks that each
 * required view is present, then wires the toolbar: navigation finishes the activity, and menu
 * clicks go to onMenuItemClick. It hands the folder list to the adapter with updateMenuIcon as the
 * adapter's itemListener, running it once so the icon matches the starting state. onMenuItemClick
 * either calls setMode(0) on the adapter or builds the access dialog, whose confirm button passes
 * a code to setAccess. The activity's Dialog field keeps that dialog, so a tap while it is open
 * opens nothing.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;

import java.util.ArrayList;
import java.util.WeakHashMap;

import android.app.Dialog;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DiffCallback;
import unnamed.DialogUtils;
import unnamed.ShareFolderAdapter;
import unnamed.ShareFolderBinding;

public final class UserEditShareFolderAccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it. The onCreate reads check it and throw
     * UninitializedPropertyAccessException naming "mBinding"; updateMenuIcon and onMenuItemClick
     * read it without that check.
     */
    public ShareFolderBinding binding;
    /**
     * Built on first getValue. getShareFolderAdapter always returns this one instance.
     */
    public final Lazy<ShareFolderAdapter> adapter$delegate = LazyKt.lazy(ShareFolderAdapter::new);
    /**
     * Holds the dialog last shown by onMenuItemClick and stays null until the first one. Despite
     * its name it is a Dialog, tested with isShowing to keep one dialog open at a time.
     */
    public Dialog itemListener;

    public final ShareFolderAdapter getShareFolderAdapter() {
        return adapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UserEditShareFolderAccessActivity activity = this;

        View baseView = activity.getLayoutInflater().inflate(R.layout.activity_user_edit_share_folder_access, null, false);
        // viewId always holds the id being looked up, so the exception at the end names the first
        // view the layout lacks.
        int viewId = R.id.textView;

        TextView textView = (TextView) baseView.findViewById(R.id.textView);
        if (textView != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) baseView.findViewById(R.id.recyclerView);

            if (recyclerView != null) {
                viewId = R.id.textView6;
                // textView6 is only checked for presence and does not go into the binding.
                TextView textView6 = (TextView) baseView.findViewById(R.id.textView6);

                if (textView6 != null) {
                    viewId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) baseView.findViewById(R.id.toolbar);

                    if (toolbar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        ConstraintLayout rootView = (ConstraintLayout) baseView;
                        ShareFolderBinding activityBinding = new ShareFolderBinding(rootView, textView, recyclerView, toolbar);

                        activity.binding = activityBinding;
                        setContentView(rootView);

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.toolbar.setTitle(R.string.access_control_user_share_folder_access);

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.toolbar.setNavigationIcon(R.drawable.lic_back_toolbar);

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        // Here navigation calls finish() directly, so callbacks registered on the
                        // back dispatcher are not run.
                        activityBinding.toolbar.setNavigationOnClickListener(v -> finish());

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

                        // The header text reuses the toolbar title's string.
                        String note = getString(R.string.access_control_user_share_folder_access);
                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.textView.setText(note);

                        UserEditData userEditData = DiffCallback.newUserData;
                        // Without user data the screen backs out and returns before the adapter or
                        // list is set up.
                        if (userEditData == null) {
                            getOnBackPressedDispatcher().onBackPressed();
                            return;
                        }

                        ShareFolderAdapter adapter = activity.getShareFolderAdapter();
                        // The icon callback is attached before the list so that the manual run
                        // below has a listener to call.
                        adapter.itemListener = this::updateMenuIcon;

                        adapter = activity.getShareFolderAdapter();
                        ArrayList<ShareFolder> selectedList = userEditData.getShareFolderAccessList();
                        adapter.shareFolderList = selectedList;
                        adapter.notifyListChanged();

                        // Run once by hand after the list is set, so the menu icon reflects the
                        // starting selection.
                        Runnable listener = adapter.itemListener;
                        if (listener != null) {
                            listener.run();
                        }

                        // A vertical decoration draws a line between consecutive rows.
                        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.recyclerView.setAdapter(activity.getShareFolderAdapter());

                        activityBinding = activity.binding;
                        if (activityBinding == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        activityBinding.recyclerView.addItemDecoration(decoration);
                        return;
                    }
                }
            }
        }

        String resourceName = baseView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /** The check-all icon follows the selection (ShareFolderMenuHandler.updateMenuIcon). */
    public void updateMenuIcon() {
        // Both a null menu and a menu without this item leave the icon unchanged.
        MenuItem item = binding.toolbar.getMenu() == null ? null : binding.toolbar.getMenu().findItem(2131297404);
        if (item != null) {
            // The icon is picked from the adapter's isSelectionMode, one icon for true and another
            // for false.
            item.setIcon(getShareFolderAdapter().isSelectionMode() ? 2131231191 : 2131231181);
        }
    }

    /**
     * The check-all item (ShareFolderMenuHandler): with folders checked it unchecks them; otherwise it
     * asks for an access (deny, read and write, read only: the first checked box wins, none is no access)
     * and gives it to the folders. One dialog at a time.
     */
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every item id, matching or not, reaches the return true below, so every click is
        // reported as handled.
        if (menuItem.getItemId() == 2131297404) {
            if (getShareFolderAdapter().isSelectionMode()) {
                getShareFolderAdapter().setMode(0);
            } else if (itemListener == null || !itemListener.isShowing()) {
                // The view is inflated against the root for layout parameters but is not attached
                // to it.
                View view = getLayoutInflater().inflate(R.layout.layout_group_edit_access_right, binding.root, false);
                CheckBox deny = view.findViewById(R.id.check_box_da);
                CheckBox readWrite = view.findViewById(R.id.check_box_rw);
                CheckBox readOnly = view.findViewById(R.id.check_box_ro);
                deny.setText(getString(R.string.access_deny) + " (DA)");
                readWrite.setText(getString(R.string.access_read_write) + " (RW)");
                readOnly.setText(getString(R.string.access_read_only) + " (RO)");
                // A row checks its box alone.
                CheckBox[] boxes = {deny, readWrite, readOnly};
                int[] rows = {R.id.ll_da, R.id.ll_rw, R.id.ll_ro};
                for (int i = 0; i < 3; i++) {
                    CheckBox box = boxes[i];
                    // For example, tapping the read-only row while deny is checked unchecks deny
                    // and read-write and checks read-only. Tapping the same row again leaves all
                    // three unchecked.
                    view.findViewById(rows[i]).setOnClickListener(v -> { for (CheckBox b : boxes) b.setChecked(b == box && !box.isChecked()); });
                }
                // One button only dismisses. The other applies the chosen access to the adapter,
                // then dismisses.
                itemListener = DialogUtils.showCustomDialogWithButtons(this, getString(2131886266), view, getString(2131886597), (d, w) -> d.dismiss(), getString(2131886645), (d, w) -> {
                    // Codes run deny 3, read and write 2, read only 1, none 0. For example,
                    // read-write alone checked gives setAccess(2).
                    getShareFolderAdapter().setAccess(deny.isChecked() ? 3 : readWrite.isChecked() ? 2 : readOnly.isChecked() ? 1 : 0);
                    d.dismiss();
                });
            }
        }
        return true;
    }
}
