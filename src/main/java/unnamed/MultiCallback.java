/*
 * Adapts one object to many callback interfaces: each instance pairs an int kind with a target,
 * and each callback method casts the target to the type it expects and, where it switches on kind,
 * picks a branch. Requests flow in through listener methods (JSON responses, tab setup, reloads,
 * failures, camera shutdown, instance creation) and out as calls on the target or on objects
 * reachable from it. The instance holds no state beyond the two final fields, so the constructor's
 * kind and target must match the callback that will be invoked, or the cast throws
 * ClassCastException. sendRequest is the one method that makes a network call itself.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.CategoryData;
import com.velveza.aimaster.adm.backuprestore.BackupRestoreActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.CloudBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.base.data.BackupTask;
import com.velveza.aimaster.adm.backuprestore.cloud.data.CloudBackupTask;
import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupInformationActivity;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaNetworkFragment;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaSystemServicesFragment;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;
import com.velveza.aimaster.login.LoginCallback;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiCallback
        implements ActionListener,
        com.google.android.gms.tasks.OnSuccessListener,
        com.google.android.gms.tasks.OnFailureListener,
        DiskSelectionListener,
        ActivityResultListener,
        Dispatchable,
        Stoppable2,
        ActionHandler,
        CompleterResolver,
        ImageAvailableListener,
        Matcher2,
        InstanceProvider {
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it, so any
     * kind works for them.
     */
    private final int kind;
    /**
     * Receiver of every callback; its runtime type must match what the invoked method casts it to,
     * which depends on kind.
     */
    private final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * All three branches make the same call, so the result is the same for every kind.
     */
    @Override
    public void onSuccess(Object obj) {
        CallbackDispatcher dispatcher = (CallbackDispatcher) target;
        switch (kind) {
            case 1:
                dispatcher.apply3(obj);
                return;
            case 2:
                dispatcher.apply3(obj);
                return;
            default:
                dispatcher.apply3(obj);
                return;
        }
    }

    /**
     * Does nothing when no continuation is pending; a permission check result of 0 counts as
     * granted.
     */
    @Override
    public void onActivityResult(Object obj) {
        BaseActivity activity = (BaseActivity) target;
        SingleArgFunction continuation = activity.pendingContinuation;
        if (continuation != null) {
            int readPermission = PermissionUtil.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            boolean canWrite = false;
            boolean canRead = readPermission == 0;
            if (PermissionUtil.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                canWrite = true;
            }
            // Passes true only when both read and write checks return 0; one missing permission
            // gives false.
            continuation.invoke(canRead && canWrite);
            // Cleared after invoking so a later result does not run the same continuation twice;
            // if invoke throws, the field stays set.
            activity.pendingContinuation = null;
        }
    }

    /**
     * Kind 6 treats each tabIds entry as a string resource id, while the default branch treats it
     * as a tab type mapped to one of three ids. Both fall back to a default title when the adapter
     * is null, the position is out of range or the entry is null.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.b tab, int position) {
        switch (kind) {
            case 6: {
                BackupRestoreActivity activity = (BackupRestoreActivity) target;
                TabAdapter adapter = activity.pagerAdapter;
                int titleId = 2131886581;
                if (adapter != null) {
                    ArrayList tabIds = adapter.tabIds;
                    // Bounds check keeps a stale position from throwing IndexOutOfBoundsException.
                    if (position >= 0 && position < tabIds.size()) {
                        Integer id = (Integer) tabIds.get(position);
                        if (id != null) {
                            titleId = id;
                        }
                    }
                }
                tab.b(activity.getString(titleId));
                return;
            }
            default: {
                DrVelvezaActivity activity = (DrVelvezaActivity) target;
                TabAdapter adapter = activity.adapter;
                int titleId = 2131886821;
                if (adapter != null) {
                    ArrayList tabIds = adapter.tabIds;
                    Integer id;
                    int tabType;
                    // A missing adapter entry becomes type 1, which, like any value other than 2,
                    // 3 or 4, keeps the default title; for example tabIds [3] at position 0 gives
                    // type 3 and the third title id.
                    if (position >= 0 && position < tabIds.size() && (id = (Integer) tabIds.get(position)) != null) {
                        tabType = id;
                    } else {
                        tabType = 1;
                    }
                    if (tabType == 2) {
                        titleId = 2131886813;
                    } else if (tabType == 3) {
                        titleId = 2131886824;
                    } else if (tabType == 4) {
                        titleId = 2131886828;
                    }
                }
                tab.b(activity.getString(titleId));
                return;
            }
        }
    }

    /**
     * Returns false without acting when no behavior is attached, and true after setting a new
     * value.
     */
    @Override
    public boolean onDragHandleTouch(View view) {
        BottomSheetDragHandleView handle = (BottomSheetDragHandleView) target;
        BottomSheetBehavior behavior = handle.g;
        if (behavior != null) {
            boolean fitToContents = behavior.d;
            int state = behavior.K0;
            int newState = 6;
            int expanded = 3;
            // Traced values: read 4 becomes 3 when fitToContents is set and 6 otherwise; read 3
            // becomes 4 when set and 6 otherwise.
            if (state == 4) {
                if (fitToContents) {
                    newState = expanded;
                }
            } else if (state == 3) {
                if (fitToContents) {
                    newState = 4;
                }
            } else {
                // Any other read value becomes 3 when handle.p is set and 4 when it is not; 6 is
                // never chosen here.
                if (!handle.p) {
                    expanded = 4;
                }
                newState = expanded;
            }
            behavior.L(newState);
            return true;
        }
        return false;
    }

    /**
     * Each kind parses a different response shape and reports through a callback or a posted state
     * on the view model reached from the target.
     */
    @Override
    public void onJsonResponse(JSONObject response) {
        switch (kind) {
            case 8: {
                AppListViewModel viewModel = ((WeightedCallback) target).owner;
                // Runs before parsing, so the refresh is scheduled even if a later step throws.
                viewModel.scheduleRefresh();
                ListCallback loadCallback = viewModel.loadCallback;
                List apps = viewModel.apps;
                // optInt yields 0 when "total" is absent, so pageOffset becomes 0 for such a
                // response.
                viewModel.pageOffset = response.optInt("total");
                JSONArray items = response.optJSONArray("items");
                if (items != null && items.length() != 0) {
                    // Parsed apps are appended to the view model's existing list, so successive
                    // pages accumulate; null entries are skipped.
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject entry = items.optJSONObject(i);
                        if (entry != null) {
                            apps.add(AppListViewModel.parseAppData(viewModel, entry));
                        }
                    }
                    // Both branches pass the same live list, so the callback receives the view
                    // model's own list, not a copy.
                    loadCallback.onResult(apps);
                } else {
                    loadCallback.onResult(apps);
                }
                return;
            }
            case 9: {
                AppListViewModel viewModel = (AppListViewModel) ((MonitorHolder) target).item;
                List apps = viewModel.apps;
                JSONArray items = response.optJSONArray("items");
                if (items != null && items.length() != 0) {
                    ArrayList parsed = new ArrayList<>();
                    boolean changed = false;
                    // Merges fresh fields into apps already in the list, matched by contains and
                    // indexOf (equals); apps not already listed are only passed to the selection
                    // and never added.
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject entry = items.optJSONObject(i);
                        if (entry != null) {
                            AppData app = AppListViewModel.parseAppData(viewModel, entry);
                            parsed.add(app);
                            if (apps.contains(app)) {
                                int index = apps.indexOf(app);
                                if (index >= 0) {
                                    AppData existing = (AppData) apps.get(index);
                                    if (existing != null) {
                                        // The slot is replaced with a clone carrying the new icon,
                                        // status, progress and enabled flag, so the previous
                                        // object in that slot is left unmodified.
                                        AppData updated = existing.clone();
                                        String icon = app.getIcon();
                                        int status = app.getStatus();
                                        int progress = app.getProgress();
                                        boolean enabled = app.isEnabled();
                                        updated.setIcon(icon);
                                        updated.setStatus(status);
                                        updated.setProgress(progress);
                                        updated.setEnabled(enabled);
                                        apps.set(index, updated);
                                    }
                                }
                                // Set for any matched app even when its fields did not change, so
                                // the refresh callback runs whenever at least one app matched.
                                changed = true;
                            }
                        }
                    }
                    AppListViewModel.replaceSelection(viewModel, parsed);
                    if (changed) {
                        viewModel.refreshCallback.onResult(apps);
                    }
                    viewModel.scheduleRefresh();
                } else {
                    // An empty or missing "items" array clears the selection and schedules a
                    // refresh but never calls the refresh callback.
                    AppListViewModel.replaceSelection(viewModel, new ArrayList<>());
                    viewModel.scheduleRefresh();
                }
                return;
            }
            case 15: {
                CategoryViewModel viewModel = (CategoryViewModel) ((MonitorHolder) target).item;
                // The total is read but its value is discarded.
                response.optInt("total");
                CategoryListCallback callback = viewModel.categoryCallback;
                ArrayList categories = new ArrayList<>();
                JSONArray items = response.optJSONArray("items");
                if (items != null && items.length() != 0) {
                    int index = 0;
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject entry = items.optJSONObject(i);
                        if (entry == null) {
                            return;
                        }
                        int id = entry.optInt("id");
                        String name = entry.optString("name");
                        String description = entry.optString("description");
                        String icon = entry.optString("icon");
                        CategoryData category = new CategoryData();
                        category.setId(id);
                        category.setName(name);
                        category.setDescription(description);
                        category.setIcon(icon);
                        categories.add(category);
                    }
                    ArrayList ordered;
                    if (categories.isEmpty()) {
                        ordered = null;
                    } else {
                        // categories with ids 24 to 27 are sorted and moved to the front
                        ordered = new ArrayList<>();
                        int size = categories.size();
                        // Example: ids [3, 25, 24, 7] yield [25, 24] in the comparator's order,
                        // followed by [3, 7] in their received order.
                        while (index < size) {
                            Object element = categories.get(index);
                            index++;
                            CategoryData category = (CategoryData) element;
                            if (category == null) {
                                continue;
                            }
                            int id = category.getId();
                            if (id != 24 && id != 25 && id != 26 && id != 27) {
                                continue;
                            }
                            ordered.add(category);
                        }
                        ordered.sort(new SortComparator(1));
                        // removeAll relies on CategoryData equality to drop the moved entries from
                        // the remainder before appending it.
                        categories.removeAll(ordered);
                        ordered.addAll(categories);
                    }
                    callback.onResult(ordered);
                    return;
                }
                // Reached when "items" is missing or empty, so the callback gets an empty list,
                // not null.
                callback.onResult(categories);
                return;
            }
            case 18: {
                CloudBackupViewModel viewModel = ((ProxyHandler) target).owner;
                // A fresh task is created for each response; every non-null data entry overwrites
                // pid and the task fields, so the last entry wins.
                viewModel.task = new CloudBackupTask();
                String[] separators = {"|||", "///"};
                String[] lineBreaks = {"\n", "\n"};
                JSONArray data = response.optJSONArray("data");
                if (data != null && data.length() > 0) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entry = data.optJSONObject(i);
                        if (entry != null) {
                            viewModel.pid = entry.optString("pid");
                            String backupWay = entry.optString("backup_way");
                            String sourceDir;
                            String destinationDir;
                            // Case-insensitive "upload" means local to remote; any other value,
                            // including empty, swaps the direction.
                            if (backupWay.equalsIgnoreCase("upload")) {
                                sourceDir = entry.optString("local_dir");
                                destinationDir = entry.optString("remote_dir");
                            } else {
                                sourceDir = entry.optString("remote_dir");
                                destinationDir = entry.optString("local_dir");
                            }
                            boolean empty = sourceDir.isEmpty();
                            String destination = "--";
                            // An empty directory shows as "--"; otherwise each "|||" and "///"
                            // becomes a line break, for example "a|||b" gives "a" and "b" on two
                            // lines.
                            String source = empty ? "--" : LoginUtil.replaceEach(sourceDir, separators, lineBreaks);
                            if (!destinationDir.isEmpty()) {
                                destination = LoginUtil.replaceEach(destinationDir, separators, lineBreaks);
                            }
                            viewModel.task.setTaskName(viewModel.taskName);
                            viewModel.task.setPid(viewModel.pid);
                            viewModel.task.setTransportMode(backupWay);
                            viewModel.task.setSource(source);
                            viewModel.task.setDestination(destination);
                        }
                    }
                }
                // pid is a view model field not reset here, so an empty data array leaves the
                // earlier pid to decide whether progress is polled.
                String pid = viewModel.pid;
                if (pid != null && !pid.isEmpty() && !viewModel.pid.equals("-1")) {
                    String currentPid = viewModel.pid;
                    if (currentPid != null && !currentPid.isEmpty()) {
                        AdmHelper helper = LoginSession.reviveHelper;
                        NasApi api = (NasApi) ViewInflater.create(helper, NasApi.class, null);
                        helper.getLoginManager();
                        // Polls progress for this pid; the ProxyHandler built with kind 1 receives
                        // the result.
                        api.getS3Status("get_amzs3_task_progress", LoginSession.getSid(), viewModel.pid)
                                .enqueue(new ProxyHandler(viewModel, viewModel.requestTag, 1));
                    }
                } else {
                    // A missing, empty or "-1" pid is treated as a completed task at 100% and
                    // posted immediately.
                    viewModel.task.setStatus("Finished");
                    viewModel.task.setTotalProgress("100%");
                    viewModel.taskState.post(ResultFactory.of(viewModel.task));
                }
                return;
            }
            case 19: {
                ProxyHandler handler = (ProxyHandler) target;
                StringBuilder builder = StringBuilders.of(response.optString("transmitting_rate"), " ");
                CloudBackupViewModel viewModel = handler.owner;
                String speed = builder.append(viewModel.getAppContext().getString(2131888138)).toString();
                // A missing size defaults to 0.0 before formatting.
                double totalSize = response.optDouble("total_size", 0.0);
                String size = ConfirmDialogs.formatSize(viewModel.getAppContext(), totalSize, true);
                String fileName = response.optString("file_name");
                String percent = response.optString("percent");
                viewModel.task.setStatus("Backing up");
                viewModel.task.setSpeed(speed);
                viewModel.task.setSize(size);
                viewModel.task.setFileName(fileName);
                viewModel.task.setTotalProgress(percent);
                // Posts the same task object each time, updated in place with the latest progress
                // fields.
                viewModel.taskState.post(ResultFactory.of(viewModel.task));
                return;
            }
            case 20: {
                ResponseHandler3 responseHandler3 = (ResponseHandler3) target;
                ArrayList tasks = new ArrayList<>();
                JSONArray data = response.optJSONArray("data");
                if (data != null && data.length() > 0) {
                    // Keys "last date" and "next date" contain spaces, unlike their "_in_second"
                    // counterparts; missing keys yield empty strings from optString.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject entry = data.optJSONObject(i);
                        if (entry != null) {
                            String pid = entry.optString("pid");
                            String name = entry.optString("name");
                            String lastDate = entry.optString("last date");
                            String lastDateSeconds = entry.optString("last_date_in_second");
                            String nextDate = entry.optString("next date");
                            String nextDateSeconds = entry.optString("next_date_in_second");
                            String status = entry.optString("status");
                            String percent = entry.optString("percent");
                            BackupTask task = new CloudBackupTask();
                            task.setPid(pid);
                            task.setTaskName(name);
                            task.setLastBackupDate(lastDate);
                            task.setLastBackupTimeSecond(lastDateSeconds);
                            task.setNextBackupDate(nextDate);
                            task.setNextBackupTimeSecond(nextDateSeconds);
                            task.setStatus(status);
                            task.setPercent(percent);
                            tasks.add(task);
                        }
                    }
                }
                // Posted even when no entries were parsed, so observers get an empty list rather
                // than nothing.
                responseHandler3.owner.taskState.post(ResultFactory.of(tasks));
                return;
            }
            default: {
                EnergyControlViewModel viewModel = ((EnergyRequestCallback) target).owner;
                // Only an exact value of 1 counts as enabled; missing or other values give 0.
                int eupEnabled = response.optInt("enable_eup") == 1 ? 1 : 0;
                LoginSession.reviveHelper.getLoginManager();
                // Sleep mode is supported only for remote access when that flag is 0.
                boolean supportSleepMode = LoginSession.isRemoteAccess() && eupEnabled == 0;
                viewModel.setting.setSupportSleepMode(supportSleepMode);
                try {
                    // Snapshot of the setting; if cloning fails the previous savedSetting is kept
                    // and the callback still runs.
                    viewModel.savedSetting = (EnergyControlSetting) viewModel.setting.clone();
                } catch (CloneNotSupportedException e) {
                }
                viewModel.settingCallback.onResult(viewModel.setting);
                return;
            }
        }
    }

    /**
     * POSTs a gzip-compressed JSON batch to request.primary and turns the reply into a
     * TransportResponse. Connect and encoding failures become responses with codes 500 and 400
     * instead of exceptions, while errors after the body is sent, such as reading the status,
     * still throw IOException.
     */
    public TransportResponse sendRequest(SizedCache request) throws IOException {
        TransportClient client = (TransportClient) target;
        URL url = (URL) request.primary;
        String tag = "TRuntime.".concat("CctTransportBackend");
        // Level 4 is the info level, so these lines are logged only when that tag allows it.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(client.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 is returned with its Location so the
        // caller can retry elsewhere.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.secondary;
        // The API key header is optional and sent only when request.secondary is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoderHolder encoder = client.encoder;
            LogRequestBatch body = (LogRequestBatch) request.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = (JsonEncoderConfig) encoder.config;
            JsonValueEncoder jsonValueEncoder = new JsonValueEncoder(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonValueEncoder.writeValue(body);
            jsonValueEncoder.checkOpen();
            // Flushed before the try block closes the gzip stream, which finishes compression
            // ahead of the underlying output stream in reverse declaration order.
            jsonValueEncoder.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            TLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        Integer code = responseCode;
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        TLog.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TLog.logDebug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // Any other non-200 code is returned with no redirect and a wait of 0.
                return new TransportResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // Only the wait time is kept from the parsed reply.
                long waitMillis = ServerLogResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                return new TransportResponse(responseCode, null, waitMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        // A redirect without a Location header makes the URL constructor throw
        // MalformedURLException.
        return new TransportResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Kind 22 calls a no-argument constructor; the default allocates the class without running any
     * constructor.
     */
    @Override
    public Object createInstance() {
        switch (kind) {
            case 22: {
                Constructor constructor = (Constructor) target;
                try {
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelpers.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Passes the constructor's own exception as the cause, not the reflective
                    // wrapper, so the real failure is reported.
                    throw new RuntimeException("Failed to invoke constructor '"
                            + ReflectionHelpers.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
            default: {
                Class type = (Class) target;
                try {
                    // Any allocation failure is wrapped with a message naming the type.
                    return UnsafeAllocators.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    /**
     * Acquires and discards any stray image so the reader's buffer is released. An
     * IllegalStateException from acquiring is swallowed, and any other throwable is rethrown
     * unchecked.
     */
    @Override
    public void onImageAvailable(ImageReaderHandle reader) {
        try {
            try {
                AutoCloseable image = reader.acquireImage();
                CameraLog.debug("CaptureNode",
                        new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = ")
                                .append(image == null).toString());
                if (image != null) {
                    // The main-thread check runs before close, so a call on another thread fails
                    // before the image is closed.
                    ThreadChecks.assertMainThread();
                    CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException e) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
        AppPrivilegeEditActivity activity = (AppPrivilegeEditActivity) target;
        PrivilegeUserData user = (PrivilegeUserData) item;
        // Negative positions and null items are ignored; the item's fields are never read, only
        // its presence.
        if (position >= 0 && user != null) {
            // Selection is updated before the list is refreshed, so the refresh reflects it.
            activity.updateSelection();
            activity.refreshList();
        }
    }

    @Override
    public void onReload() {
        switch (kind) {
            case 10: {
                RefreshableFragment fragment = (RefreshableFragment) target;
                // Skips reloading when the fragment has no host context, for example before attach
                // or after detach.
                if (fragment.getHostContext() != null) {
                    fragment.reload();
                }
                return;
            }
            case 17: {
                CloudBackupInformationActivity activity = (CloudBackupInformationActivity) target;
                // All activity and fragment branches pass false to their refresh or load method.
                activity.refresh(false);
                return;
            }
            case 26:
                ((DrVelvezaNetworkFragment) target).loadData(false);
                return;
            case 27:
                ((DrVelvezaSystemServicesFragment) target).loadData(false);
                return;
            default: {
                ExternalBackupInformationActivity activity = (ExternalBackupInformationActivity) target;
                activity.refresh(false);
                return;
            }
        }
    }

    /**
     * Ignores the container and returns the same target on every call.
     */
    @Override
    public Object provide(DependencyContainer container) {
        return target;
    }

    /**
     * The returned string labels the future this completer belongs to; each branch arranges for
     * the completer to be finished later.
     */
    @Override
    public Object attachCompleter(androidx.concurrent.futures.b completer) {
        switch (kind) {
            case 12: {
                CameraRegistry registry = (CameraRegistry) target;
                // Stored under the registry lock so code completing the deinit future sees it.
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 13: {
                androidx.camera.core.b cameraX = (androidx.camera.core.b) target;
                cameraX.n.shutdown();
                // The orientation state is torn down only if already initialized; disabling,
                // clearing listeners and resetting rotation to -1 happen under its lock.
                if (cameraX.o.isInitialized()) {
                    DisplayOrientationState state = (DisplayOrientationState) cameraX.o.getValue();
                    synchronized (state.lock) {
                        state.orientationListener.disable();
                        state.listeners.clear();
                        state.lastRotation = -1;
                    }
                }
                CameraRegistry registry = cameraX.a_2;
                Object lock = registry.lock;
                ListenableResult deinitFuture;
                synchronized (lock) {
                    // With no cameras, an existing deinit future is reused, or an already
                    // completed one stands in.
                    if (registry.cameras.isEmpty()) {
                        deinitFuture = registry.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFutures.COMPLETED;
                        }
                    } else {
                        deinitFuture = registry.deinitFuture;
                        // The deinit future is created at most once; a kind 12 callback stores its
                        // completer in the registry, and repeated shutdowns share it.
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapters.getFuture(new MultiCallback(12, registry));
                            registry.deinitFuture = deinitFuture;
                        }
                        // Cameras are moved to the releasing set before release starts and the map
                        // is cleared after, so new lookups see no cameras while releases complete.
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (CameraHandle camera : (Collection<CameraHandle>) registry.cameras.values()) {
                            camera.release().addListener(new TaskRunnable(12, registry, camera),
                                    CameraExecutors.directExecutor());
                        }
                        registry.cameras.clear();
                    }
                }
                // The completer is finished only after the deinit future completes, via a kind 14
                // task.
                deinitFuture.addListener(new TaskRunnable(14, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            default: {
                ((kotlinx.coroutines.c) target).z(new CompletionCallback(14, completer));
                return "Job.asListenableFuture";
            }
        }
    }

    /**
     * Prints the stack trace, then reports failure: kind 3 passes false to its function, others
     * pass null to the login callback.
     */
    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 3: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                e.printStackTrace();
                callback.invoke(Boolean.FALSE);
                return;
            }
            default: {
                LoginCallback callback = (LoginCallback) target;
                e.printStackTrace();
                callback.invoke(null);
                return;
            }
        }
    }

    /**
     * Generic erasure makes the cast unchecked at runtime, so a checked throwable escapes
     * undeclared. The RuntimeException return type lets callers write throw sneakyThrow(t), yet it
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
