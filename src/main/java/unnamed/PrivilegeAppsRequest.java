package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrivilegeAppsRequest {
    public final AppListViewModel3 viewModel;

    public PrivilegeAppsRequest(AppListViewModel3 appListViewModel3) {
        super();
        this.viewModel = appListViewModel3;
    }

    /**
     * Rebuilds appList from scratch and always calls the callback exactly once, even when items is
     * missing or empty.
     */
    public static void parsePrivileges(PrivilegeAppsRequest privilegeAppsRequest, JSONObject jSONObject) {
        privilegeAppsRequest.viewModel.appList = new ArrayList<>();
        ResultCallback4 taggedWrapper = privilegeAppsRequest.viewModel.callback;
        JSONArray optJSONArray = jSONObject.optJSONArray("items");
        if (optJSONArray != null && optJSONArray.length() != 0) {
            for (int index = 0; index < optJSONArray.length(); index++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(index);
                // Entries that are not JSON objects are skipped.
                if (optJSONObject != null) {
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("ldap-user-grant");
                    StringBuilder userStringBuffer = new StringBuilder();
                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                        // Only the first grant object is read. If that element is not an object,
                        // the whole app is skipped.
                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(0);
                        if (optJSONObject2 == null) {
                            continue;
                        }
                        JSONArray optJSONArray3 = optJSONObject2.optJSONArray("users");
                        if (optJSONArray3 != null && optJSONArray3.length() > 0) {
                            for (int i2 = 0; i2 < optJSONArray3.length(); i2++) {
                                userStringBuffer.append(optJSONArray3.optString(i2));
                                userStringBuffer.append(",");
                            }
                            // The users are joined with commas and the trailing comma is dropped,
                            // so [a, b] gives "a,b".
                            if (!userStringBuffer.isEmpty()) {
                                userStringBuffer = new StringBuilder(userStringBuffer.substring(0, userStringBuffer.length() - 1));
                            }
                        }
                    }
                    JSONArray optJSONArray4 = optJSONObject.optJSONArray("ad-user-grant");
                    if (optJSONArray4 != null && optJSONArray4.length() > 0) {
                        JSONObject optJSONObject3 = optJSONArray4.optJSONObject(0);
                        if (optJSONObject3 == null) {
                            continue;
                        }
                        JSONArray optJSONArray5 = optJSONObject3.optJSONArray("users");
                        if (optJSONArray5 != null && optJSONArray5.length() > 0) {
                            if (!userStringBuffer.isEmpty()) {
                                userStringBuffer.append(",");
                            }
                            for (int i6 = 0; i6 < optJSONArray5.length(); i6++) {
                                userStringBuffer.append(optJSONArray5.optString(i6));
                                userStringBuffer.append(",");
                            }
                            if (!userStringBuffer.isEmpty()) {
                                userStringBuffer = new StringBuilder(userStringBuffer.substring(0, userStringBuffer.length() - 1));
                            }
                        }
                    }
                    // optString returns "" when the key is absent. In that case only the collected
                    // users are used.
                    String grantString = optJSONObject.optString("user-grant");
                    if (!userStringBuffer.toString().isEmpty()) {
                        if (grantString.isEmpty()) {
                            grantString = userStringBuffer.toString();
                        } else {
                            grantString = grantString + "," + ((Object)userStringBuffer);
                        }
                    }
                    // Adds a space after each comma for display, so "a,b" becomes "a, b".
                    if (grantString.contains(",")) {
                        grantString = grantString.replace(",", ", ");
                    }
                    String appTag = optJSONObject.optString("tag");
                    String appName = optJSONObject.optString("name");
                    String appStatus = optJSONObject.optString("status");
                    // A missing "editable" key reads as false.
                    boolean editable = optJSONObject.optBoolean("editable");
                    PrivilegeAppData privilegeAppData = new PrivilegeAppData();
                    privilegeAppData.setId(appTag);
                    privilegeAppData.setName(appName);
                    privilegeAppData.setUserList(grantString);
                    privilegeAppData.setStatus(appStatus);
                    privilegeAppData.setEditable(editable);
                    privilegeAppsRequest.viewModel.appList.add(privilegeAppData);
                }
            }
            taggedWrapper.onResult(privilegeAppsRequest.viewModel.appList);
            return;
        }
        taggedWrapper.onResult(privilegeAppsRequest.viewModel.appList);
    }

    /** The get-all-apps reply; a refusal reaches the model's holder through the call's callback. */
    public final void execute(JSONObject response) {
        parsePrivileges(this, response);
    }
}
