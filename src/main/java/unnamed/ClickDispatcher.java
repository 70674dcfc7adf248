/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a case number and a target object, and onClick switches on that number, casts the target
 * to the owner type that case expects and runs that owner's click logic. In most list-row cases
 * the clicked view's tag holds a view holder, a position is taken from it, negative positions are
 * dropped, and the item at that position is handed with its position to a listener field of the
 * adapter. Any kind outside 0 to 16 runs the default branch, so a kind that does not match its
 * target's type fails with ClassCastException on the first click.
 */
package unnamed;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.aimaster.adm.appcentral.bean.CategoryData;
import com.velveza.aimaster.adm.log.bean.ConnectLogItem;
import com.velveza.aimaster.adm.log.bean.FileLogItem;
import com.velveza.aimaster.adm.log.bean.SystemLogItem;
import com.velveza.aimaster.search.BaseSearchActivity;
import com.velveza.aimaster.search.database.RecordDatabase;
import com.velveza.aimaster.search.database.RecordEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Chooses the branch of onClick and, with it, the type that target is cast to; values 0 to 16
     * each have a branch and every other value takes the default branch.
     */
    public final int kind;
    /**
     * Owner the click acts on, kept as Object and cast per kind; for example, kind 8 expects a
     * GroupListFragment and kind 16 a Toolbar.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            // Ends the action mode given as target; the clicked view is not used.
            case 0: {
                ((ActionModeBase) target).finish();
                break;
            }
            case 1: {
                DialogButtons self = (DialogButtons) target;
                Message message = null;
                // Matches the clicked view against the three dialog buttons. For the matching
                // button, its stored message is copied with Message.obtain and the copy is sent,
                // because a sent Message is recycled after delivery and the stored template must
                // survive later clicks. A button without a stored message sends nothing here.
                if (view == self.positiveButton && self.positiveMessage != null) {
                    message = Message.obtain(self.positiveMessage);
                } else if (view == self.negativeButton && self.negativeMessage != null) {
                    message = Message.obtain(self.negativeMessage);
                } else if (view == self.neutralButton) {
                    Message neutral = self.neutralMessage;
                    if (neutral != null) {
                        message = Message.obtain(neutral);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs on every click, whether or not a button matched, and posts message code 1
                // with self.result to the handler held by the target after any button message has
                // been sent.
                self.handler.obtainMessage(1, self.result).sendToTarget();
                break;
            }
            case 2: {
                BottomSheetDialog self = (BottomSheetDialog) target;
                // Only a cancelable dialog that is currently showing reacts; otherwise the click
                // is ignored.
                if (self.cancelable && self.isShowing()) {
                    // Reads the theme's windowCloseOnTouchOutside once and caches it, so later
                    // clicks skip the attribute lookup; a theme that does not set it counts as
                    // true.
                    if (!self.closeOnTouchOutsideLoaded) {
                        TypedArray a = self.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        self.closeOnTouchOutside = a.getBoolean(0, true);
                        // The TypedArray must be recycled once the value is read, before the flag
                        // marks the cache as loaded.
                        a.recycle();
                        self.closeOnTouchOutsideLoaded = true;
                    }
                    if (self.closeOnTouchOutside) {
                        self.cancel();
                    }
                }
                break;
            }
            case 3: {
                MultiTypeAdapter self = (MultiTypeAdapter) target;
                // The row's view holder is kept as a tag on the clicked view; a view without it
                // ignores the click.
                CategoryViewHolder holder = (CategoryViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    // Only negative positions are filtered here, so the value must otherwise be a
                    // valid index into items.
                    int position = holder.b();
                    if (position >= 0) {
                        CategoryData item = (CategoryData) ((ArrayList<Object>) self.items).get(position);
                        if (item != null) {
                            // For this kind the adapter keeps its CategoryListener in cachedValue;
                            // when none is set the click does nothing.
                            CategoryListener listener = (CategoryListener) self.cachedValue;
                            if (listener != null) {
                                listener.onItemClick(position, item);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // Kinds 4, 5 and 15 differ only in the log item type the row's entry is cast to:
                // ConnectLogItem here, FileLogItem for 5 and SystemLogItem for 15.
                androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0) {
                        LogListAdapter self = (LogListAdapter) target;
                        // self.listener is called without a null check, so the adapter must have a
                        // listener before its rows can be clicked.
                        self.listener.onItemClick(position, (ConnectLogItem) self.items.get(position));
                    }
                }
                break;
            }
            case 5: {
                androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0) {
                        LogListAdapter self = (LogListAdapter) target;
                        self.listener.onItemClick(position, (FileLogItem) self.items.get(position));
                    }
                }
                break;
            }
            case 6: {
                MultiTypeAdapter self = (MultiTypeAdapter) target;
                // Here the callback is checked before the tag is read, and the position is also
                // checked against the size of items, so a position past the end is dropped instead
                // of read.
                if ((DispatchCallback) self.cachedValue != null) {
                    StringViewHolder holder = (StringViewHolder) view.getTag(2131297067);
                    if (holder != null) {
                        int position = holder.b();
                        if (position >= 0 && position < ((ArrayList<Object>) self.items).size()) {
                            String item = (String) ((ArrayList<Object>) self.items).get(position);
                            if (item != null) {
                                ((DispatchCallback) self.cachedValue).onItemClick(position, item);
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                GroupAdapter self = (GroupAdapter) target;
                GroupViewHolder holder = (GroupViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    CompoundButton box = holder.checkBox;
                    int position = holder.b();
                    if (position >= 0) {
                        GroupData item = (GroupData) self.groups.get(position);
                        // With multiSelect on, a click toggles the group's membership in
                        // selectedGroups, sets the row checkbox to match, then reports the click;
                        // membership relies on GroupData equality. Example: the first click on an
                        // unselected row adds it and checks the box, and a second click removes it
                        // and unchecks it.
                        if (self.multiSelect) {
                            if (self.selectedGroups.contains(item)) {
                                self.selectedGroups.remove(item);
                                box.setChecked(false);
                            } else {
                                self.selectedGroups.add(item);
                                box.setChecked(true);
                            }
                            ActionListener selectionListener = self.selectionListener;
                            if (selectionListener != null) {
                                selectionListener.onItemClick(position, item);
                            }
                        } else {
                            // With multiSelect off, the click opens GroupEditActivity for the
                            // group, but only when the wrapper, item and host activity exist and
                            // the gid is non-empty. The keyboard is hidden and the shared
                            // CameraZoomHolder state is cleared before the launch.
                            TaggedWrapper targetRef = self.tagged;
                            if (targetRef != null && item != null && position >= 0) {
                                GroupListFragment fragment = (GroupListFragment) targetRef.value;
                                if (fragment.getHostActivity() != null) {
                                    String gid = item.getGid();
                                    if (gid != null && gid.length() != 0) {
                                        AppUtils.hideKeyboard(fragment.getHostActivity());
                                        CameraZoomHolder.getInstance().state = null;
                                        Intent intent = new Intent(fragment.getHostActivity(), GroupEditActivity.class);
                                        intent.putExtra("groupId", gid);
                                        fragment.launch(intent);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                GroupListFragment self = (GroupListFragment) target;
                // Resets the group search: empties the field's text, creates the view model if it
                // is still null, then sets an empty query. ensureViewModel must leave viewModel
                // set, since setQuery is called on it unchecked.
                if (self.searchField.getText() != null) {
                    self.searchField.getText().clear();
                }
                if (self.viewModel == null) {
                    self.ensureViewModel();
                }
                self.viewModel.setQuery("");
                break;
            }
            case 9: {
                // The clicked view is the bar item itself, so the menu item comes from it rather
                // than from a tag.
                NavigationBarItemView itemView = (NavigationBarItemView) view;
                MenuItemImpl itemData = itemView.getItemData();
                NavigationBarMenuView self = (NavigationBarMenuView) target;
                NavigationPresenter presenter = self.M0;
                com.google.android.material.navigation.b listener = self.L0;
                boolean performed = presenter.menu.performItemAction(itemData, listener, 0);
                // The bar marks the item as checked when it is checkable and either no action
                // handled the click or the action left it checked. Example: an action that handled
                // the click and unchecked the item leaves the current selection unchanged.
                if (itemData != null && itemData.isCheckable() && (!performed || itemData.isChecked())) {
                    self.setCheckedItem(itemData);
                }
                break;
            }
            case 10: {
                PrivilegeAdapter self = (PrivilegeAdapter) target;
                DiskItemViewHolder holder = (DiskItemViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    CompoundButton box = holder.checkBox;
                    int position = holder.b();
                    if (position >= 0) {
                        PrivilegeAppData item = (PrivilegeAppData) self.items.get(position);
                        if (item != null) {
                            // A non-editable privilege only goes to editListener and never
                            // toggles. An editable one toggles its membership in self.extra when
                            // multiSelect is on, with the checkbox set to match, and is then
                            // reported to self.listener in both selection modes.
                            if (!item.isEditable()) {
                                EditListener editListener = (EditListener) self.editListener;
                                if (editListener != null) {
                                    editListener.onItemClick(position, item);
                                }
                            } else {
                                if (self.multiSelect) {
                                    // extra starts out null and is created on the first toggle.
                                    if (self.extra == null) {
                                        self.extra = new ArrayList<>();
                                    }
                                    if (((ArrayList<Object>) self.extra).contains(item)) {
                                        ((ArrayList<Object>) self.extra).remove(item);
                                        box.setChecked(false);
                                    } else {
                                        ((ArrayList<Object>) self.extra).add(item);
                                        box.setChecked(true);
                                    }
                                }
                                ActionListener singleListener = self.listener;
                                if (singleListener != null) {
                                    singleListener.onItemClick(position, item);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 11: {
                PrivilegeSelectionAdapter self = (PrivilegeSelectionAdapter) target;
                PrivilegeAppViewHolder holder = (PrivilegeAppViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.c();
                    if (position >= 0) {
                        PrivilegeAppData item = (PrivilegeAppData) self.items.get(position);
                        if (item != null) {
                            // Non-editable items go to the callback in selectionListener. Editable
                            // ones change only while checkboxVisible is true: the item's own
                            // selected flag is flipped, the checkbox mirrors it and the callback
                            // in quotaSettings is told. With the checkbox hidden, the click does
                            // nothing.
                            if (!item.isEditable()) {
                                PrivilegeEditCallback listener = (PrivilegeEditCallback) self.selectionListener;
                                if (listener != null) {
                                    listener.onItemClick(position, item);
                                }
                            } else if (self.checkboxVisible) {
                                boolean checked = !item.isSelected();
                                item.setSelected(checked);
                                holder.checkBox.setChecked(checked);
                                PrivilegeEditCallback listener = (PrivilegeEditCallback) self.quotaSettings;
                                if (listener != null) {
                                    listener.onItemClick(position, item);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 12: {
                PrivilegeAdapter self = (PrivilegeAdapter) target;
                PrivilegeUserViewHolder holder = (PrivilegeUserViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.c();
                    if (position >= 0) {
                        PrivilegeUserData item = (PrivilegeUserData) self.items.get(position);
                        // Selection lives on each PrivilegeUserData through setSelected rather
                        // than in a list; the multi-select callback sits in extra and the
                        // single-select one in listener.
                        if (self.multiSelect) {
                            boolean checked = !item.isSelected();
                            item.setSelected(checked);
                            holder.checkBox.setChecked(checked);
                            MultiCallback listener = (MultiCallback) self.extra;
                            if (listener != null) {
                                listener.onItemClick(position, item);
                            }
                        } else {
                            TaskDispatchCallback singleListener = (TaskDispatchCallback) self.listener;
                            if (singleListener != null) {
                                singleListener.onItemClick(position, item);
                            }
                        }
                    }
                }
                break;
            }
            case 13: {
                MultiTypeAdapter self = (MultiTypeAdapter) target;
                RecordViewHolder holder = (RecordViewHolder) view.getTag(2131297067);
                if (holder == null) {
                    break;
                }
                int position = holder.b();
                // Each check ends the click early: no holder, a position outside items, a null
                // record, or no callback in cachedValue.
                if (position < 0 || position >= self.items.size()) {
                    break;
                }
                RecordEntity record = (RecordEntity) self.items.get(position);
                if (record == null) {
                    break;
                }
                MultiRoleHandler callback = (MultiRoleHandler) self.cachedValue;
                if (callback == null) {
                    break;
                }
                // The view with this id runs a RecordWriteAction for the record, and the activity
                // reloads its records only when the returned count is above zero.
                if (view.getId() == 2131297215) {
                    BaseSearchActivity activity = (BaseSearchActivity) callback.payload;
                    RecordDao dao = RecordDatabase.getInstance(activity.getApplicationContext()).recordDao();
                    int result = ((Number) androidx.room.util.a.c(dao.db, false, true, new RecordWriteAction(dao, record, 1))).intValue();
                    if (result > 0) {
                        int mode = BaseSearchActivity.DEFAULT_MODE;
                        activity.loadRecords();
                    }
                } else {
                    // Any other view writes a DatabaseUpdate carrying the current time in
                    // milliseconds and the record's content and type. It then copies the content
                    // into the search field, calls dismissSearch and submits the content as the
                    // query.
                    BaseSearchActivity activity = (BaseSearchActivity) callback.payload;
                    RecordDatabase db = RecordDatabase.getInstance(activity.getApplicationContext());
                    String content = record.getContent();
                    String type = record.getType();
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    ((Number) androidx.room.util.a.c(db.recordDao().db, false, true, new DatabaseUpdate(timestamp, content, 7, type))).intValue();
                    activity.query = record.getContent();
                    activity.searchEditText.setText(activity.query);
                    activity.dismissSearch();
                    activity.onQuerySubmit(activity.query);
                }
                break;
            }
            case 14: {
                ShareFolderAdapter self = (ShareFolderAdapter) target;
                SortOptionViewHolder holder = (SortOptionViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0) {
                        ShareFolderData item = (ShareFolderData) self.folders.get(position);
                        // Choosing the right that is already set clears it.
                        int right;
                        // groupMode picks whether the group right or the rightType field is read
                        // and written. The radios map to 3, 2 and 1, and any other view id writes
                        // 0. Example: in group mode with groupRight 2, tapping radioReadOnly
                        // writes 0 and tapping radioReadWrite writes 3.
                        if (view.getId() == R.id.radioReadWrite) {
                            right = self.groupMode
                                    ? (item.getGroupRight() == 3 ? 0 : 3)
                                    : (item.getRightType() == 3 ? 0 : 3);
                        } else if (view.getId() == R.id.radioReadOnly) {
                            right = self.groupMode
                                    ? (item.getGroupRight() == 2 ? 0 : 2)
                                    : (item.getRightType() == 2 ? 0 : 2);
                        } else if (view.getId() == R.id.radioDeny) {
                            right = self.groupMode
                                    ? (item.getGroupRight() == 1 ? 0 : 1)
                                    : (item.getRightType() == 1 ? 0 : 1);
                        } else {
                            right = 0;
                        }
                        if (position >= 0 && position < self.folders.size()) {
                            ShareFolderData updated = (ShareFolderData) self.folders.get(position);
                            if (self.groupMode) {
                                updated.setGroupRight(right);
                            } else {
                                updated.setRightType(right);
                            }
                            // changedFolders holds each changed folder once, matched by equals; a
                            // folder already present is replaced in place, so its position in the
                            // list is kept.
                            if (!self.changedFolders.contains(updated)) {
                                self.changedFolders.add(updated);
                            } else {
                                int idx = self.changedFolders.indexOf(updated);
                                self.changedFolders.set(idx, updated);
                            }
                            self.e(position);
                        }
                        ActionListener listener = self.listener;
                        if (listener != null) {
                            listener.onItemClick(position, item);
                        }
                    }
                }
                break;
            }
            case 15: {
                androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) view.getTag(2131297067);
                if (holder != null) {
                    int position = holder.b();
                    if (position >= 0) {
                        LogListAdapter self = (LogListAdapter) target;
                        self.listener.onItemClick(position, (SystemLogItem) self.items.get(position));
                    }
                }
                break;
            }
            case 16: {
                // Collapses the action view of the menu item the toolbar's presenter holds; with
                // no presenter or no item, the click does nothing.
                Toolbar self = (Toolbar) target;
                androidx.appcompat.widget.g presenter = self.M0;
                MenuItemImpl menuItem = presenter != null ? presenter.d : null;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
                break;
            }
            default: {
                UserSelectionAdapter self = (UserSelectionAdapter) target;
                UserViewHolder holder = (UserViewHolder) view.getTag(2131297067);
                if (holder != null) {
                    CompoundButton box = holder.checkBox;
                    int position = holder.c();
                    if (position >= 0) {
                        UserData item = (UserData) self.users.get(position);
                        // Same toggle as for groups, on selectedUsers: a click adds or removes the
                        // user, sets the checkbox to match and reports to selectionListener.
                        if (self.multiSelect) {
                            if (self.selectedUsers.contains(item)) {
                                self.selectedUsers.remove(item);
                                box.setChecked(false);
                            } else {
                                self.selectedUsers.add(item);
                                box.setChecked(true);
                            }
                            ActionListener selectionListener = self.selectionListener;
                            if (selectionListener != null) {
                                selectionListener.onItemClick(position, item);
                            }
                        } else {
                            DelegatingAdapter delegate = self.delegate;
                            if (delegate != null && item != null && position >= 0) {
                                AccessControlFragment fragment = (AccessControlFragment) delegate.delegate;
                                if (fragment.getHostActivity() != null) {
                                    String name = item.getName();
                                    if (name != null && !name.isEmpty()) {
                                        AppUtils.hideKeyboard(fragment.getHostActivity());
                                        Intent intent;
                                        NasInfoEntity nasInfo = LoginSession.currentNasInfo;
                                        NasData nasData;
                                        // Picks the user edit screen by the current login's
                                        // NasData level. With no session info, no NasData, or a
                                        // level of 1 or lower, the v1 screen opens after
                                        // CameraZoomHolder.source is cleared; otherwise the v2
                                        // UserEditActivity opens. Example: level 2 gives v2, and
                                        // level 1 gives v1.
                                        if (nasInfo == null || (nasData = nasInfo.getNasData()) == null || nasData.level <= 1) {
                                            CameraZoomHolder.getInstance().source = null;
                                            intent = new Intent(fragment.getHostActivity(), com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity.class);
                                        } else {
                                            intent = new Intent(fragment.getHostActivity(), UserEditActivity.class);
                                        }
                                        intent.putExtra("userName", name);
                                        fragment.launch(intent);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
