/*
 * Toolbar menu handler for a share-folder access screen, acting on one menu item. In selection
 * mode a click leaves it by setting the adapter mode to 0; otherwise it opens a confirm dialog
 * unless one is already showing. updateMenuIcon swaps that item's icon to match the adapter's
 * selection mode.
 */
package unnamed;

import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity;

public final class ShareFolderMenuHandler implements MenuItemClickListener {
    public final UserEditShareFolderAccessActivity activity;

    public ShareFolderMenuHandler(UserEditShareFolderAccessActivity activity) {
        this.activity = activity;
    }

    public void updateMenuIcon() {
        ShareFolderBinding binding = this.activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Menu menu = binding.toolbar.getMenu();
        // A missing menu or item leaves the icon unchanged.
        MenuItem item = menu == null ? null : menu.findItem(2131297404);
        if (item != null) {
            if (this.activity.getShareFolderAdapter().isSelectionMode()) {
                item.setIcon(2131231191);
                return;
            }
            item.setIcon(2131231181);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = UserEditShareFolderAccessActivity.DEFAULT_VALUE;
        if (menuItem.getItemId() == 2131297404) {
            UserEditShareFolderAccessActivity activity1 = this.activity;

            ChartBinding binding;
            if (activity1.getShareFolderAdapter().isSelectionMode()) {
                activity1.getShareFolderAdapter().setMode(0);
                return true;
            } else {
                // The stored dialog keeps dialogs from stacking: one still showing blocks a new
                // one, while a null or dismissed one allows it.
                Dialog dialog = activity1.itemListener;
                int is_loading = 0;
                if (dialog != null) {
                    is_loading = (dialog.isShowing() ? 1 : 0);
                }

                if (is_loading == 0) {
                    binding = DialogContentFactory.create(activity1);

                    // The new dialog is stored back so the next click can check it; its positive
                    // listener receives the freshly built content binding.
                    activity1.itemListener = DialogBuilder.showConfirmDialog(activity1, activity1.getString(2131886266), (LinearLayout) binding.container, activity1.getString(2131886597), new CancelClickListener(13), activity1.getString(2131886645), new DialogClickListener4(27, binding, activity1));
                }

            }
        }
        return true;
    }
}
