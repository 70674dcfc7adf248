/*
 * Last page of the user-creation wizard: it shows a summary of the UserData being built and, on
 * next, creates the account on the NAS. onCreateView fills in name, description, UID and email,
 * writing "--" for missing values. It shows the group, share folder, quota and app rows only for
 * custom-defined users. onNext sends an add request, followed by a second request granting the
 * chosen apps for custom users who are not administrators. The wizard then clears
 * AccessControlState.userData and finishes the activity. onBack returns to the administrator or
 * regular user page that matches the data.
 */
package unnamed;

import android.app.Dialog;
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

import org.json.JSONObject;

import java.util.ArrayList;

public class UserDetailFragment extends UserCreateStepFragment {
    /**
     * Created in onNext only when none is showing, and dismissed when the wizard closes or the add
     * request fails.
     */
    public Dialog progressDialog;
    public TextView nameView;
    public TextView descriptionView;
    public TextView uidView;
    public TextView emailView;
    public TextView groupsView;
    public TextView shareFoldersView;
    public TextView quotasView;
    public TextView appsView;
    /**
     * Each Group switches the visibility of one whole summary row, label and value together.
     */
    public Group groupsGroup;
    public Group shareFoldersGroup;
    public Group quotasGroup;
    public Group appsGroup;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.initPage();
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
        // The next button text is replaced only when the string is non-empty.
        if (buttonText != null && buttonText.length() != 0) {
            activity.nextButton.setText(buttonText);
        }
        UserData data = this.getUserData();
        // Without wizard data, the inflated layout is returned with no values filled in.
        if (data == null) {
            return view;
        } else {
            String appsText;
            // Leaving this block by break means appsText is set and the apps row is shown below.
            // Falling out of it means the user is not custom-defined, so the row is hidden.
            showApps: {
                String name = data.getName();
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
                // permissions.
                if (data.isCustomDefine()) {
                    String groupsText = PermissionFormatter.joinGroupNames(groupList);
                    this.groupsView.setText(groupsText);
                    this.groupsGroup.setVisibility(View.VISIBLE);
                } else {
                    this.groupsGroup.setVisibility(View.GONE);
                }

                ArrayList<ShareFolderData> shareFolderList = data.getShareFolderAccessRightList();
                if (data.isCustomDefine()) {
                    String shareFoldersText = PermissionFormatter.formatShareFolderRights(shareFolderList, false);
                    this.shareFoldersView.setText(shareFoldersText);
                    this.shareFoldersGroup.setVisibility(View.VISIBLE);
                } else {
                    this.shareFoldersGroup.setVisibility(View.GONE);
                }

                ArrayList<QuotaSetting> quotaList = data.getQuotaSettingList();
                if (data.isCustomDefine()) {
                    String quotasText = PermissionFormatter.formatQuotaSummary(this.getActivity(), quotaList);
                    this.quotasView.setText(quotasText);
                    this.quotasGroup.setVisibility(View.VISIBLE);
                } else {
                    this.quotasGroup.setVisibility(View.GONE);
                }

                ArrayList<PrivilegeAppData> appList = data.getAppPrivilegeList();
                if (data.isCustomDefine()) {
                    if (appList != null && appList.size() != 0) {
                        StringBuilder builder = new StringBuilder();

                        // Joins app names with ", ", skipping null apps and empty names; for names
                        // Mail, empty and Notes the result is "Mail, Notes".
                        for(int i = 0; i < appList.size(); ++i) {
                            PrivilegeAppData app = appList.get(i);
                            if (app != null) {
                                String appName = app.getName();
                                if (appName != null && appName.length() > 0) {
                                    builder.append(appName);
                                    builder.append(", ");
                                }
                            }
                        }

                        // An empty builder means there are no usable names, which falls through to
                        // "--".
                        if (builder.length() != 0) {
                            // Drop the trailing ", " separator.
                            appsText = new StringBuilder(builder.substring(0, builder.length() - 2)).toString();
                            break showApps;
                        }
                    }

                    appsText = "--";
                    break showApps;
                }

                this.appsGroup.setVisibility(View.GONE);
                return view;
            }

            this.appsView.setText(appsText);
            this.appsGroup.setVisibility(View.VISIBLE);
            return view;
        }
    }

    @Override
    public final void onNext() {
        // Does nothing when the fragment has no activity or there is no wizard data.
        if (this.getActivity() != null) {
            UserData data = this.getUserData();
            if (data != null) {
                // A new progress dialog is made only if none is showing, so repeated presses do
                // not stack dialogs.
                if (this.progressDialog == null || !this.progressDialog.isShowing()) {
                    this.progressDialog = DialogUtils.showProgressInContent(this.getActivity(), this.getString(R.string._wait));
                }

                String name = data.getName();
                String uid = data.getUid();
                String password = data.getPassword();
                String email = data.getEmail();
                String description = data.getDescription();
                // The flag sent to the NAS is "0" for custom-defined permissions and "1" for
                // defaults.
                String useDefault = data.isCustomDefine() ? "0" : "1";
                String groups = PermissionFormatter.joinGroupIds(data.getSelectedGroupList());
                // The service is built for the session's current address, and the session ID goes
                // with each call.
                UserService api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
                // Sends the new account to the NAS. Once it has it, the wizard's data is dropped and the wizard closes;
                // a refusal is shown and the summary stays.
                api.manageUser("add", LoginSession.getSid(), name, uid, password, email,
                        description, "1", "0", "", "0", useDefault, groups).enqueue(new AppCentralCallback(null, (JSONObject json) -> {
                            // A response arriving after the fragment has left its activity is
                            // dropped, with nothing dismissed or cleared.
                            if (this.getActivity() == null) return;
                            // Both outcomes of the app request end here: dismiss the dialog, drop
                            // the shared wizard data, then finish the activity if one is still
                            // attached.
                            Runnable close = () -> {
                                if (this.progressDialog != null && this.progressDialog.isShowing()) this.progressDialog.dismiss();
                                AccessControlState.userData = null;
                                if (this.getActivity() != null) this.getActivity().finish();
                            };
                            // Then the apps ticked for a custom user that is not an administrator go to the NAS as {"id":true,...}
                            // (DispatchHolder case 7); with none nothing is sent. The wizard closes once the NAS answers either way.
                            ArrayList<PrivilegeAppData> apps = data.getAppPrivilegeList();
                            if (!data.isCustomDefine() || data.isAdministrator() || apps == null || apps.isEmpty()) {
                                close.run();
                                return;
                            }
                            StringBuilder appsJson = new StringBuilder();
                            // Example: apps with IDs 3 and 7 give {"3":true,"7":true}.
                            for (PrivilegeAppData app : apps) appsJson.append(appsJson.length() == 0 ? "{\"" : ",\"").append(app.getId()).append("\":true");
                            // Apps are granted by user name, not by UID.
                            ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), PrivilegeService.class, null)
                                    .setAppsByUser("set-apps-by-user", LoginSession.getSid(), null, "local", name, appsJson.append("}").toString())
                                    .enqueue(new AppCentralCallback(null, (JSONObject granted) -> close.run()) {
                                        // The account already exists by this point, so a failed
                                        // app grant still closes the wizard.
                                        @Override
                                        public void onFailure(int code, String message) {
                                            close.run();
                                        }
                                    });
                        }) {
                            // When the add itself fails, the dialog is dismissed and the error
                            // shown, and the wizard stays on this page with its data so the user
                            // can try again.
                            @Override
                            public void onFailure(int code, String message) {
                                if (getActivity() == null) return;
                                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                                LoginErrors.showLoginError(getActivity(), code, message);
                            }
                        });
            }
        }
    }

    @Override
    public final void onBack() {
        // Without wizard data, back does nothing; otherwise the previous page depends on
        // isAdministrator.
        UserData data = this.getUserData();
        if (data == null) {
            return;
        }
        if (data.isAdministrator()) {
            this.goToPreviousPage(new AdminPageFragment());
        } else {
            this.goToPreviousPage(new UserPageFragment());
        }
    }

}
