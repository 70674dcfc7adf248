/*
 * Supplies the options menu and handles its item clicks for several screens, with type choosing
 * the screen. onCreateMenu inflates the screen's menu and stores chosen MenuItem objects on the
 * fragment. onMenuItemSelected later reads the fragment's adapters and those items to open
 * activities, toggle selections or confirm deletions. Both methods cast fragment to the class that
 * matches type, so a handler built with a mismatched pair fails with ClassCastException on first
 * use. Types 0 to 7 each have their own branch, and every other value falls to the VolumeFragment
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.data.App;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAccessRightsFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAppPrivilegeFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateGroupFragment;
import com.velveza.aimaster.adm.log.ConnectionLogSearchActivity;
import com.velveza.aimaster.adm.log.FileAccessLogSearchActivity;
import com.velveza.aimaster.adm.log.SystemLogSearchActivity;
import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;
import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public final class MenuActionHandler implements MenuProviderCallbacks {

    /**
     * 0 is ConnectionLogFragment, 1 ListFragment2, 2 GroupListFragment, 3 StorageListFragment, 4
     * UserCreateAccessRightsFragment, 5 UserCreateAppPrivilegeFragment, 6 UserCreateGroupFragment
     * and 7 AccessControlFragment; any other value is VolumeFragment.
     */
    public final int type;
    public final BaseFragment fragment;

    /**
     * The pair is not checked here; type must match the runtime class of baseFragment as listed
     * for the type field.
     */
    public MenuActionHandler(int i, BaseFragment baseFragment) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override // unnamed.MenuProviderCallbacks
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Types 4 to 6 and the default path check menu and inflater with requireParameter; the
        // other types inflate without that check.
        switch (this.type) {
            case 0:
                // Types 0, 1 and 3 share one menu and keep no item references; their item
                // 2131297402 is handled in onMenuItemSelected.
                inflater.inflate(R.menu.logging_log_menu, menu);
                return;
            case 1:
                inflater.inflate(R.menu.logging_log_menu, menu);
                return;
            case 2:
                inflater.inflate(R.menu.access_control_menu, menu);
                ((GroupListFragment) this.fragment).editMenuItem = menu.findItem(2131297393);
                ((GroupListFragment) this.fragment).deleteMenuItem = menu.findItem(2131297398);
                ((GroupListFragment) this.fragment).confirmMenuItem = menu.findItem(R.id.doneMenuItem);
                // The three items are kept on the fragment so it can switch them later; the done
                // item starts hidden, and a menu without that id leaves the field null, hence the
                // check.
                MenuItem menuItem = ((GroupListFragment) this.fragment).confirmMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                    return;
                }
                return;
            case 3:
                inflater.inflate(R.menu.logging_log_menu, menu);
                return;
            case 4:
                IntrinsicsJvm.requireParameter(menu, "menu");
                IntrinsicsJvm.requireParameter(inflater, "menuInflater");
                // Types 4 to 6 follow one pattern: the icon shows whether the adapter has
                // everything selected, and the item is stored on the fragment so its icon can be
                // changed when the selection changes.
                inflater.inflate(2131623939, menu);
                UserCreateAccessRightsFragment userCreateAccessRightsFragment = (UserCreateAccessRightsFragment) this.fragment;
                MenuItem item = menu.findItem(R.id.lineMenuItem);
                if (userCreateAccessRightsFragment.getAdapter().isAllSelected()) {
                    item.setIcon(R.drawable.io_checked);
                } else {
                    item.setIcon(R.drawable.io_select);
                }
                userCreateAccessRightsFragment.menuItem = item;
                return;
            case 5:
                IntrinsicsJvm.requireParameter(menu, "menu");
                IntrinsicsJvm.requireParameter(inflater, "menuInflater");
                inflater.inflate(2131623940, menu);
                UserCreateAppPrivilegeFragment userCreateAppPrivilegeFragment = (UserCreateAppPrivilegeFragment) this.fragment;
                MenuItem item2 = menu.findItem(R.id.lineMenuItem);
                if (userCreateAppPrivilegeFragment.getAppAdapter().isAllSelected()) {
                    item2.setIcon(R.drawable.io_checked);
                } else {
                    item2.setIcon(R.drawable.io_select);
                }
                userCreateAppPrivilegeFragment.menuItem = item2;
                return;
            case 6:
                IntrinsicsJvm.requireParameter(menu, "menu");
                IntrinsicsJvm.requireParameter(inflater, "menuInflater");
                inflater.inflate(2131623941, menu);
                UserCreateGroupFragment userCreateGroupFragment = (UserCreateGroupFragment) this.fragment;
                MenuItem item3 = menu.findItem(R.id.lineMenuItem);
                if (userCreateGroupFragment.getAdapter().isAllSelected()) {
                    item3.setIcon(R.drawable.io_checked);
                } else {
                    item3.setIcon(R.drawable.io_select);
                }
                userCreateGroupFragment.menuItem = item3;
                return;
            case 7:
                inflater.inflate(R.menu.access_control_menu, menu);
                ((AccessControlFragment) this.fragment).editMenuItem = menu.findItem(2131297393);
                ((AccessControlFragment) this.fragment).cancelMenuItem = menu.findItem(2131297398);
                ((AccessControlFragment) this.fragment).doneMenuItem = menu.findItem(R.id.doneMenuItem);
                // Same setup as type 2, but the items go into the access control fragment's own
                // fields.
                MenuItem menuItem2 = ((AccessControlFragment) this.fragment).doneMenuItem;
                if (menuItem2 != null) {
                    menuItem2.setVisible(false);
                    return;
                }
                return;
            default:
                IntrinsicsJvm.requireParameter(menu, "menu");
                IntrinsicsJvm.requireParameter(inflater, "menuInflater");
                inflater.inflate(R.menu.common_right_menu_text, menu);
                return;
        }
    }

    @Override // unnamed.MenuProviderCallbacks
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Stays false unless a branch consumes the item; types 2 and 7 return false even after
        // acting on an item.
        boolean z = false;
        switch (this.type) {
            case 0:
                ConnectionLogFragment connectionLogFragment = (ConnectionLogFragment) this.fragment;
                // Types 0, 1 and 3 each open their own search activity from item 2131297402 and
                // report it handled; any other item returns false.
                if (menuItem.getItemId() == 2131297402) {
                    connectionLogFragment.startActivity(new Intent(connectionLogFragment.getActivity(), ConnectionLogSearchActivity.class));
                    z = true;
                }
                return z;
            case 1:
                ListFragment2 listFragment2 = (ListFragment2) this.fragment;
                if (menuItem.getItemId() == 2131297402) {
                    listFragment2.startActivity(new Intent(listFragment2.getActivity(), FileAccessLogSearchActivity.class));
                    z = true;
                }
                return z;
            case 2:
                GroupListFragment groupListFragment = (GroupListFragment) this.fragment;
                // Type 2 handles three items: create a group, switch through updateMenuState, and
                // done, which asks for confirmation before deleting the selected groups.
                if (menuItem.getItemId() == 2131297393) {
                    if (groupListFragment.getActivity() != null) {
                        AppUtils.hideKeyboard(groupListFragment.getActivity());
                        // Clearing the shared groupData first means no group stored by an earlier
                        // action remains when GroupCreateActivity starts.
                        CameraZoomHolder.getInstance().groupData = null;
                        groupListFragment.startActivity(new Intent(groupListFragment.getActivity(), GroupCreateActivity.class));
                    }
                } else if (menuItem.getItemId() == 2131297403) {
                    GroupListFragment.updateMenuState(groupListFragment);
                } else if (menuItem.getItemId() == R.id.doneMenuItem && groupListFragment.getActivity() != null) {
                    StringBuilder sb = new StringBuilder();
                    ArrayList arrayList = groupListFragment.adapter.selectedItems;
                    for (int i = 0; i < arrayList.size(); i++) {
                        GroupData group = (GroupData) arrayList.get(i);
                        // Names are joined with colons, so groups a and b give a:b; while the
                        // builder is empty the next name replaces it, so an empty first name is
                        // dropped rather than leaving a leading colon.
                        if (sb.toString().equals("")) {
                            sb = new StringBuilder(group.getName());
                        } else {
                            sb.append(":");
                            sb.append(group.getName());
                        }
                    }
                    String sb2 = sb.toString();
                    // No dialog appears when nothing is selected or every selected name is empty;
                    // otherwise GroupDeleteListener receives the joined string.
                    if (groupListFragment.getActivity() != null && sb2 != null && sb2.length() != 0) {
                        DialogBuilder.showConfirmDialogWithCancel(groupListFragment.getActivity(), groupListFragment.getString(R.string.delete_selection_dialog_title), groupListFragment.getString(R.string.group_is_selected), groupListFragment.getString(2131886267), new GroupDeleteListener(groupListFragment, sb2));
                    }
                }
                return false;
            case 3:
                StorageListFragment storageListFragment = (StorageListFragment) this.fragment;
                if (menuItem.getItemId() == 2131297402) {
                    storageListFragment.startActivity(new Intent(storageListFragment.getActivity(), SystemLogSearchActivity.class));
                    z = true;
                }
                return z;
            case 4:
                UserCreateAccessRightsFragment userCreateAccessRightsFragment = (UserCreateAccessRightsFragment) this.fragment;
                IntrinsicsJvm.requireParameter(menuItem, "menuItem");
                // Toggle: with everything selected the adapter gets updateSelection(0); otherwise
                // a detail selection dialog is built around a ChartBinding layout.
                if (menuItem.getItemId() == R.id.lineMenuItem) {
                    if (userCreateAccessRightsFragment.getAdapter().isAllSelected()) {
                        userCreateAccessRightsFragment.getAdapter().updateSelection(0);
                    } else {
                        Activity r = userCreateAccessRightsFragment.getActivity();
                        boolean z2 = true;
                        // z2 is true when there is no activity or it is finishing or destroyed, so
                        // no dialog is shown on an activity that is going away; the dialogHandler
                        // check prevents stacking a second dialog over one already showing.
                        if (r != null && !r.isFinishing() && !r.isDestroyed()) {
                            z2 = false;
                        }
                        if (!z2) {
                            Dialog dialog = userCreateAccessRightsFragment.dialogHandler;
                            if ((dialog == null || !dialog.isShowing()) && r != null) {
                                ChartBinding d = DialogFactory.createChartBinding(r);
                                userCreateAccessRightsFragment.dialogHandler = DialogBuilder.showCustomDialogWithButtons(r, userCreateAccessRightsFragment.getString(R.string.detail_selection), (LinearLayout) d.layout, userCreateAccessRightsFragment.getString(2131886597), new CancelClickListener(9), userCreateAccessRightsFragment.getString(R.string.ok), new DialogClickListener4(26, d, userCreateAccessRightsFragment));
                            }
                        }
                    }
                    // The item counts as handled whichever path ran, even when no dialog could be
                    // shown.
                    z = true;
                }
                return z;
            case 5:
                UserCreateAppPrivilegeFragment userCreateAppPrivilegeFragment = (UserCreateAppPrivilegeFragment) this.fragment;
                IntrinsicsJvm.requireParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == R.id.lineMenuItem) {
                    if (userCreateAppPrivilegeFragment.getAppAdapter().isAllSelected()) {
                        AppAdapter appAdapter = userCreateAppPrivilegeFragment.getAppAdapter();
                        // The getClass() calls in this method serve only as null checks: a null
                        // adapter or fragment throws NullPointerException at that point.
                        appAdapter.getClass();
                        // Deselecting swaps in a fresh empty list, then refresh and the optional
                        // callback's updateMenuIcon bring the list and the menu icon in line with
                        // it.
                        appAdapter.selectedItems = new ArrayList<>();
                        appAdapter.refresh();
                        TaskDispatchCallback taskDispatchCallback = appAdapter.callback;
                        if (taskDispatchCallback != null) {
                            taskDispatchCallback.updateMenuIcon();
                        }
                    } else {
                        AppAdapter appAdapter2 = userCreateAppPrivilegeFragment.getAppAdapter();
                        Iterable currentList = appAdapter2.itemsWrapper.collection;
                        IntrinsicsJvm.requireValue(currentList, "getCurrentList(...)");
                        ArrayList arrayList2 = new ArrayList();
                        // Select all picks only apps whose getEditable() is true, so apps that are
                        // not editable stay unselected.
                        for (Object obj : currentList) {
                            Object next = obj;
                            if (((App) next).getEditable()) {
                                arrayList2.add(next);
                            }
                        }
                        appAdapter2.selectedItems = new ArrayList<>(arrayList2);
                        appAdapter2.refresh();
                        TaskDispatchCallback taskDispatchCallback2 = appAdapter2.callback;
                        if (taskDispatchCallback2 != null) {
                            taskDispatchCallback2.updateMenuIcon();
                        }
                    }
                    z = true;
                }
                return z;
            case 6:
                UserCreateGroupFragment userCreateGroupFragment = (UserCreateGroupFragment) this.fragment;
                IntrinsicsJvm.requireParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == R.id.lineMenuItem) {
                    if (userCreateGroupFragment.getAdapter().isAllSelected()) {
                        GroupAdapter adapter = userCreateGroupFragment.getAdapter();
                        adapter.getClass();
                        // Deselecting here does not empty the list: it resets to the single
                        // default group with id 100 named users, so that group stays selected.
                        adapter.selectedItems = ListFactory.arrayListOf(new Group[]{new Group(100, "users", "default user group")});
                        adapter.refresh();
                        TaskDispatchCallback taskDispatchCallback3 = adapter.callback;
                        if (taskDispatchCallback3 != null) {
                            taskDispatchCallback3.updateMenuIcon();
                        }
                    } else {
                        GroupAdapter adapter2 = userCreateGroupFragment.getAdapter();
                        adapter2.getClass();
                        // Selecting all copies every current item into a new list, so later
                        // changes to the selection do not alter the adapter's item collection.
                        adapter2.selectedItems = new ArrayList<>(adapter2.itemsWrapper.collection);
                        adapter2.refresh();
                        TaskDispatchCallback taskDispatchCallback4 = adapter2.callback;
                        if (taskDispatchCallback4 != null) {
                            taskDispatchCallback4.updateMenuIcon();
                        }
                    }
                    z = true;
                }
                return z;
            case 7:
                AccessControlFragment accessControlFragment = (AccessControlFragment) this.fragment;
                // Type 7 mirrors type 2 for users: create a user, enter selection mode, and
                // confirm deletion of the selected users.
                if (menuItem.getItemId() == 2131297393) {
                    if (accessControlFragment.getActivity() != null) {
                        AppUtils.hideKeyboard(accessControlFragment.getActivity());
                        NasInfoEntity nasInfoEntity = LoginSession.currentNasInfo;
                        NasData nasData;
                        Intent intent;
                        // When nasData.count is above 1, the imported UserCreateActivity is used;
                        // otherwise the shared userData is cleared and the fully qualified
                        // UserCreateActivity from the v1 package opens.
                        if (nasInfoEntity != null && (nasData = nasInfoEntity.getNasData()) != null && nasData.count > 1) {
                            intent = new Intent(accessControlFragment.getActivity(), UserCreateActivity.class);
                        } else {
                            CameraZoomHolder.getInstance().userData = null;
                            intent = new Intent(accessControlFragment.getActivity(), com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity.class);
                        }
                        accessControlFragment.startActivity(intent);
                    }
                } else if (menuItem.getItemId() == 2131297403) {
                    AccessControlFragment.enterSelectionMode(accessControlFragment);
                } else if (menuItem.getItemId() == R.id.doneMenuItem && accessControlFragment.getActivity() != null) {
                    ArrayList arrayList3 = accessControlFragment.adapter.selectedItems;
                    // The list is non-empty here, so the joined text always ends with a ", " to
                    // cut: names a and b build "a, b, " and become "a, b".
                    if (arrayList3 != null && !arrayList3.isEmpty() && accessControlFragment.getActivity() != null && !arrayList3.isEmpty()) {
                        StringBuilder sb3 = new StringBuilder();
                        for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                            sb3.append(((UserData) arrayList3.get(i2)).getName());
                            sb3.append(", ");
                        }
                        String substring = sb3.substring(0, sb3.length() - 2);
                        // The trimmed names fill the user_is_selected message and are passed with
                        // the fragment to DialogClickListener4.
                        DialogBuilder.showConfirmDialogWithCancel(accessControlFragment.getActivity(), accessControlFragment.getString(R.string.delete_selection_dialog_title), accessControlFragment.getFormattedString(R.string.user_is_selected, new Object[]{substring}), accessControlFragment.getString(2131886267), new DialogClickListener4(28, accessControlFragment, substring));
                    }
                }
                return false;
            default:
                IntrinsicsJvm.requireParameter(menuItem, "menuItem");
                // Only item 2131297394 is handled; requireContext throws IllegalStateException if
                // the fragment is not attached to a context.
                if (menuItem.getItemId() == 2131297394) {
                    VolumeFragment volumeFragment = (VolumeFragment) this.fragment;
                    volumeFragment.getClass();
                    volumeFragment.startActivity(new Intent(volumeFragment.requireContext(), StorageManagerCreateActivity.class));
                    z = true;
                }
                return z;
        }
    }
}
