/*
 * Handles the group editor's toolbar clicks and swipe refresh. The select item toggles selection:
 * when every group is already selected, it clears the selection back to the group with gid 100,
 * plus the gid 999 group unless isNotAdminUser is true; otherwise it selects all groups. Either
 * way the adapter is notified and its listener refreshes the toolbar icon, which shows one image
 * when all groups are selected and another otherwise. A refresh reloads the group list with false.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class UserGroupMenuHandler implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  public final UserEditGroupActivity activity;

  public UserGroupMenuHandler(UserEditGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    UserEditGroupActivity owner = this.activity;
    UserEditGroupBinding binding = owner.binding;
    if (binding != null) {
      // While a refresh is pending, clicks are refused and the selection is left alone.
      if (binding.refreshLayout.isRefreshPending()) {
        return false;
      }

      // Any other item id changes nothing and still returns true.
      if (item.getItemId() == 2131297404) {
        GroupListAdapter adapter = this.activity.getGroupAdapter();
        // Counts alone decide "all selected", e.g. 5 groups with 5 selected take the clearing
        // path.
        if (adapter.groups.size() == adapter.selectedGroups.size()) {
          adapter = this.activity.getGroupAdapter();
          adapter.selectedGroups.clear();
          Iterator<Group> groupIterator = adapter.groups.iterator();
          Group candidate;

          // Finds the first group with gid 100; if none exists, nothing is added back.
          do {
            if (!groupIterator.hasNext()) {
              candidate = null;
              break;
            }

            candidate = groupIterator.next();
          } while (candidate.getGid() != 100);

          Group found = candidate;
          if (found != null) {
            adapter.selectedGroups.add(found);
          }

          if (!GroupListAdapter.isNotAdminUser()) {
            Iterator<Group> adminIterator = adapter.groups.iterator();

            Object adminCandidate;
            do {
              if (!adminIterator.hasNext()) {
                adminCandidate = null;
                break;
              }

              adminCandidate = adminIterator.next();
            } while (((Group) adminCandidate).getGid() != 999);

            found = (Group) adminCandidate;
            if (found != null) {
              adapter.selectedGroups.add(found);
            }
          }
          adapter.notifySelectionChanged();
          UserGroupMenuHandler selectionListener = adapter.selectionListener;
          if (selectionListener != null) {
            selectionListener.updateSelectIcon();
          }
        } else {
          adapter = this.activity.getGroupAdapter();
          if (!adapter.selectedGroups.isEmpty()) {
            // Cleared first so the selection is rebuilt from the group list alone.
            adapter.selectedGroups.clear();
          }

          adapter.selectedGroups.addAll(adapter.groups);
          adapter.notifySelectionChanged();
          UserGroupMenuHandler listener = adapter.selectionListener;
          if (listener != null) {

            listener.updateSelectIcon();
            return true;
          }

        }
      }

      return true;
    } else {
      // An unset binding is reported as an uninitialized mBinding property.
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }

  }

  @Override
  public void onRefresh() {
    this.activity.refreshGroupList(false);
  }

  public void updateSelectIcon() {
    UserEditGroupBinding binding = this.activity.binding;
    if (binding != null) {
      Menu menuToolBar = binding.toolbar.getMenu();
      if (menuToolBar != null) {
        MenuItem selectItem = menuToolBar.findItem(2131297404);
        if (selectItem != null) {
          GroupListAdapter adapter = this.activity.getGroupAdapter();
          // The same count test as the click handler picks which icon is shown.
          if (adapter.groups.size() == adapter.selectedGroups.size()) {
            selectItem.setIcon(2131231191);
          } else {
            selectItem.setIcon(2131231181);
          }

        }
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
  }
}
