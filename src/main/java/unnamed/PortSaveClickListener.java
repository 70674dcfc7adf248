/*
 * Click handler for the app install information screen. Kind 0 gathers the adapter's selected
 * ports, groups them by package name into a JSON string, returns it with the FORCE_MODE flag as an
 * OK result, and finishes the activity; every other kind delegates to the back-press dispatcher.
 * The result is still returned, with a null CHANGE_SETTING, when the adapter or view model is
 * missing, the selection is null or empty, or building the JSON fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.PortData;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PortSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final AppInstallInformationActivity activity;

    public PortSaveClickListener(AppInstallInformationActivity appInstallInformationActivity, int kind) {
        this.kind = kind;
        this.activity = appInstallInformationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AppInstallInformationActivity appInstallInformationActivity = this.activity;
        switch (i) {
            // Kind 0 saves the selected ports and returns them to the caller. Any other kind goes
            // back.
            case 0:
                String changeSetting = null;
                AppInstallAdapter appInstallAdapter = appInstallInformationActivity.installInfoAdapter;
                if (appInstallAdapter != null && appInstallInformationActivity.viewModel != null) {
                    HashSet hashSet = appInstallAdapter.itemSet;
                    // A null or empty selection skips the JSON step entirely, so the caller
                    // receives a null setting but still gets RESULT_OK.
                    if (hashSet != null && !hashSet.isEmpty()) {
                        // A JSONException thrown anywhere in this block leaves changeSetting null
                        // rather than holding a partial string.
                        try {
                            JSONObject groups = new JSONObject();
                            JSONArray ports = new JSONArray();
                            // HashSet iteration order is unspecified, so the order of packages and
                            // ports in the output can vary between runs.
                            Iterator it = hashSet.iterator();
                            String currentPackage = null;
                            while (it.hasNext()) {
                                PortData.Port port = (PortData.Port) it.next();
                                String packageName = port.getPackageName();
                                if (packageName != null && !packageName.isEmpty()) {
                                    String portValue = port.getPort();
                                    // A port is kept only when both its package and port strings
                                    // are non-empty and it is forward-valid but not yet
                                    // forward-enabled; all others are skipped silently.
                                    if (portValue != null && !portValue.isEmpty() && port.isForwardValid() && !port.isForwardEnable()) {
                                        if (currentPackage == null) {
                                            currentPackage = packageName;
                                        }
                                        // Ports are grouped by package; a package seen again
                                        // continues its earlier group. For example, package A with ports 80
                                        // and 443 gives {"A":{"ports":["80@","443@"]}}.
                                        if (currentPackage.equals(packageName)) {
                                            // Each port value gets an "@" suffix, so port 80 is
                                            // written as "80@".
                                            ports.put(portValue + "@");
                                        } else {
                                            JSONObject group = new JSONObject();
                                            group.put("ports", ports);
                                            // The flush replaces any earlier entry for
                                            // currentPackage with a new group object that wraps
                                            // the same, now longer, array.
                                            groups.put(currentPackage, group);
                                            JSONObject earlierGroup = groups.optJSONObject(packageName);
                                            // Continuing an earlier group reuses its array object.
                                            // For example, the order A:80, B:22, A:443 ends as
                                            // {"A":{"ports":["80@","443@"]},"B":{"ports":["22@"]}}.
                                            ports = earlierGroup != null ? earlierGroup.getJSONArray("ports") : new JSONArray();
                                            ports.put(portValue + "@");
                                            currentPackage = packageName;
                                        }
                                    }
                                }
                            }
                            // The loop only flushes a group when the package changes, so the last
                            // package's group is written here.
                            if (currentPackage != null && ports.length() > 0) {
                                JSONObject lastGroup = new JSONObject();
                                lastGroup.put("ports", ports);
                                groups.put(currentPackage, lastGroup);
                            }
                            // If no port passed the filters, groups is empty and the string is
                            // "{}".
                            changeSetting = groups.toString();
                        } catch (JSONException e) {
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("CHANGE_SETTING", changeSetting);
                // FORCE_MODE carries the activity's hasLoaded value unchanged.
                intent.putExtra("FORCE_MODE", appInstallInformationActivity.hasLoaded);
                // The result has to be set before finish() for the
                // caller to receive it.
                appInstallInformationActivity.setResult(Activity.RESULT_OK, intent);
                appInstallInformationActivity.finish();
                return;
            default:
                // Any kind other than 0 acts like the system back button.
                appInstallInformationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
