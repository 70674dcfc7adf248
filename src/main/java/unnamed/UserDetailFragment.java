package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * This is the summary page of user creation. It shows the entered UserData read-only and submits
 * it to the NAS.
 */
public class UserDetailFragment extends BaseFragment3 {
    public LoadingDialog progressDialog;
    public TextView nameView;
    public TextView descriptionView;
    public TextView uidView;
    public TextView emailView;
    public TextView groupsView;
    public TextView shareFoldersView;
    public TextView quotasView;
    public TextView appsView;
    public Group groupsGroup;
    public Group shareFoldersGroup;
    public Group quotasGroup;
    public Group appsGroup;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.ensureViews();
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        this.nameView = (TextView)view.findViewById(R.id.detail_name);
        this.descriptionView = (TextView)view.findViewById(R.id.detail_description);
        this.uidView = (TextView)view.findViewById(R.id.detail_uid);
        this.emailView = (TextView)view.findViewById(R.id.detail_email);
        this.groupsView = (TextView)view.findViewById(R.id.detail_group_set);
        this.shareFoldersView = (TextView)view.findViewById(R.id.detail_share_folder_set);
        this.quotasView = (TextView)view.findViewById(R.id.detail_quota_set);
        this.appsView = (TextView)view.findViewById(R.id.detail_app_privilege);
        this.groupsGroup = (Group)view.findViewById(R.id.group_group_set);
        this.shareFoldersGroup = (Group)view.findViewById(R.id.group_share_folder_set);
        this.quotasGroup = (Group)view.findViewById(R.id.group_quota_set);
        this.appsGroup = (Group)view.findViewById(R.id.group_app_privilege);
        UserCreateActivity activity = this.getCreateActivity();
        String buttonText = this.getString(R.string.save_changes);
        // The next button's label is replaced only when the string resource is non-empty.
        if (buttonText != null && buttonText.length() != 0) {
            activity.nextButton.setText(buttonText);
        }
        UserData data = this.getUserData();
        // Without user data, every field keeps the value the layout gives it.
        if (data == null) {
            return view;
        } else {
            String appsText;
            // Leaving this block with break shows the app row with appsText. Falling through to
            // the end hides the row.
            showApps: {
                String name = data.getName();
                // A null field is shown as "--".
                if (name == null) {
                    name = "--";
                }

                String description = data.getDescription();
                if (description == null) {
                    description = "--";
                }

                String uid = data.getUid();
                if (uid == null) {
                    uid = "--";
                }

                String email = data.getEmail();
                if (email == null) {
                    email = "--";
                }

                this.nameView.setText(name);
                this.descriptionView.setText(description);
                this.uidView.setText(uid);
                this.emailView.setText(email);
                ArrayList<GroupData> groupList = data.getSelectedGroupList();
                // The group, share folder, quota and app rows appear only for custom-defined
                // permissions. 0 is View.VISIBLE and 8 is View.GONE.
                if (data.isCustomDefine()) {
                    String groupsText = PermissionFormatter.joinGroupNames(groupList);
                    this.groupsView.setText(groupsText);
                    this.groupsGroup.setVisibility(0);
                } else {
                    this.groupsGroup.setVisibility(8);
                }

                ArrayList<ShareFolderData> shareFolderList = data.getShareFolderAccessRightList();
                if (data.isCustomDefine()) {
                    String shareFoldersText = PermissionFormatter.formatShareFolderRights(shareFolderList, false);
                    this.shareFoldersView.setText(shareFoldersText);
                    this.shareFoldersGroup.setVisibility(0);
                } else {
                    this.shareFoldersGroup.setVisibility(8);
                }

                ArrayList<QuotaSetting> quotaList = data.getQuotaSettingList();
                if (data.isCustomDefine()) {
                    String quotasText = PermissionFormatter.formatQuotaSummary(this.getActivity(), quotaList);
                    this.quotasView.setText(quotasText);
                    this.quotasGroup.setVisibility(0);
                } else {
                    this.quotasGroup.setVisibility(8);
                }

                ArrayList<PrivilegeAppData> appList = data.getAppPrivilegeList();
                if (data.isCustomDefine()) {
                    // A null or empty app list shows "--" in a visible row. It does not hide the
                    // row.
                    if (appList != null && appList.size() != 0) {
                        StringBuilder builder = new StringBuilder();

                        for(int i = 0; i < appList.size(); ++i) {
                            PrivilegeAppData app = appList.get(i);
                            if (app != null) {
                                String appName = app.getName();
                                // Null entries and apps with empty names are skipped. If every
                                // entry is skipped, the builder stays empty and the row shows
                                // "--".
                                if (appName != null && appName.length() > 0) {
                                    builder.append(appName);
                                    builder.append(", ");
                                }
                            }
                        }

                        if (builder.length() != 0) {
                            // Drop the trailing ", " separator.
                            appsText = new StringBuilder(builder.substring(0, builder.length() - 2)).toString();
                            break showApps;
                        }
                    }

                    appsText = "--";
                    break showApps;
                }

                this.appsGroup.setVisibility(8);
                return view;
            }

            this.appsView.setText(appsText);
            this.appsGroup.setVisibility(0);
            return view;
        }
    }

    @Override
    public final void createUser() {
        // Nothing is sent while the fragment is detached or has no user data.
        if (this.getActivity() != null) {
            UserData data = this.getUserData();
            if (data != null) {
                // An existing dialog is reused while it is showing, so repeated taps don't open a
                // second one.
                if (this.progressDialog == null || !this.progressDialog.isShowing()) {
                    this.progressDialog = DialogUtils.showProgressInContent(this.getActivity(), this.getString(R.string._wait));
                }

                AdmHelper helper = AdmHelper.getInstance();
                Dispatcher2 callback = new Dispatcher2(16, this);
                String name = data.getName();
                String uid = data.getUid();
                String password = data.getPassword();
                String email = data.getEmail();
                String description = data.getDescription();
                // useDefault is the inverse of isCustomDefine: "1" when default permissions apply,
                // "0" for custom ones.
                String useDefault = data.isCustomDefine() ? "0" : "1";
                // Groups are sent as ids, while the summary above shows their names.
                String groups = PermissionFormatter.joinGroupIds(data.getSelectedGroupList());
                AdmHelper sessionHelper = LoginSession.admHelper;
                AccessControlApi api = (AccessControlApi) ApiServiceFactory.create(sessionHelper, AccessControlApi.class, null);
                sessionHelper.beginRequest();
                // Sends the new account to the NAS; the result is handled by the callback.
                api.manageUser("add", LoginSession.getSessionId(), name, uid, password, email,
                        description, "1", "0", "", "0", useDefault, groups).enqueue(new UserRequestCallback(helper, callback, data, callback, 2));
            }
        }
    }

    @Override
    public final void navigateToPermissions() {
        UserData data = this.getUserData();
        if (data == null) {
            return;
        }
        // Administrators and ordinary users get different permission pages.
        if (data.isAdministrator()) {
            this.replaceFragment(new AdminPageFragment());
        } else {
            this.replaceFragment(new UserPageFragment());
        }
    }

}
