/*
 * Turns the app-privilege JSON reply into PrivilegeAppData rows in the view model's appList, then
 * passes the list to the model's callback. For each item, it merges the plain user-grant string
 * with the users from the first LDAP and AD grant entries into one comma-and-space list.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivilegeAppsRequest {
    public final AppPrivilegeViewModel viewModel;

    public PrivilegeAppsRequest(AppPrivilegeViewModel appPrivilegeViewModel) {
        super();
        this.viewModel = appPrivilegeViewModel;
    }

    public static void parsePrivileges(PrivilegeAppsRequest privilegeAppsRequest, JSONObject response) {
        // Replaces any earlier list, so each reply rebuilds the rows from scratch. A missing or
        // empty "items" still reports an empty list.
        privilegeAppsRequest.viewModel.appList = new ArrayList<>();
        // The callback is read once, before parsing, and gets the same list object that is stored
        // on the model.
        ResultCallback4 callback = privilegeAppsRequest.viewModel.callback;
        JSONArray apps = response.optJSONArray("items");
        if (apps != null && apps.length() != 0) {
            for (int index = 0; index < apps.length(); index++) {
                JSONObject app = apps.optJSONObject(index);
                // Items that are not JSON objects are skipped without adding a row.
                if (app != null) {
                    JSONArray ldapGrants = app.optJSONArray("ldap-user-grant");
                    StringBuilder userStringBuffer = new StringBuilder();
                    if (ldapGrants != null && ldapGrants.length() > 0) {
                        // Only the first grant entry is read. If it is not an object, the whole
                        // app is skipped, not just its LDAP users.
                        JSONObject ldapGrant = ldapGrants.optJSONObject(0);
                        if (ldapGrant == null) {
                            continue;
                        }
                        JSONArray ldapUsers = ldapGrant.optJSONArray("users");
                        if (ldapUsers != null && ldapUsers.length() > 0) {
                            for (int i = 0; i < ldapUsers.length(); i++) {
                                userStringBuffer.append(ldapUsers.optString(i));
                                userStringBuffer.append(",");
                            }
                            if (!userStringBuffer.isEmpty()) {
                                // Removes the trailing comma added after the last user.
                                userStringBuffer = new StringBuilder(userStringBuffer.substring(0, userStringBuffer.length() - 1));
                            }
                        }
                    }
                    JSONArray adGrants = app.optJSONArray("ad-user-grant");
                    if (adGrants != null && adGrants.length() > 0) {
                        JSONObject adGrant = adGrants.optJSONObject(0);
                        // As with LDAP, a non-object first entry drops the whole app from the
                        // list.
                        if (adGrant == null) {
                            continue;
                        }
                        JSONArray adUsers = adGrant.optJSONArray("users");
                        if (adUsers != null && adUsers.length() > 0) {
                            // Puts a separator between the LDAP users and the AD users when both
                            // are present.
                            if (!userStringBuffer.isEmpty()) {
                                userStringBuffer.append(",");
                            }
                            for (int i = 0; i < adUsers.length(); i++) {
                                userStringBuffer.append(adUsers.optString(i));
                                userStringBuffer.append(",");
                            }
                            if (!userStringBuffer.isEmpty()) {
                                userStringBuffer = new StringBuilder(userStringBuffer.substring(0, userStringBuffer.length() - 1));
                            }
                        }
                    }
                    // optString returns "" when the key is missing, so the merge below needs no
                    // null check.
                    String grantString = app.optString("user-grant");
                    if (!userStringBuffer.toString().isEmpty()) {
                        if (grantString.isEmpty()) {
                            grantString = userStringBuffer.toString();
                        } else {
                            grantString = grantString + "," + userStringBuffer;
                        }
                    }
                    // Example: user-grant "admin" with LDAP users a, b and AD user c gives
                    // "admin,a,b,c", which becomes "admin, a, b, c".
                    if (grantString.contains(",")) {
                        grantString = grantString.replace(",", ", ");
                    }
                    String appTag = app.optString("tag");
                    String appName = app.optString("name");
                    String appStatus = app.optString("status");
                    boolean editable = app.optBoolean("editable");
                    PrivilegeAppData privilegeAppData = new PrivilegeAppData();
                    privilegeAppData.setId(appTag);
                    privilegeAppData.setName(appName);
                    privilegeAppData.setUserList(grantString);
                    privilegeAppData.setStatus(appStatus);
                    privilegeAppData.setEditable(editable);
                    privilegeAppsRequest.viewModel.appList.add(privilegeAppData);
                }
            }
            callback.onResult(privilegeAppsRequest.viewModel.appList);
            return;
        }
        callback.onResult(privilegeAppsRequest.viewModel.appList);
    }

    /** The get-all-apps reply; a refusal reaches the model's holder through the call's callback. */
    public final void execute(JSONObject response) {
        // Parses on the calling thread. The callback runs before this returns.
        parsePrivileges(this, response);
    }
}
