/*
 * Turns each JSON reply from a request into calls on a waiting handler, with the branch chosen by
 * the integer kind fixed at construction. The owner object is cast to a different type for each
 * kind, and the handler to notify is read from one of its fields. onSuccess either parses the
 * whole body with Gson into a setting object or reads single fields with org.json. Some branches
 * derive a status or build a flat list of rows before delivering. onError reads error_code and
 * error_msg, replaces some codes with longer variants, and forwards the pair to the same handler
 * object that the matching success branch uses. The kind must match the owner's real type, or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.AppTitleData;
import com.velveza.aimaster.adm.appcentral.bean.DependencyData;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.appcentral.bean.MemoryData;
import com.velveza.aimaster.adm.appcentral.bean.NoneData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;
import com.velveza.aimaster.adm.appcentral.bean.ProxyPortData;
import com.velveza.aimaster.adm.appcentral.bean.ReferenceData;
import com.velveza.aimaster.adm.appcentral.bean.ShareFolderData;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectProgress;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectProgressStatus;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.aimaster.register.bean.RegisterLanguageInfo;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both callbacks switch on the same kind value, so the success and error branches for one kind
 * cast the owner to the same type and notify the same handler. onSuccess has no case for kind 11,
 * so that kind falls to its default branch.
 */
public final class JsonResponseHandler implements JsonCallback {
    /**
     * Its concrete type depends on kind: LogPageCallback for kinds 0, 5, 6, 8, 9 and 10;
     * RequestDispatchTask for 1, 2 and 4; ScheduleContext for 3; and LanguageView for 7, 11 and
     * any unlisted kind.
     */
    public final BaseRequest owner;
    /**
     * Selects the branch in both callbacks. Values 0 to 10 have success branches and 0 to 11 have
     * error branches; any other value reaches the default branch of each switch.
     */
    public final int kind;

    /**
     * Stores both values without checking them, so a mismatch between kind and the owner's type
     * shows up only when a reply arrives.
     */
    public JsonResponseHandler(BaseRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The Gson branches re-serialize the JSONObject with toString before parsing, because Gson
     * reads text rather than org.json objects.
     */
    @Override
    public final void onSuccess(JSONObject response) {
        switch (kind) {
            // Kind 0 parses the whole body into an EzConnectSetting through a type token and
            // passes it on unchanged; a null parse result is reported as error 9000 with no
            // message.
            case 0: {
                LogPageCallback callback = (LogPageCallback) owner;
                MultiRoleHandler handler = (MultiRoleHandler) callback.value;
                Gson gson = new Gson();
                EzConnectSetting result = gson.fromJson(response.toString(), new EzConnectSettingToken().getType());
                if (result == null) {
                    handler.onError(9000, null);
                } else {
                    handler.handleResult(result);
                }
                break;
            }
            // Kind 1 is the progress poll. The body is parsed with the progress type token but
            // held as an EzConnectSetting, and it leads to one of three outcomes: delivered as is
            // when not in progress, delivered with a status text while steps are still running, or
            // turned into an error code when finished but not enabled.
            case 1: {
                RequestDispatchTask task = (RequestDispatchTask) owner;
                ActionDispatcher2 handler = (ActionDispatcher2) task.payload;
                Gson gson = new Gson();
                EzConnectSetting response1 = gson.fromJson(response.toString(), new EzConnectProgressToken().getType());
                if (response1 == null) {
                    handler.onError(9000, null);
                } else if (!response1.isInProgress()) {
                    handler.onResult(response1);
                } else {
                    // A running setup with no progress block cannot be described, so it is
                    // reported as 9000; the return exits onSuccess directly instead of reaching
                    // the break.
                    EzConnectProgress ezConnectProgress = response1.getProgress();
                    if (ezConnectProgress == null) {
                        handler.onError(9000, null);
                        return;
                    }
                    // While unfinished, the steps are checked in a fixed order and the first one
                    // whose status equals 1 is tagged with its position, 0 to 8. Example: checkDNS
                    // status 2 and networkEnvironment status 1 gives type 1 on the network step.
                    // If none of the nine matches, cloudService is tagged 9 without checking its
                    // status. Every step getter called here is dereferenced at once, so each step
                    // object must be present in the reply.
                    if (!ezConnectProgress.isDone()) {
                        EzConnectProgressStatus progressStatus;
                        progressStatus = ezConnectProgress.getCheckDNS();
                        if (progressStatus.getStatus() == 1) {
                            progressStatus.setType(0);
                        } else {
                            progressStatus = ezConnectProgress.getNetworkEnvironment();
                            if (progressStatus.getStatus() == 1) {
                                progressStatus.setType(1);
                            } else {
                                progressStatus = ezConnectProgress.getUpdate();
                                if (progressStatus.getStatus() == 1) {
                                    progressStatus.setType(2);
                                } else {
                                    progressStatus = ezConnectProgress.getRouterInfo();
                                    if (progressStatus.getStatus() == 1) {
                                        progressStatus.setType(3);
                                    } else {
                                        progressStatus = ezConnectProgress.getSetForward();
                                        if (progressStatus.getStatus() == 1) {
                                            progressStatus.setType(4);
                                        } else {
                                            progressStatus = ezConnectProgress.getGetForward();
                                            if (progressStatus.getStatus() == 1) {
                                                progressStatus.setType(5);
                                            } else {
                                                progressStatus = ezConnectProgress.getEzRouter();
                                                if (progressStatus.getStatus() == 1) {
                                                    progressStatus.setType(6);
                                                } else {
                                                    progressStatus = ezConnectProgress.getGetSid();
                                                    if (progressStatus.getStatus() == 1) {
                                                        progressStatus.setType(7);
                                                    } else {
                                                        progressStatus = ezConnectProgress.getP2pService();
                                                        if (progressStatus.getStatus() == 1) {
                                                            progressStatus.setType(8);
                                                        } else {
                                                            progressStatus = ezConnectProgress.getCloudService();
                                                            // Fallback tag: reached only when all nine earlier
                                                            // steps have a status other than 1.
                                                            progressStatus.setType(9);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // status text for the step currently in progress
                        int type = progressStatus.getType();
                        // The tag picks one of four strings: types 0, 1 and 2 each have their own,
                        // types 3 to 8 share one, and 9 or any other value shares the last.
                        String statusMessage;
                        // For this kind the task's owner field holds the Application, so it serves
                        // as the Context for string lookup.
                        Context context = (Application) task.owner;
                        switch (type) {
                            case 0:
                                statusMessage = context.getString(2131886363);
                                break;
                            case 1:
                                statusMessage = context.getString(2131886364);
                                break;
                            case 2:
                                statusMessage = context.getString(2131886371);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                statusMessage = context.getString(2131886368);
                                break;
                            case 9:
                            default:
                                statusMessage = context.getString(2131886367);
                                break;
                        }
                        // The text is written onto the progress object inside response1, so the
                        // handler receives it with the same object it is given next.
                        ezConnectProgress.setCurrentStatus(statusMessage);
                        handler.onResult(response1);
                    } else {
                        // A finished and enabled setup counts as success and skips the error-code
                        // search.
                        if (response1.isEnable())
                            handler.onResult(response1);
                        else {
                            // The first positive code wins, checked in this order: the overall
                            // code, then checkDNS, networkEnvironment, update, getSid, p2pService
                            // and cloudService; the router and forward steps are not consulted.
                            // Example: overall 0, checkDNS 0 and networkEnvironment 3001 yields
                            // 3001. If every value is zero or negative, -1 is used as a marker.
                            int errorCode = ezConnectProgress.getErrorCode();
                            if (errorCode <= 0) {
                                errorCode = ezConnectProgress.getCheckDNS().getErrorCode();
                                if (errorCode <= 0) {
                                    errorCode = ezConnectProgress.getNetworkEnvironment().getErrorCode();
                                    if (errorCode <= 0) {
                                        errorCode = ezConnectProgress.getUpdate().getErrorCode();
                                        if (errorCode <= 0) {
                                            errorCode = ezConnectProgress.getGetSid().getErrorCode();
                                            if (errorCode <= 0) {
                                                errorCode = ezConnectProgress.getP2pService().getErrorCode();
                                                if (errorCode <= 0) {
                                                    errorCode = ezConnectProgress.getCloudService().getErrorCode();
                                                    if (errorCode <= 0) {
                                                        errorCode = -1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The -1 marker is replaced here, so the handler never receives a
                            // non-positive code from this branch.
                            if (errorCode <= 0) {
                                errorCode = 9000; // no step reported an error code
                            }
                            handler.onError(errorCode, null);
                        }
                    }
                }
                break;
            }
            // Kind 2 parses a RegisterSetting and sets a status from 0 to 2 based on the request
            // name in task.owner, then delivers the same object.
            case 2: {
                Gson gson = new Gson();
                RegisterSetting response2 = gson.fromJson(response.toString(), new RegisterSettingToken().getType());
                int code;
                // Read once before branching because both request names test for a missing or
                // empty email.
                String email = response2.getEmail();
                RequestDispatchTask task = (RequestDispatchTask) owner;
                ResultCallback handler = (ResultCallback) task.payload;
                // For this kind the task's owner field is a String naming the request. For
                // "get-reg-info", a missing email gives 2 even if the login flag is true;
                // otherwise the login flag gives 0 when true and 1 when false.
                if (((String) task.owner).equals("get-reg-info")) {
                    boolean login = response2.isLogin();
                    if (email == null || email.isEmpty()) {
                        code = 2;
                    } else if (login) {
                        code = 0;
                    } else
                        code = 1;
                } else {
                    // For other requests, the password is checked first: absent, empty or "-"
                    // gives 1 even when the email is also missing. Otherwise a missing email gives
                    // 2, and both present gives 0.
                    String password = response2.getPassword();
                    if (password == null || password.isEmpty() || password.equals("-")) {
                        code = 1;
                    } else if (email == null || email.isEmpty()) {
                        code = 2;
                    } else
                        code = 0;
                }
                // The derived status travels on the parsed object itself; no separate value is
                // passed to the handler.
                response2.setStatus(code);
                handler.onResult(response2);
                break;
            }
            // Kind 3 stores the parsed schedule on the scheduler's field, so it stays there after
            // this call, before the handler is involved.
            case 3: {
                Gson gson = new Gson();
                ScheduleContext activity = (ScheduleContext) this.owner;
                ScheduleSettingCallback2 handler = activity.callback;
                OffPeakScheduler presenter = activity.scheduler;
                presenter.scheduleSetting = gson.fromJson(response.toString(), new ScheduleSettingToken().getType());
                if (presenter.scheduleSetting == null) {
                    handler.onError(9000, null);
                } else {
                    // optString returns an empty string for an absent key. The raw day strings are
                    // parsed again into integer lists so the setting carries selectable weekly and
                    // monthly lists alongside its parsed fields.
                    String wday = response.optString("wday");
                    String mday = response.optString("mday");
                    ArrayList<Integer> weekList = IntListCodec.parseIntList(wday);
                    ArrayList<Integer> monthList = IntListCodec.parseIntList(mday);
                    presenter.scheduleSetting.setWeeklySelectedList(weekList);
                    presenter.scheduleSetting.setMonthSelectedList(monthList);
                    // The handler is not called here on success; the scheduler carries on from the
                    // stored setting and reports through the same handler.
                    presenter.getOffPeakSchedule(handler);
                }
                break;
            }
            // Kind 4 turns a pre-install check into one flat list of rows. For each package it
            // adds a title row, then optional groups in this order: share folders, memory, ports,
            // dependencies, license and references. Each group starts with a section row. A
            // package with no groups gets a single NoneData row.
            case 4: {
                // The presenter comes from the task's owner field, which the kind 4 error branch
                // reads the same way.
                AppInstallPresenter presenter = (AppInstallPresenter) ((RequestDispatchTask) owner).owner;
                Iterator<String> packages = response.keys();
                List<AppInstallInfo> preInstallList = new ArrayList<>();
                while (packages.hasNext()) {
                    // Every top-level key except the status keys is taken as a package; the
                    // comparison ignores case, so "Success" is skipped as well. Packages appear in
                    // the order the response's key iterator returns them.
                    String packageKey = String.valueOf(packages.next());
                    if (!packageKey.isEmpty() &&
                            !packageKey.equalsIgnoreCase("success") &&
                            !packageKey.equalsIgnoreCase("error_code") &&
                            !packageKey.equalsIgnoreCase("error_msg")) {
                        JSONObject packageObject = response.optJSONObject(packageKey);
                        // Keys whose value is not a JSON object are skipped without adding a title
                        // row.
                        if (packageObject == null) continue;
                        String name = packageObject.optString("name");
                        // If "package" is absent, the key itself serves as the package name.
                        String packageName = packageObject.optString("package", packageKey);
                        boolean isBeta = packageObject.optBoolean("is_beta", false);
                        List<AppInstallInfo> dataList = new ArrayList<>();

                        // shared folders
                        JSONArray shareFolderArray = packageObject.optJSONArray("share-folder");
                        List<AppInstallInfo> shareFolderList;
                        // A missing array means no folder group. An array that is present but
                        // empty still produces a section row with no folder rows after it.
                        if (shareFolderArray == null) {
                            shareFolderList = null;
                        } else {
                            shareFolderList = new ArrayList<>();
                            // Latches to true at the first folder whose code isErrorCode accepts.
                            // Later folders are still added as rows but no longer checked.
                            boolean folderHasError = false;
                            for (int i = 0; i < shareFolderArray.length(); i++) {
                                JSONObject folderObject = shareFolderArray.optJSONObject(i);
                                if (folderObject != null) {
                                    String folderName = folderObject.optString("name");
                                    String folderErrorCode = folderObject.optString("error_code");
                                    String exist = folderObject.optString("exist");
                                    ShareFolderData folderData = new ShareFolderData();
                                    // Folder rows carry the app's name in name and the folder's
                                    // own name in folderName.
                                    folderData.setName(name);
                                    folderData.setPackageName(packageName);
                                    folderData.setFolderName(folderName);
                                    folderData.setErrorCode(folderErrorCode);
                                    folderData.setExist(exist);
                                    folderData.setSection(false);
                                    folderData.setBeta(isBeta);
                                    shareFolderList.add(folderData);
                                    if (!folderHasError) {
                                        folderHasError = AppInstallPresenter.isErrorCode(folderData.getErrorCode());
                                    }
                                }
                            }
                            AppInstallInfo folderSection = new ShareFolderData();
                            folderSection.setName(name);
                            folderSection.setPackageName(packageName);
                            folderSection.setHasError(folderHasError);
                            folderSection.setSection(true);
                            folderSection.setBeta(isBeta);
                            // The section row is inserted at the front only after the loop,
                            // because its error flag is known only once all folders have been
                            // checked.
                            shareFolderList.add(0, folderSection);
                        }
                        if (shareFolderList != null && !shareFolderList.isEmpty()) {
                            dataList.addAll(shareFolderList);
                        }

                        // memory limit and advice
                        List<AppInstallInfo> memoryLimitList = new ArrayList<>();
                        JSONObject memoryObject = packageObject.optJSONObject("memory-limit");
                        String memoryErrorCode;
                        if (memoryObject != null) {
                            String size = memoryObject.optString("size");
                            // When there is no memory object, an empty code is used so that the
                            // section row's error check still has a value.
                            memoryErrorCode = memoryObject.optString("error_code");
                            MemoryData memoryData = new MemoryData();
                            memoryData.setSize(size);
                            memoryData.setAdvice(false);
                            memoryData.setErrorCode(memoryErrorCode);
                            memoryData.setSection(false);
                            memoryData.setBeta(isBeta);
                            memoryLimitList.add(memoryData);
                        } else {
                            memoryErrorCode = "";
                        }
                        // Advice is stored in the size field with the advice flag set, so one
                        // MemoryData type covers both the limit row and the advice row.
                        String memoryAdvice = packageObject.optString("memory-advice");
                        if (!memoryAdvice.isEmpty()) {
                            MemoryData adviceData = new MemoryData();
                            adviceData.setSize(memoryAdvice);
                            adviceData.setAdvice(true);
                            adviceData.setSection(false);
                            adviceData.setBeta(isBeta);
                            memoryLimitList.add(adviceData);
                        }
                        // The group is left out only when both the limit object and the advice
                        // text are missing; advice alone still gets a section row.
                        if (memoryObject == null && memoryAdvice.isEmpty()) {
                            memoryLimitList = null;
                        } else {
                            boolean memoryHasError = AppInstallPresenter.isErrorCode(memoryErrorCode);
                            AppInstallInfo memorySection = new MemoryData();
                            memorySection.setHasError(memoryHasError);
                            memorySection.setName(name);
                            memorySection.setPackageName(packageName);
                            memorySection.setSection(true);
                            memorySection.setBeta(isBeta);
                            memoryLimitList.add(0, memorySection);
                        }
                        if (memoryLimitList != null && !memoryLimitList.isEmpty()) {
                            dataList.addAll(memoryLimitList);
                        }

                        // ports and proxy port
                        JSONArray portArray = packageObject.optJSONArray("ports");
                        // Key presence decides whether a proxy row appears. optInt below returns
                        // -1 when the value is not an integer.
                        boolean hasProxyPort = packageObject.has("proxy-port");
                        List<AppInstallInfo> portList;
                        // A port group exists if either the ports array or the proxy key is
                        // present, so a proxy port alone still gets a section row.
                        if (!hasProxyPort && portArray == null) {
                            portList = null;
                        } else {
                            portList = new ArrayList<>();
                            ArrayList<PortData.Port> validPorts = new ArrayList<>();
                            boolean hasForwardablePort = false;
                            boolean portHasError = false;
                            if (portArray != null) {
                                for (int i = 0; i < portArray.length(); i++) {
                                    JSONObject portObject = portArray.optJSONObject(i);
                                    if (portObject != null) {
                                        String portValue = portObject.optString("port");
                                        String portErrorCode = portObject.optString("error_code");
                                        String usedDescription = portObject.optString("exist");
                                        boolean forwardValid;
                                        // Port strings starting with "t", "u" or "b" are marked as
                                        // not forwardable; any other port is forwardable and sets
                                        // the group flag. A trailing "@" sets forwardEnable.
                                        // Example: "8080@" is forwardable and enabled, while "u53"
                                        // is neither.
                                        if (!portValue.startsWith("t") && !portValue.startsWith("u") && !portValue.startsWith("b")) {
                                            forwardValid = true;
                                            hasForwardablePort = true;
                                        } else {
                                            forwardValid = false;
                                        }
                                        boolean forwardEnable = portValue.endsWith("@");
                                        // Like the folder flag, this latches at the first port
                                        // whose code isErrorCode accepts, and it drives only the
                                        // section row.
                                        if (!portHasError) {
                                            portHasError = AppInstallPresenter.isErrorCode(portErrorCode);
                                        }
                                        PortData.Port port = new PortData.Port();
                                        port.setPackageName(packageName);
                                        port.setPort(portValue);
                                        port.setUsedDescription(usedDescription);
                                        port.setForwardValid(forwardValid);
                                        port.setForwardEnable(forwardEnable);
                                        // A port with any non-empty error code gets its own row
                                        // flagged hasError, even if isErrorCode rejects that code.
                                        // Ports without a code are collected together for a single
                                        // combined row.
                                        if (!portErrorCode.isEmpty()) {
                                            PortData errorPortData = new PortData();
                                            errorPortData.setName(name);
                                            errorPortData.setPackageName(packageName);
                                            errorPortData.setPort(port);
                                            errorPortData.setErrorCode(portErrorCode);
                                            errorPortData.setSection(false);
                                            errorPortData.setBeta(isBeta);
                                            errorPortData.setHasError(true);
                                            portList.add(errorPortData);
                                        } else {
                                            validPorts.add(port);
                                        }
                                    }
                                }
                            }
                            // The final order is section, then the combined valid-ports row, then
                            // the error rows, then the proxy row, then the forward row. This is
                            // because valid and section are inserted at index 0 after the error
                            // rows were appended.
                            if (!validPorts.isEmpty()) {
                                PortData validPortData = new PortData();
                                validPortData.setName(name);
                                validPortData.setPackageName(packageName);
                                validPortData.setPortList(validPorts);
                                validPortData.setSection(false);
                                validPortData.setBeta(isBeta);
                                validPortData.setHasError(false);
                                portList.add(0, validPortData);
                            }
                            AppInstallInfo portSection = new PortData();
                            portSection.setName(name);
                            portSection.setPackageName(packageName);
                            portSection.setHasError(portHasError);
                            portSection.setSection(true);
                            portSection.setBeta(isBeta);
                            portList.add(0, portSection);
                            if (hasProxyPort) {
                                int proxyPort = packageObject.optInt("proxy-port", -1);
                                AppInstallInfo proxyPortData = new ProxyPortData(proxyPort);
                                proxyPortData.setName(name);
                                proxyPortData.setPackageName(packageName);
                                proxyPortData.setSection(false);
                                portList.add(proxyPortData);
                            }
                            // The flag can be set by a port that was sent to an error row, but the
                            // forward row lists only the collected ports without codes. It shares
                            // the same list instance as the valid-ports row.
                            if (hasForwardablePort) {
                                ForwardData forwardData = new ForwardData();
                                forwardData.setName(name);
                                forwardData.setPackageName(packageName);
                                forwardData.setPortList(validPorts);
                                forwardData.setSection(false);
                                portList.add(forwardData);
                            }
                        }
                        if (portList != null && !portList.isEmpty()) {
                            dataList.addAll(portList);
                        }

                        // dependencies
                        JSONArray dependArray = packageObject.optJSONArray("depends");
                        List<AppInstallInfo> dependencyList;
                        if (dependArray == null) {
                            dependencyList = null;
                        } else {
                            dependencyList = new ArrayList<>();
                            boolean dependHasError = false;
                            for (int i = 0; i < dependArray.length(); i++) {
                                JSONObject dependObject = dependArray.optJSONObject(i);
                                if (dependObject != null) {
                                    String dependencyName = dependObject.optString("name");
                                    String dependErrorCode = dependObject.optString("error_code");
                                    boolean webCenterLock;
                                    // Code "6009" is rewritten to "60091" and marked as a
                                    // web-center lock. The rewritten code is what isErrorCode
                                    // checks a few lines later.
                                    if (dependErrorCode.equals("6009")) {
                                        dependErrorCode = String.valueOf(60091);
                                        webCenterLock = true;
                                    } else {
                                        webCenterLock = false;
                                    }
                                    DependencyData dependencyData = new DependencyData();
                                    dependencyData.setName(name);
                                    dependencyData.setDependencyName(dependencyName);
                                    dependencyData.setErrorCode(dependErrorCode);
                                    dependencyData.setSection(false);
                                    dependencyData.setBeta(isBeta);
                                    dependencyData.setWebCenterLock(webCenterLock);
                                    dependencyList.add(dependencyData);
                                    if (!dependHasError) {
                                        dependHasError = AppInstallPresenter.isErrorCode(dependencyData.getErrorCode());
                                    }
                                }
                            }
                            AppInstallInfo dependSection = new DependencyData();
                            dependSection.setName(name);
                            dependSection.setPackageName(packageName);
                            dependSection.setHasError(dependHasError);
                            dependSection.setSection(true);
                            dependSection.setBeta(isBeta);
                            // Inserted after the loop so the section row carries the error flag
                            // collected over all dependencies.
                            dependencyList.add(0, dependSection);
                        }
                        if (dependencyList != null && !dependencyList.isEmpty()) {
                            dataList.addAll(dependencyList);
                        }

                        // license
                        JSONObject licenseObject = packageObject.optJSONObject("license");
                        // The license is one row that acts as its own section, so no separate
                        // header row is created for it.
                        LicenseData licenseData;
                        if (licenseObject == null) {
                            licenseData = null;
                        } else {
                            String license = licenseObject.optString("license");
                            String licenseName = licenseObject.optString("name");
                            licenseData = new LicenseData();
                            licenseData.setName(name);
                            licenseData.setPackageName(packageName);
                            licenseData.setLicenseName(licenseName);
                            licenseData.setLicense(license);
                            licenseData.setSection(true);
                            licenseData.setBeta(isBeta);
                        }
                        if (licenseData != null) {
                            dataList.add(licenseData);
                        }

                        // references
                        JSONArray referenceArray = packageObject.optJSONArray("reference");
                        List<AppInstallInfo> referenceList;
                        if (referenceArray != null) {
                            referenceList = new ArrayList<>();
                            ArrayList<String> references = new ArrayList<>();
                            for (int i = 0; i < referenceArray.length(); i++) {
                                String reference = referenceArray.optString(i);
                                // Missing or empty entries are dropped. If every entry is dropped,
                                // the whole reference group is left out rather than showing an
                                // empty section.
                                if (reference != null && !reference.isEmpty()) {
                                    references.add(reference);
                                }
                            }
                            if (!references.isEmpty()) {
                                ReferenceData referenceData = new ReferenceData();
                                referenceData.setName(name);
                                referenceData.setPackageName(packageName);
                                referenceData.setReferenceList(references);
                                referenceData.setSection(false);
                                referenceData.setBeta(isBeta);
                                // All references share one ReferenceData row, which sits after its
                                // section row once the section is inserted at index 0.
                                referenceList.add(referenceData);
                                AppInstallInfo referenceSection = new ReferenceData();
                                referenceSection.setName(name);
                                referenceSection.setPackageName(packageName);
                                referenceSection.setSection(true);
                                referenceSection.setBeta(isBeta);
                                referenceList.add(0, referenceSection);
                            } else {
                                referenceList = null;
                            }
                        } else {
                            referenceList = null;
                        }
                        if (referenceList != null && !referenceList.isEmpty()) {
                            dataList.addAll(referenceList);
                        }

                        // Empty only when every group was left out; the NoneData row stands in as
                        // the section so the package still shows content below its title.
                        if (dataList.isEmpty()) {
                            dataList = new ArrayList<>();
                            NoneData noneData = new NoneData();
                            noneData.setName(name);
                            noneData.setPackageName(packageName);
                            noneData.setSection(true);
                            noneData.setBeta(isBeta);
                            dataList.add(noneData);
                        }
                        AppTitleData titleData = new AppTitleData();
                        titleData.setName(name);
                        titleData.setPackageName(packageName);
                        titleData.setBeta(isBeta);
                        // The title row goes in last, at the front, so it precedes the groups or
                        // the NoneData row.
                        dataList.add(0, titleData);
                        preInstallList.addAll(dataList);
                    }
                }
                // The list is delivered once, after all packages are processed; a reply with only
                // status keys delivers an empty list.
                presenter.listener.onResult(preInstallList);
                break;
            }
            case 5:
                LogPageCallback callback = (LogPageCallback) owner;
                // optBoolean gives false for a missing or non-boolean value, so an absent key
                // reads as not existing.
                boolean fileExist = response.optBoolean("exist");
                ((ExistView) callback.value).onResult(fileExist);
                break;
            case 6:
                callback = (LogPageCallback) owner;
                // As with kind 5, a missing "login" key is reported as false.
                boolean isLogin = response.optBoolean("login");
                ((MultiTypeDelegate) callback.value).onResult(isLogin);
                break;
            case 7: {
                // optInt gives 0 when "default-country" is absent or not numeric.
                int originCountryId = response.optInt("default-country");
                JSONArray options = response.optJSONArray("country");
                JSONArray used = response.optJSONArray("used");
                ArrayList<String> countryList = new ArrayList<>();
                if (options != null && options.length() > 0) {
                    for (int i = 0; i < options.length(); i++) {
                        JSONObject situ = options.optJSONObject(i);
                        if (situ == null) continue;
                        // Each array element is an object keyed by its own 1-based position.
                        // Example: the element at index 0 is read with key "1", and the one at
                        // index 2 with key "3". Non-object elements and empty values are skipped,
                        // so the list can be shorter than the array.
                        String situItemStr = situ.optString(String.valueOf(i + 1));
                        if (!situItemStr.isEmpty()) {
                            countryList.add(situItemStr);
                        }
                    }
                }
                ArrayList<String> usedList = new ArrayList<>();
                if (used != null && used.length() > 0) {
                    for (int i = 0; i < used.length(); i++) {
                        JSONObject usedObj = used.optJSONObject(i);
                        if (usedObj == null) continue;
                        // The used list follows the same positional-key rule as the country list
                        // above.
                        String usedItem = usedObj.optString(String.valueOf(i + 1));
                        if (!usedItem.isEmpty()) {
                            usedList.add(usedItem);
                        }
                    }
                }
                // The default id, the option list and the used list are combined into one
                // RegisterLanguageInfo and delivered through the LanguageView's callback, not
                // through a LogPageCallback.
                RegisterLanguageInfo registerInfo = new RegisterLanguageInfo();
                registerInfo.setDefaultCountry(originCountryId);
                registerInfo.setCountryList(countryList);
                registerInfo.setUsedList(usedList);
                ((LanguageView) this.owner).callback.onResult(registerInfo);
                break;
            }
            case 8:
                callback = (LogPageCallback) owner;
                // A missing or non-boolean "register" value is reported as false.
                boolean isRegistered = response.optBoolean("register");
                ((MultiTypeHandler) callback.value).onResult(isRegistered);
                break;
            case 9:
                callback = (LogPageCallback) owner;
                // A missing or non-boolean "update" value is reported as false.
                boolean isUpdated = response.optBoolean("update");
                ((TaggedWrapper) callback.value).onUpdated(isUpdated);
                break;
            case 10:
                callback = (LogPageCallback) owner;
                // An absent fid is passed on as an empty string, never null.
                String fid = response.optString("askdisc_fid", "");
                ((MultiHandler) callback.value).dispatchResult(fid);
                break;
            // Kind 11 and any unlisted kind end here. Success carries no data, so the LanguageView
            // callback receives null.
            default:
                ((LanguageView) this.owner).callback.onResult(null);
                break;
        }
    }

    /**
     * Each branch reads error_code, defaulting to 9999, and takes error_msg or a fallback text.
     * The fallback is looked up with the code before any remapping, and it is computed even when
     * error_msg exists, because Java evaluates the argument first. Kinds 0, 1, 3 and 5 take
     * fallback text from SqliteUtils; the others use LoginErrors.
     */
    @Override
    public final void onError(JSONObject response) {
        switch (kind) {
            case 0: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
                // Only the code is remapped; the message stays tied to the original. Example: a
                // reply with code 5012 and no error_msg yields code 50121 with the fallback text
                // for 5012.
                if (errorCode == 5012) {
                    errorCode = 50121;
                } else if (errorCode == 5401) {
                    errorCode = 54010;
                } else if (errorCode == 5803) {
                    errorCode = 58031;
                } else if (errorCode == 5805) {
                    errorCode = 58051;
                }
                LogPageCallback callback = (LogPageCallback) owner;
                MultiRoleHandler handler = (MultiRoleHandler) callback.value;
                handler.onError(errorCode, errorMessage);
                break;
            }
            // Same remapping as kind 0, but sent to the ActionDispatcher2 carried in the task's
            // payload.
            case 1: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
                if (errorCode == 5012) {
                    errorCode = 50121;
                } else if (errorCode == 5401) {
                    errorCode = 54010;
                } else if (errorCode == 5803) {
                    errorCode = 58031;
                } else if (errorCode == 5805) {
                    errorCode = 58051;
                }
                RequestDispatchTask task = (RequestDispatchTask) owner;
                ActionDispatcher2 handler = (ActionDispatcher2) task.payload;
                handler.onError(errorCode, errorMessage);
                break;
            }
            case 2: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                // Registration errors use their own mapping; for example 5039 becomes 50391,
                // matching kinds 5 to 9.
                if (errorCode == 5001) {
                    errorCode = 50012;
                } else if (errorCode == 5006) {
                    errorCode = 50063;
                } else if (errorCode == 5019) {
                    errorCode = 50192;
                } else if (errorCode == 5039) {
                    errorCode = 50391;
                }
                RequestDispatchTask task = (RequestDispatchTask) owner;
                ResultCallback handler = (ResultCallback) task.payload;
                handler.onError(errorCode, errorMessage);
                break;
            }
            case 3: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
                // Here 5401 becomes 540115, not the 54010 used by kinds 0 and 1.
                if (errorCode == 5401) {
                    errorCode = 540115;
                }
                ScheduleContext activity = (ScheduleContext) this.owner;
                ScheduleSettingCallback2 handler = activity.callback;
                handler.onError(errorCode, errorMessage);
                break;
            }
            case 4: {
                RequestDispatchTask task = (RequestDispatchTask) this.owner;
                AppData app = (AppData) task.payload;
                AppInstallPresenter presenter = (AppInstallPresenter) task.owner;
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                // Code 5022 is remapped. Codes 6011 and 6201 keep their number but replace the
                // server message with a local string formatted with the app's name from the task
                // payload.
                if (errorCode == 5022) {
                    errorCode = 50221;
                } else if (errorCode == 6011) {
                    errorMessage = presenter.getContext().getString(2131886898, app.getName());
                } else if (errorCode == 6201) {
                    errorMessage = presenter.getContext().getString(2131886912, app.getName());
                }
                presenter.listener.onError(errorCode, errorMessage);
                break;
            }
            case 5: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", SqliteUtils.errorMessageOf(errorCode));
                // Only 5039 is remapped here; every other code passes through unchanged.
                if (errorCode == 5039) {
                    errorCode = 50391;
                }
                LogPageCallback callback = (LogPageCallback) this.owner;
                ExistView handler = (ExistView) callback.value;
                handler.onError(errorCode, errorMessage);
                break;
            }
            case 6: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                if (errorCode == 5039) {
                    errorCode = 50391;
                }
                LogPageCallback callback = (LogPageCallback) this.owner;
                MultiTypeDelegate handler = (MultiTypeDelegate) callback.value;
                handler.onError(errorCode, errorMessage);
                break;
            }
            case 7: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                if (errorCode == 5039) {
                    errorCode = 50391;
                }
                LanguageView languageView = (LanguageView) this.owner;
                languageView.callback.onError(errorCode, errorMessage);
                break;
            }
            case 8: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                // Kind 8 adds its own variants for 5008 and 5041 besides the shared 5039 mapping,
                // and it reports through reportError.
                if (errorCode == 5008) {
                    errorCode = 50086;
                } else if (errorCode == 5039) {
                    errorCode = 50391;
                } else if (errorCode == 5041) {
                    errorCode = 50411;
                }
                LogPageCallback callback = (LogPageCallback) this.owner;
                MultiTypeHandler handler = (MultiTypeHandler) callback.value;
                handler.reportError(errorCode, errorMessage);
                break;
            }
            case 9: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                if (errorCode == 5039) {
                    errorCode = 50391;
                }
                LogPageCallback callback = (LogPageCallback) this.owner;
                TaggedWrapper handler = (TaggedWrapper) callback.value;
                handler.onErrorCode(errorCode, errorMessage);
                break;
            }
            case 10: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                // Both 5401 and 5052 map to 540114, so the handler cannot tell them apart. Code
                // 5008 maps to 50082 here but to 50086 in kind 8.
                if (errorCode == 5005) {
                    errorCode = 50057;
                } else if (errorCode == 5008) {
                    errorCode = 50082;
                } else if (errorCode == 5401 || errorCode == 5052) {
                    errorCode = 540114;
                }
                LogPageCallback callback = (LogPageCallback) this.owner;
                MultiHandler handler = (MultiHandler) callback.value;
                handler.onErrorCode(errorCode, errorMessage);
                break;
            }
            case 11: {
                LanguageView languageView = (LanguageView) this.owner;
                RequestCallback handler = languageView.callback;
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));

                // When a license list is present, the code is forced to 9301 whatever error_code
                // says, and the message becomes numbered lines. Example: two entries give "1. A :
                // X\n2. B : Y\n". A "license" value that is not an array yields 9301 with an empty
                // message.
                if (response.has("license")) {
                    StringBuilder str = new StringBuilder();
                    JSONArray array = response.optJSONArray("license");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject license = array.optJSONObject(i);
                            String type = license.optString("name");
                            String detail = license.optString("license");
                            str.append(i + 1).append(". ").append(type).append(" : ").append(detail).append("\n");
                        }
                    }
                    handler.onError(9301, str.toString());
                } else {
                    // The whole reply text is searched for two fixed phrases that override the
                    // code with 9302 or 9303. The message still comes from error_msg or the lookup
                    // for the original code.
                    String error = response.toString();
                    if (error.contains("Incorrect login status")) {
                        errorCode = 9302;
                    } else if (error.contains("Need confirm to install beta app")) {
                        errorCode = 9303;
                    }
                    handler.onError(errorCode, errorMessage);
                }
                break;
            }
            default: {
                int errorCode = response.optInt("error_code", 9999);
                String errorMessage = response.optString("error_msg", LoginErrors.getErrorMessage(errorCode));
                // For 6010 with an items array, the message is rebuilt as a numbered list. "Web
                // Center" is appended to the array inside the response itself when webcenter-app
                // is true. Example: ["a","b"] plus the flag gives "1. a\n2. b\n3. Web Center\n".
                // Without the array, the message is left as read.
                if (errorCode == 6010) {
                    JSONArray items = response.optJSONArray("items");
                    if (items != null) {
                        boolean isWebCenter = response.optBoolean("webcenter-app");
                        if (isWebCenter) {
                            items.put("Web Center");
                        }
                        StringBuilder str = new StringBuilder();
                        for (int i = 0; i < items.length(); i++) {
                            str.append(i + 1).append(". ").append(items.optString(i)).append("\n");
                        }
                        errorMessage = str.toString();
                    }
                }
                // Every kind above 11 ends here and reports to the LanguageView's callback, so
                // such owners must be LanguageView instances.
                LanguageView languageView = (LanguageView) this.owner;
                languageView.callback.onError(errorCode, errorMessage);
                break;
            }
        }
    }
}
