/*
 * Delivers one asynchronous result to the screen that asked for it, with caseId choosing that
 * screen's code path. onResult casts both the incoming object and the stored target to the types
 * the chosen case expects, so the two must match or a ClassCastException follows. Most cases share
 * one shape. A fragment with no r() value drops the result. A success, or a finished result still
 * carrying data, is copied into the adapter. A failure shows a login error, and any other state is
 * ignored.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditUserActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditGroupActivity;

import java.util.ArrayList;

public final class ResultDispatcher implements Callback3 {
    /**
     * Selects the switch branch: 0 to 11 have their own cases, and any other value falls to the
     * default, which handles UserEditGroupActivity.
     */
    public final int caseId;
    /**
     * Screen that receives the result; its runtime class must be the one the chosen case casts to.
     */
    public final Object target;

    public ResultDispatcher(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Every case except 1 treats the payload as a ResultFactory.
     */
    @Override
    public final void onResult(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // This fragment case is guarded on r(): when r() is null the result is dropped
                // silently, so a late result does nothing.
                ResultFactory result = (ResultFactory) obj;
                AccessRightListFragment accessRightListFragment = (AccessRightListFragment) obj2;
                if (accessRightListFragment.r() != null) {
                    // A result is usable when it succeeded, or when it is done and still holds
                    // data; most later cases repeat this two-way test.
                    if (result.isSuccess() || (result.isDone() && result.hasResult())) {
                        accessRightListFragment.adapter.setItems((ArrayList) result.data);
                        accessRightListFragment.updateMenuIcon();
                        return;
                    }
                    // A failure reports its code and message through LoginErrors, using r() as the
                    // context; any state that is neither usable nor failed changes nothing.
                    if (result.isFailure()) {
                        LoginErrors.showLoginError(accessRightListFragment.r(), result.errorCode, result.errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Case 1 receives a ConfigSource rather than a ResultFactory; a null source or a
                // false d1 skips all work.
                ConfigSource configSource = (ConfigSource) obj;
                l31 dialogFragment = (l31) obj2;
                if (configSource != null && dialogFragment.d1) {
                    View view = dialogFragment.d0();
                    // The view from d0() must not already have a parent, since it is about to
                    // become a window's content view; a parented view raises IllegalStateException
                    // instead.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    } else {
                        // With a null h1 no content view is set and no error is raised.
                        if (dialogFragment.h1 != null) {
                            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.h1);
                            }
                            dialogFragment.h1.setContentView(view);
                        }
                    }
                    return;
                }
                return;
            case 2:
                ResultFactory result2 = (ResultFactory) obj;
                GroupCreateFragment groupCreateFragment = (GroupCreateFragment) obj2;
                // Both r() and G() are needed before the views are touched, unlike the list cases,
                // which check only r().
                if (groupCreateFragment.r() == null || !groupCreateFragment.G()) {
                    return;
                }
                // Only a strict success fills the field; a done-with-result state is not accepted
                // here, unlike in the list cases.
                if (!result2.isSuccess()) {
                    if (result2.isFailure()) {
                        LoginErrors.showLoginError(groupCreateFragment.r(), result2.errorCode, result2.errorMessage);
                        return;
                    }
                    return;
                }
                String str = (String) result2.data;
                // A null or empty string leaves the field as it was, so a success carrying ""
                // changes nothing.
                if (str == null || str.length() <= 0) {
                    return;
                }
                TextView textView = groupCreateFragment.gidInput;
                if (textView != null) {
                    textView.setText(str);
                    // After the value is written, the layout's end icon is hidden; if gidInput is
                    // null, neither step runs.
                    groupCreateFragment.gidLayout.setEndIconVisible(false);
                    return;
                }
                return;
            case 3:
                ResultFactory result3 = (ResultFactory) obj;
                GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj2;
                if (groupMembersFragment.r() != null) {
                    if (result3.isSuccess() || (result3.isDone() && result3.hasResult())) {
                        // The list is assigned straight to the adapter's items and d() is then
                        // called, instead of going through setItems as cases 0, 4, 10 and 11 do.
                        MemberAdapter memberAdapter = groupMembersFragment.adapter;
                        memberAdapter.items = (ArrayList) result3.data;
                        memberAdapter.d();
                        groupMembersFragment.updateMenuIcon();
                        return;
                    }
                    if (result3.isFailure()) {
                        LoginErrors.showLoginError(groupMembersFragment.r(), result3.errorCode, result3.errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ResultFactory result4 = (ResultFactory) obj;
                // The activity cases (4, 5, 11 and default) have no r() guard, and the activity
                // itself is the context for the error.
                GroupEditAccessRightActivity groupEditAccessRightActivity = (GroupEditAccessRightActivity) obj2;
                if (result4.isSuccess() || (result4.isDone() && result4.hasResult())) {
                    groupEditAccessRightActivity.accessRightAdapter.setItems((ArrayList) result4.data);
                    groupEditAccessRightActivity.updateMenuIcon();
                    return;
                } else if (result4.isFailure()) {
                    LoginErrors.showLoginError(groupEditAccessRightActivity, result4.errorCode, result4.errorMessage);
                    return;
                } else {
                    return;
                }
            case 5:
                ResultFactory result5 = (ResultFactory) obj;
                GroupEditUserActivity groupEditUserActivity = (GroupEditUserActivity) obj2;
                if (result5.isSuccess() || (result5.isDone() && result5.hasResult())) {
                    // A null or empty list does not replace the adapter items; the save menu entry
                    // is hidden instead, so the previous members stay in the adapter.
                    ArrayList arrayList2 = (ArrayList) result5.data;
                    if (arrayList2 != null && arrayList2.size() != 0) {
                        MemberAdapter memberAdapter2 = groupEditUserActivity.memberAdapter;
                        memberAdapter2.items = arrayList2;
                        memberAdapter2.d();
                        groupEditUserActivity.updateMenuIcon();
                    } else {
                        MenuItem findItem = groupEditUserActivity.optionsMenu.findItem(R.id.menu_save);
                        if (findItem != null) {
                            findItem.setVisible(false);
                        }
                    }
                    // This runs after both branches, so after a non-empty list updateMenuIcon is
                    // called a second time.
                    groupEditUserActivity.updateMenuIcon();
                    return;
                } else if (result5.isFailure()) {
                    LoginErrors.showLoginError(groupEditUserActivity, result5.errorCode, result5.errorMessage);
                    return;
                } else {
                    return;
                }
            case 6:
                ResultFactory result6 = (ResultFactory) obj;
                GroupListFragment groupListFragment = (GroupListFragment) obj2;
                if (groupListFragment.r() == null) {
                    return;
                }
                // Success and done-with-result both install the list, but this case never
                // refreshes a menu icon.
                if (result6.isSuccess()) {
                    GroupAdapter groupAdapter = groupListFragment.adapter;
                    groupAdapter.items = (ArrayList) result6.data;
                    groupAdapter.d();
                    return;
                } else if (result6.isDone() && result6.hasResult()) {
                    GroupAdapter groupAdapter2 = groupListFragment.adapter;
                    groupAdapter2.items = (ArrayList) result6.data;
                    groupAdapter2.d();
                    return;
                } else {
                    if (result6.isFailure()) {
                        int i3 = result6.errorCode;
                        String str2 = result6.errorMessage;
                        // r() is checked again before the error is shown, although the top guard
                        // has already returned when it was null.
                        if (groupListFragment.r() != null) {
                            LoginErrors.showLoginError(groupListFragment.r(), i3, str2);
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 7:
                ResultFactory result7 = (ResultFactory) obj;
                UserPageFragment userPageFragment = (UserPageFragment) obj2;
                if (userPageFragment.r() != null) {
                    if (result7.isSuccess() || (result7.isDone() && result7.hasResult())) {
                        ArrayList arrayList3 = (ArrayList) result7.data;
                        // Same list handling as case 3, applied to this fragment's
                        // ListItemAdapter.
                        ListItemAdapter listItemAdapter = userPageFragment.adapter;
                        listItemAdapter.items = arrayList3;
                        listItemAdapter.d();
                        userPageFragment.updateMenuIcon();
                        return;
                    }
                    if (result7.isFailure()) {
                        LoginErrors.showLoginError(userPageFragment.r(), result7.errorCode, result7.errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                ResultFactory result8 = (ResultFactory) obj;
                GroupSelectionFragment groupSelectionFragment = (GroupSelectionFragment) obj2;
                if (groupSelectionFragment.r() != null) {
                    if (result8.isSuccess() || (result8.isDone() && result8.hasResult())) {
                        // Same shape as case 3, applied to a group list with its menu icon
                        // refreshed.
                        GroupAdapter groupAdapter3 = groupSelectionFragment.adapter;
                        groupAdapter3.items = (ArrayList) result8.data;
                        groupAdapter3.d();
                        groupSelectionFragment.updateMenuIcon();
                        return;
                    }
                    if (result8.isFailure()) {
                        LoginErrors.showLoginError(groupSelectionFragment.r(), result8.errorCode, result8.errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ResultFactory result9 = (ResultFactory) obj;
                UserEditFragment userEditFragment = (UserEditFragment) obj2;
                // Mirrors case 2 for the user ID field: a strict success only, a non-empty string,
                // and uidEdit must exist.
                if (userEditFragment.r() == null || !userEditFragment.G()) {
                    return;
                }
                if (!result9.isSuccess()) {
                    if (result9.isFailure()) {
                        LoginErrors.showLoginError(userEditFragment.r(), result9.errorCode, result9.errorMessage);
                        return;
                    }
                    return;
                }
                String str3 = (String) result9.data;
                if (str3 == null || str3.length() <= 0) {
                    return;
                }
                TextView textView2 = userEditFragment.uidEdit;
                if (textView2 != null) {
                    textView2.setText(str3);
                    userEditFragment.uidLayout.setEndIconVisible(false);
                    return;
                }
                return;
            case 10:
                ResultFactory result10 = (ResultFactory) obj;
                ListResultFragment listResultFragment = (ListResultFragment) obj2;
                if (listResultFragment.r() != null) {
                    if (result10.isSuccess() || (result10.isDone() && result10.hasResult())) {
                        // Installs the list but, unlike the other list cases, calls no menu update
                        // afterwards.
                        listResultFragment.adapter.setItems((ArrayList) result10.data);
                        return;
                    }
                    if (result10.isFailure()) {
                        LoginErrors.showLoginError(listResultFragment.r(), result10.errorCode, result10.errorMessage);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ResultFactory result11 = (ResultFactory) obj;
                UserEditAccessRightActivity userEditAccessRightActivity = (UserEditAccessRightActivity) obj2;
                if (result11.isSuccess() || (result11.isDone() && result11.hasResult())) {
                    // Refreshes through updateSaveMenuIcon rather than updateMenuIcon.
                    userEditAccessRightActivity.accessRightAdapter.setItems((ArrayList) result11.data);
                    userEditAccessRightActivity.updateSaveMenuIcon();
                    return;
                } else if (result11.isFailure()) {
                    LoginErrors.showLoginError(userEditAccessRightActivity, result11.errorCode, result11.errorMessage);
                    return;
                } else {
                    return;
                }
            // Reached for any caseId not listed above, including negative values.
            default:
                ResultFactory result12 = (ResultFactory) obj;
                UserEditGroupActivity userEditGroupActivity = (UserEditGroupActivity) obj2;
                if (result12.isSuccess() || (result12.isDone() && result12.hasResult())) {
                    ArrayList arrayList4 = (ArrayList) result12.data;
                    // As in case 5, a null or empty list hides the save item and keeps the old
                    // adapter items, and updateSaveMenuIcon then runs on both branches.
                    if (arrayList4 != null && arrayList4.size() != 0) {
                        GroupAdapter groupAdapter4 = userEditGroupActivity.groupAdapter;
                        groupAdapter4.items = arrayList4;
                        groupAdapter4.d();
                        userEditGroupActivity.updateSaveMenuIcon();
                    } else {
                        MenuItem findItem2 = userEditGroupActivity.optionsMenu.findItem(R.id.menu_save);
                        if (findItem2 != null) {
                            findItem2.setVisible(false);
                        }
                    }
                    userEditGroupActivity.updateSaveMenuIcon();
                    return;
                } else if (result12.isFailure()) {
                    LoginErrors.showLoginError(userEditGroupActivity, result12.errorCode, result12.errorMessage);
                    return;
                } else {
                    return;
                }
        }
    }
}
