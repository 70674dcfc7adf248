/*
 * Turns the NAS's install-info reply for one app into the flat list of rows the install
 * information screen shows, and publishes that list through infoData. load() creates infoData on
 * first use and sends the request; AppCentralCallback runs parse on the main thread when the reply
 * succeeds and posts an error result otherwise. parse treats every object-valued key as one
 * package and builds each row through row() or section(), so every row carries the package key,
 * beta flag and display name. Within a package the parts come in a fixed order: share folders,
 * memory, ports, dependencies, license, references.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.AppTitleData;
import com.velveza.aimaster.adm.appcentral.bean.DependencyData;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.appcentral.bean.MemoryData;
import com.velveza.aimaster.adm.appcentral.bean.NoneData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;
import com.velveza.aimaster.adm.appcentral.bean.ReferenceData;
import com.velveza.aimaster.adm.appcentral.bean.ShareFolderData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The install information screen's state (AppInstallInformationActivity): load()
 * asks the NAS what installing the app needs ("install-info") and posts the rows to infoData.
 * The answer holds one object per package the install touches (the app and what it depends on):
 * is_beta, name, share-folder [{name, error_code, exist}], memory-limit {size, error_code},
 * memory-advice, ports [{port, error_code, exist}] (a T/U/B prefix marks a port that can be
 * forwarded, a trailing "@" one forwarded by default), depends [{name, error_code}],
 * license {name, license} and reference [names]. Each package gives a title row, then a section
 * row and its detail rows per part; a package with no part gives a "none" row.
 */
public class AppInstallPresenter extends ViewModel {
    /**
     * Null until the first load() call, which creates it; later loads reuse the same instance.
     */
    public AnyThreadLiveData infoData;

    public final void load(AppData app) {
        if (infoData == null) {
            infoData = new AnyThreadLiveData();
        }
        // No app: the fixed code 9000 is posted and the request is skipped.
        if (app == null) {
            infoData.update(ResultFactory.error(9000, null));
            return;
        }
        AppCentralApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
        // The arguments are the command, the session id, the app's repository id and the action
        // "install"; a failed call, or a reply whose success is not true, posts an error result
        // here instead of rows.
        api.installInfo("install-info", LoginSession.getSid(), app.getId(), "install")
                .enqueue(new AppCentralCallback(infoData, json -> infoData.update(ResultFactory.success(parse(json)))));
    }

    /**
     * Fills the fields every row shares; hasError comes from the code, so a missing error_code
     * (optString gives "") counts as no error, and any non-empty code sets it.
     */
    static <T extends AppInstallInfo> T row(T info, String packageName, boolean beta, String name, String errorCode) {
        info.setPackageName(packageName);
        info.setBeta(beta);
        info.setName(name);
        info.setErrorCode(errorCode);
        info.setHasError(errorCode != null && !errorCode.isEmpty());
        return info;
    }

    /**
     * A header row has no error code; hasError is set after row() so it carries the caller's
     * summary of the section's detail rows instead.
     */
    static <T extends AppInstallInfo> T section(T info, String packageName, boolean beta, String name, boolean hasError) {
        row(info, packageName, beta, name, null);
        info.setSection(true);
        info.setHasError(hasError);
        return info;
    }

    public static ArrayList<AppInstallInfo> parse(JSONObject json) {
        ArrayList<AppInstallInfo> rows = new ArrayList<>();
        // Values that are not objects, such as the reply's top-level success flag, are skipped;
        // each object key becomes the package name its rows carry.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject object = json.optJSONObject(key);
            if (object == null) {
                continue;
            }
            boolean beta = object.optBoolean("is_beta");
            String name = object.optString("name", key);
            rows.add(row(new AppTitleData(), key, beta, name, null));
            // Row count after the title, so a package that adds no part rows can be detected at
            // the end.
            int before = rows.size();

            JSONArray folders = object.optJSONArray("share-folder");
            if (folders != null && folders.length() > 0) {
                ArrayList<AppInstallInfo> items = new ArrayList<>();
                boolean error = false;
                // Detail rows are gathered first so the header's error flag is known before the
                // header is added ahead of them; null entries are skipped, so an array of only
                // nulls still gives a header with no detail rows.
                for (int i = 0; i < folders.length(); i++) {
                    JSONObject folder = folders.optJSONObject(i);
                    if (folder == null) continue;
                    ShareFolderData data = row(new ShareFolderData(), key, beta, name, folder.optString("error_code"));
                    data.setFolderName(folder.optString("name"));
                    data.setExist(folder.optString("exist"));
                    error |= data.hasError();
                    items.add(data);
                }
                rows.add(section(new ShareFolderData(), key, beta, name, error));
                rows.addAll(items);
            }

            JSONObject limit = object.optJSONObject("memory-limit");
            String advice = object.optString("memory-advice", "");
            // With a memory-limit, the row shows its size and error code; with only memory-advice,
            // it shows the advice as its size, with advice true and no error. Example: no limit
            // and advice "512" give size "512", limitSize null and adviceSize "512".
            if (limit != null || !advice.isEmpty()) {
                MemoryData data = row(new MemoryData(), key, beta, name, limit == null ? null : limit.optString("error_code"));
                data.setSize(limit != null ? limit.optString("size") : advice);
                data.setLimitSize(limit == null ? null : limit.optString("size"));
                data.setAdvice(limit == null);
                data.setAdviceSize(advice.isEmpty() ? null : advice);
                rows.add(section(new MemoryData(), key, beta, name, data.hasError()));
                rows.add(data);
            }

            JSONArray ports = object.optJSONArray("ports");
            if (ports != null && ports.length() > 0) {
                ArrayList<AppInstallInfo> items = new ArrayList<>();
                ArrayList<PortData.Port> free = new ArrayList<>();
                ArrayList<PortData.Port> forwardable = new ArrayList<>();
                boolean forwardDefault = false;
                boolean error = false;
                // A port with an error_code gets its own row, and ports without one are pooled;
                // forwarding eligibility is checked whatever the error. Example: "T80@" with no
                // code and "U53" with a code give the pooled row for T80@, then the U53 error row,
                // then a forward row listing both, ticked because T80@ ends with "@".
                for (int i = 0; i < ports.length(); i++) {
                    JSONObject entry = ports.optJSONObject(i);
                    if (entry == null) continue;
                    String number = entry.optString("port");
                    PortData.Port port = new PortData.Port();
                    port.setPort(number);
                    port.setPackageName(key);
                    // The null default leaves a port with no exist entry without a description,
                    // rather than an empty one.
                    port.setUsedDescription(entry.optString("exist", null));
                    // A missing port number reads as "", so that port is neither forwardable nor
                    // forwarded by default.
                    port.setForwardValid(number.startsWith("T") || number.startsWith("U") || number.startsWith("B"));
                    port.setForwardEnable(number.endsWith("@"));
                    String code = entry.optString("error_code");
                    if (code != null && !code.isEmpty()) {
                        PortData data = row(new PortData(), key, beta, name, code);
                        data.setPort(port);
                        items.add(data);
                        error = true;
                    } else {
                        free.add(port);
                    }
                    if (port.isForwardValid()) {
                        forwardable.add(port);
                        forwardDefault |= port.isForwardEnable();
                    }
                }
                if (!free.isEmpty()) {
                    PortData data = row(new PortData(), key, beta, name, null);
                    data.setPortList(free);
                    // Inserted at index 0 so the pooled row comes before the error rows.
                    items.add(0, data);
                }
                rows.add(section(new PortData(), key, beta, name, error));
                rows.addAll(items);
                if (!forwardable.isEmpty()) {
                    ForwardData forward = row(new ForwardData(), key, beta, name, null);
                    forward.setPortList(forwardable);
                    forward.setCheck(forwardDefault);
                    rows.add(forward);
                }
            }

            JSONArray depends = object.optJSONArray("depends");
            if (depends != null && depends.length() > 0) {
                ArrayList<AppInstallInfo> items = new ArrayList<>();
                boolean error = false;
                for (int i = 0; i < depends.length(); i++) {
                    JSONObject dep = depends.optJSONObject(i);
                    if (dep == null) continue;
                    DependencyData data = row(new DependencyData(), key, beta, name, dep.optString("error_code"));
                    data.setDependencyName(dep.optString("name"));
                    error |= data.hasError();
                    items.add(data);
                }
                rows.add(section(new DependencyData(), key, beta, name, error));
                rows.addAll(items);
            }

            JSONObject license = object.optJSONObject("license");
            if (license != null) {
                // The license is a single header row that carries the license text itself and
                // never reports an error.
                LicenseData data = section(new LicenseData(), key, beta, name, false);
                data.setLicense(license.optString("license"));
                data.setLicenseName(license.optString("name"));
                rows.add(data);
            }

            JSONArray reference = object.optJSONArray("reference");
            if (reference != null && reference.length() > 0) {
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < reference.length(); i++) {
                    names.add(reference.optString(i));
                }
                ReferenceData data = row(new ReferenceData(), key, beta, name, null);
                data.setReferenceList(names);
                // This header is flagged hasError whatever names are listed; the single detail row
                // with all the names follows it.
                rows.add(section(new ReferenceData(), key, beta, name, true));
                rows.add(data);
            }

            if (rows.size() == before) {
                // A package with no share-folder, memory, ports, depends, license or reference
                // entries still gets a row after its title.
                rows.add(section(new NoneData(), key, beta, name, false));
            }
        }
        return rows;
    }
}
