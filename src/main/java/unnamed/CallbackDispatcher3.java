/*
 * Routes many kinds of asynchronous callbacks through one object, where the integer type picks the
 * behaviour and target is the object that behaviour acts on. handleResponse turns JSON replies
 * into settings beans, list pages or app records with Gson or org.json. It stores them on the
 * target's store, state or view model and then updates a view, notifies an observer or starts a
 * follow-up request. configureTab names tabs for two activities, and dispatchEvent handles list
 * selections, a month-day picker, a drag start and a license dialog. forwardValue and release each
 * pass straight through to one target type.
 */
package unnamed;

import android.util.Log;
import android.view.VelocityTracker;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;
import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralTabManagerActivity;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.settings.bean.ADMUpdateData;
import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;
import com.velveza.aimaster.adm.settings.bean.LEDSetting;
import com.velveza.aimaster.adm.settings.bean.SystemSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each branch casts target to the class it expects for its type, so a mismatched type and target
 * pair is not caught when the object is built. It fails with a ClassCastException only when the
 * matching callback runs.
 */
public final class CallbackDispatcher3 implements Dispatchable, Cancellable2, ActionListener, ResultHandler, ExecutorProvider {
    /**
     * Selects the branch inside every switching method. Each method has its own default branch, so
     * any value not listed in a given method falls into that method's default cast.
     */
    public final int type;
    /**
     * The object the chosen branch works on. Its expected class depends on both type and the
     * method being called, and it is fixed at construction.
     */
    public final Object target;

    public CallbackDispatcher3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Stores the response listener as target, so any branch that reads target receives that
     * listener.
     */
    public CallbackDispatcher3(JsonCallback jsonCallback, ResponseListener responseListener, int type) {
        this.type = type;
        this.target = responseListener;
    }

    @Override
    public final void forwardValue(Object value) {
        ((Callback) ((ComposeStyle) this.target).getValue()).onValue(value);
    }

    @Override
    public final void configureTab(com.google.android.material.tabs.b tab, int position) {
        // Type 18 names access-control tabs; every other type is treated as the defender activity.
        switch (this.type) {
            case 18: {
                AccessControlActivity accessControlActivity = (AccessControlActivity) this.target;
                int defaultPosition = AccessControlActivity.DEFAULT_POSITION;
                AccessControlAdapter accessControlAdapter = accessControlActivity.adapter;
                String title;
                if (accessControlAdapter != null) {
                    // Here tabTypes holds a kind code per position, not a string resource. Kinds 0
                    // to 4 each pick a resource, and any other kind uses the default title.
                    switch ((Integer) accessControlAdapter.tabTypes.get(position)) {
                        case 0:
                            title = accessControlActivity.getString(2131886245);
                            break;
                        case 1:
                            title = accessControlActivity.getString(2131886221);
                            break;
                        case 2:
                            // Kind 2 appends the literal " - Apps". Kind 3 joins two resource
                            // strings with " - ". For example, first string A and default title B
                            // give "A - B".
                            title = FloatLerpKt.concat(accessControlActivity.getString(2131886235), " - Apps");
                            break;
                        case 3: {
                            String suffix = accessControlActivity.getString(2131886245);
                            title = ErrorHandler.concat(accessControlActivity.getString(2131886235), " - ", suffix);
                            break;
                        }
                        case 4:
                            title = accessControlActivity.getString(2131886204);
                            break;
                        default:
                            title = accessControlActivity.getString(2131886245);
                            break;
                    }
                    // Falls back to the default title if the chosen lookup yielded null, so the
                    // tab never gets a null title.
                    if (title == null) {
                        title = accessControlActivity.getString(2131886245);
                    }
                } else {
                    // Without an adapter there is no kind to look up, so the default title is
                    // used.
                    title = accessControlActivity.getString(2131886245);
                }
                tab.b(title);
                return;
            }
            default: {
                AdmDefenderActivity admDefenderActivity = (AdmDefenderActivity) this.target;
                int defaultTab = AdmDefenderActivity.DEFAULT_TAB;
                AccessControlAdapter pagerAdapter = admDefenderActivity.pagerAdapter;
                // Default title resource, kept unless a valid entry at this position is found.
                int titleRes = 2131886791;
                if (pagerAdapter != null) {
                    ArrayList tabTypes = pagerAdapter.tabTypes;
                    // Bounds check against the list size. With three entries, position 3 or -1
                    // keeps the default title.
                    if (position >= 0 && position < tabTypes.size()) {
                        // Unlike the access-control branch, entries here are used directly as
                        // string resource ids. A null entry keeps the default.
                        Integer tabTitle = (Integer) tabTypes.get(position);
                        if (tabTitle != null) {
                            titleRes = tabTitle;
                        }
                    }
                }
                tab.b(admDefenderActivity.getString(titleRes));
                return;
            }
        }
    }

    @Override
    public final void handleResponse(JSONObject response) {
        switch (this.type) {
            // System settings: stores the parsed bean, then fills LED, buzzer, infrared and reset
            // summaries on the view.
            case 0: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                Gson gson = new Gson();
                SettingsStore store = settingsPresenter.store;
                // Gson parses a re-serialised copy of the JSONObject. The TypeToken supplies the
                // generic target type.
                SystemSetting systemSetting = (SystemSetting) gson.fromJson(response.toString(), new SystemSettingTypeToken().getType());
                // Stored before the view checks, so later reads of store.systemSetting in this
                // branch see the new bean.
                store.systemSetting = systemSetting;
                if (store.view != null && systemSetting != null) {
                    String ledMode = systemSetting.getLEDMode();
                    if (ledMode != null && !ledMode.isEmpty()) {
                        // Builds "<label> : <brightness>%, <label> : " and then a mode name.
                        // "custom" and "night" each map to their own resource, and any other
                        // non-empty mode maps to a third. Brightness 40 with mode "night" gives
                        // the prefix with "40%" followed by the night resource.
                        String prefix = store.getContext().getString(2131886410) + " : " + systemSetting.getLEDBrightness() + "%, "
                                + store.getContext().getString(2131886405) + " : ";
                        String ledInfo = ledMode.equals("custom")
                                ? FeatureGate.newBuilder(prefix).append(store.getContext().getString(2131887524)).toString()
                                : ledMode.equals("night") ? FeatureGate.newBuilder(prefix).append(store.getContext().getString(2131887525)).toString()
                                : FeatureGate.newBuilder(prefix).append(store.getContext().getString(2131886406)).toString();
                        store.view.setLEDInfo(ledInfo);
                    }
                }
                SystemSetting currentSetting = store.systemSetting;
                if (store.view != null && currentSetting != null) {
                    String enableBuzzer = currentSetting.getEnableBuzzer();
                    // A null or empty buzzer string shows one resource and any non-empty string
                    // shows the other. The contents of the string are not inspected here.
                    store.view.setBuzzerInfo(enableBuzzer == null || enableBuzzer.isEmpty() ? store.getContext().getString(2131887524) : store.getContext().getString(2131887525));
                }
                // These flags are integers where exactly 1 means true. A value of 2 or 0 both read
                // as false.
                boolean supportInfrared = store.systemSetting.getSupportInfrared() == 1;
                boolean enableInfrared = store.systemSetting.getEnableInfrared() == 1;
                boolean enableReset = store.systemSetting.getEnableReset() == 1;
                store.view.setSupportInfraredReceiver(supportInfrared);
                store.view.setEnableInfraredReceiver(enableInfrared);
                store.view.setEnableResetButton(enableReset);
                // Called after all view setters so the view reflects every field written above.
                store.refresh();
                return;
            }
            // Energy settings, first step: parses the bean and then asks for the "power" section.
            // The reply goes to a new SettingsPresenter built over the same store and its
            // callback.
            case 1: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                Gson gson = new Gson();
                SettingsStore store = settingsPresenter.store;
                store.energySetting = (EnergyControlSetting) gson.fromJson(response.toString(), new EnergyControlTypeToken().getType());
                // A sleep time of zero forces the time-period flag to 0, so a bean with no sleep
                // time never carries an enabled period.
                if (store.energySetting.getSleepTime() == 0) {
                    store.energySetting.setEnableTimePeriod(0);
                }
                ReviveHelper reviveHelper = LoginSession.reviveHelper;
                PowerApi powerApi = (PowerApi) ErrorHandler.createService(reviveHelper, PowerApi.class, null);
                // The helper is revived after the service is created and before the session id is
                // read for the request.
                reviveHelper.revive();
                powerApi.request("get", LoginSession.getSessionId(), "power").enqueue(new SettingsPresenter(store, store.callback, 0));
                return;
            }
            // Log page: total is 0 when "total" is absent. Items are appended to the view model's
            // existing list, so successive pages accumulate.
            case 2: {
                LogViewModel logViewModel = (LogViewModel) ((MonitorHolder) this.target).value;
                logViewModel.total = response.optInt("total");
                ArrayList items = logViewModel.items;
                JSONArray itemsArray = response.optJSONArray("items");
                // A missing or empty "items" array leaves the list as it was, but it is still
                // submitted to the page.
                if (itemsArray != null && itemsArray.length() > 0) {
                    items.addAll((ArrayList) new Gson().fromJson(itemsArray.toString(), new LogItemListTypeToken().getType()));
                }
                logViewModel.page.submit(items);
                return;
            }
            // App details: loading is finished first, then the parsed app replaces presenter.app.
            case 3: {
                AppPresenter appPresenter = ((AppHolder) this.target).value;
                AppPresenter.finishLoading(appPresenter);
                Updatable handler = appPresenter.handler;
                AppData appData = (AppData) new Gson().fromJson(response.toString(), new AppDataTypeToken().getType());
                appPresenter.app = appData;
                // Mode 0 passes the app straight to the handler. Any other mode instead requests
                // "check-status" for the package, with the reply handled by an AppHolder over the
                // same presenter and handler. An empty or missing package name ends the branch
                // with no update.
                if (appPresenter.mode == 0) {
                    handler.update(appData);
                } else {
                    String packageName = appData.getPackageName();
                    if (packageName != null && !packageName.isEmpty()) {
                        ReviveHelper reviveHelper = LoginSession.reviveHelper;
                        AppService appService = (AppService) ErrorHandler.createService(reviveHelper, AppService.class, null);
                        reviveHelper.revive();
                        appService.requestPackage("check-status", LoginSession.getSessionId(), packageName)
                                .enqueue(new AppHolder(appPresenter, handler, 1));
                    }
                }
                return;
            }
            // Buzzer settings: the enable string is a keyword list, and each keyword found
            // switches its flag on.
            case 4: {
                MonitorHolder monitorHolder = (MonitorHolder) this.target;
                Gson gson = new Gson();
                BuzzerViewModel buzzerViewModel = (BuzzerViewModel) monitorHolder.value;
                buzzerViewModel.buzzerSetting = (BuzzerSetting) gson.fromJson(response.toString(), new BuzzerSettingTypeToken().getType());
                String enableBuzzer = buzzerViewModel.buzzerSetting.getEnableBuzzer();
                // Matching is by substring and only ever sets flags true. For example,
                // "power_on,error" turns on powerOn and error and leaves the rest as parsed.
                if (enableBuzzer.contains("power_on")) {
                    buzzerViewModel.buzzerSetting.setPowerOn(true);
                }
                if (enableBuzzer.contains("power_off")) {
                    buzzerViewModel.buzzerSetting.setPowerOff(true);
                }
                if (enableBuzzer.contains("restart")) {
                    buzzerViewModel.buzzerSetting.setRestart(true);
                }
                if (enableBuzzer.contains("warning")) {
                    buzzerViewModel.buzzerSetting.setWarning(true);
                }
                if (enableBuzzer.contains("error")) {
                    buzzerViewModel.buzzerSetting.setError(true);
                }
                // Keeps an independent clone alongside the edited setting. If cloning throws, the
                // previous secondary copy is left in place.
                try {
                    buzzerViewModel.secondaryBuzzerSetting = (BuzzerSetting) buzzerViewModel.buzzerSetting.clone();
                } catch (CloneNotSupportedException ignored) {
                }
                // Observers receive the primary setting, not the clone.
                buzzerViewModel.observer.notifyChanged(buzzerViewModel.buzzerSetting);
                return;
            }
            // Energy settings for EnergySettingsHolder: same steps as type 1, but the follow-up
            // "power" reply goes to an EnergyHolder built over this holder and its callback.
            case 5: {
                EnergyHolder energyHolder = (EnergyHolder) this.target;
                Gson gson = new Gson();
                EnergySettingsHolder energySettingsHolder = energyHolder.store;
                energySettingsHolder.setting = (EnergyControlSetting) gson.fromJson(response.toString(), new EnergySettingTypeToken().getType());
                if (energySettingsHolder.setting.getSleepTime() == 0) {
                    energySettingsHolder.setting.setEnableTimePeriod(0);
                }
                ReviveHelper reviveHelper = LoginSession.reviveHelper;
                PowerApi powerApi = (PowerApi) ErrorHandler.createService(reviveHelper, PowerApi.class, null);
                reviveHelper.revive();
                powerApi.request("get", LoginSession.getSessionId(), "power").enqueue(new EnergyHolder(energySettingsHolder, energySettingsHolder.callback, 1));
                return;
            }
            // LED settings: parses the bean, then expands the weekday and LED-kind strings into
            // individual flags.
            case 6: {
                MonitorHolder monitorHolder = (MonitorHolder) this.target;
                Gson gson = new Gson();
                LedViewModel ledViewModel = (LedViewModel) monitorHolder.value;
                LEDSetting ledSetting = (LEDSetting) gson.fromJson(response.toString(), new LedSettingTypeToken().getType());
                ledViewModel.setting = ledSetting;
                if (ledSetting != null) {
                    String ledScheduleStartWeek = ledSetting.getLEDScheduleStartWeek();
                    if (ledScheduleStartWeek != null) {
                        // Digits map to days by substring: "7" is Sunday and "1" to "6" are Monday
                        // to Saturday. For example, "1,3,7" sets Monday, Wednesday and Sunday.
                        // Days are only ever set true.
                        if (ledScheduleStartWeek.contains("7")) {
                            ledViewModel.setting.setSunday(true);
                        }
                        if (ledScheduleStartWeek.contains("1")) {
                            ledViewModel.setting.setMonday(true);
                        }
                        if (ledScheduleStartWeek.contains("2")) {
                            ledViewModel.setting.setTuesday(true);
                        }
                        if (ledScheduleStartWeek.contains("3")) {
                            ledViewModel.setting.setWednesday(true);
                        }
                        if (ledScheduleStartWeek.contains("4")) {
                            ledViewModel.setting.setThursday(true);
                        }
                        if (ledScheduleStartWeek.contains("5")) {
                            ledViewModel.setting.setFriday(true);
                        }
                        if (ledScheduleStartWeek.contains("6")) {
                            ledViewModel.setting.setSaturday(true);
                        }
                    }
                }
                SystemSetting currentSetting = ledViewModel.setting;
                if (currentSetting != null) {
                    String enableLED = currentSetting.getEnableLED();
                    if (enableLED != null) {
                        // Unlike the weekday flags, each keyword found here clears its flag. For
                        // example, "lan,hdd" sets lan and disk to false and leaves status, power
                        // and backup as parsed.
                        if (enableLED.contains("status")) {
                            ledViewModel.setting.setStatus(false);
                        }
                        if (enableLED.contains("lan")) {
                            ledViewModel.setting.setLan(false);
                        }
                        if (enableLED.contains("hdd")) {
                            ledViewModel.setting.setDisk(false);
                        }
                        if (enableLED.contains("power")) {
                            ledViewModel.setting.setPower(false);
                        }
                        if (enableLED.contains("backup")) {
                            ledViewModel.setting.setBackup(false);
                        }
                    }
                }
                try {
                    // Snapshot of the setting after expansion. A clone failure leaves the previous
                    // copy unchanged.
                    ledViewModel.copy = (LEDSetting) ledViewModel.setting.clone();
                } catch (CloneNotSupportedException ignored) {
                }
                ledViewModel.observer.notifyChanged(ledViewModel.setting);
                return;
            }
            // Types 7, 8, 9, 11, 12 and 13 share one shape: total comes from "total" (0 if absent)
            // and "list" is decoded with a type-specific token. The callee always receives a
            // non-null list.
            case 7: {
                LogCallback logCallback = (LogCallback) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                // A missing "list" key yields an empty list rather than null.
                if (listArray == null) {
                    logCallback.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new LogListTypeToken().getType());
                    // A null Gson result is also replaced by an empty list.
                    logCallback.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            case 8: {
                ItemsHolder itemsHolder = (ItemsHolder) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    itemsHolder.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new ItemListTypeToken().getType());
                    itemsHolder.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            case 9: {
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    actionDispatcher.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new ActionListTypeToken().getType());
                    actionDispatcher.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            // Unlike its neighbours, this branch reads no total and passes null, not an empty
            // list, when "list" is missing.
            case 10: {
                ListCallback listCallback = (ListCallback) this.target;
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    listCallback.onList(null);
                } else {
                    listCallback.onList((ArrayList) new Gson().fromJson(listArray.toString(), new CallbackListTypeToken().getType()));
                }
                return;
            }
            case 11: {
                PagedListHost pagedListHost = (PagedListHost) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    pagedListHost.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new PagedListTypeToken().getType());
                    pagedListHost.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            case 12: {
                ListHost listHost = (ListHost) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    listHost.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new HostListTypeToken().getType());
                    listHost.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            case 13: {
                Updatable updatable = (Updatable) this.target;
                int total = response.optInt("total");
                JSONArray listArray = response.optJSONArray("list");
                if (listArray == null) {
                    updatable.onListLoaded(total, new ArrayList<>());
                } else {
                    ArrayList list = (ArrayList) new Gson().fromJson(listArray.toString(), new UpdateListTypeToken().getType());
                    updatable.onListLoaded(total, list == null ? new ArrayList<>() : list);
                }
                return;
            }
            // Power settings, the reply to the "power" request: works out sleep-mode support and
            // builds the energy summary line.
            case 14: {
                SettingsStore store = ((SettingsPresenter) this.target).store;
                // Only an exact 1 in "enable_eup" counts as enabled. Sleep mode is supported only
                // when the session reports it available and that flag is off.
                int eupEnabled = response.optInt("enable_eup") == 1 ? 1 : 0;
                LoginSession.reviveHelper.revive();
                boolean supportSleepMode = LoginSession.isSleepModeAvailable() && eupEnabled == 0;
                store.energySetting.setSupportSleepMode(supportSleepMode);
                if (store.view != null && store.energySetting != null) {
                    String prefix = store.getContext().getString(2131886355) + " : ";
                    int internalDiskTime = store.energySetting.getInternalDiskTime();
                    int externalDiskTime = store.energySetting.getExternalDiskTime();
                    String energyInfo;
                    // Reports the smaller of the internal and external disk times, with ties going
                    // to internal. Internal 10 and external 20 give "<label> : 10 <unit>".
                    // Internal 0 and external 20 pick internal, and a zero shows a resource string
                    // instead of a number.
                    if (internalDiskTime <= externalDiskTime) {
                        if (internalDiskTime == 0) {
                            energyInfo = FeatureGate.newBuilder(prefix).append(store.getContext().getString(2131886352)).toString();
                        } else {
                            energyInfo = prefix + internalDiskTime + " " + store.getContext().getString(2131887530);
                        }
                    } else if (externalDiskTime == 0) {
                        energyInfo = FeatureGate.newBuilder(prefix).append(store.getContext().getString(2131886352)).toString();
                    } else {
                        energyInfo = prefix + externalDiskTime + " " + store.getContext().getString(2131887530);
                    }
                    // When sleep mode is supported, appends ", <label> : " followed by the sleep
                    // time and unit. A zero sleep time shows the same resource string instead.
                    if (store.energySetting.isSupportSleepMode()) {
                        int sleepTime = store.energySetting.getSleepTime();
                        String sleepPrefix = FloatLerpKt.newBuilder(energyInfo, ", ").append(store.getContext().getString(2131886359)).append(" : ").toString();
                        if (sleepTime == 0) {
                            energyInfo = FeatureGate.newBuilder(sleepPrefix).append(store.getContext().getString(2131886352)).toString();
                        } else {
                            energyInfo = sleepPrefix + sleepTime + " " + store.getContext().getString(2131887530);
                        }
                    }
                    store.view.setEnergyInfo(energyInfo);
                }
                store.refresh();
                return;
            }
            // Update info: optString returns "" for a missing "new_version", so an absent key
            // means no new version.
            case 15: {
                SettingsStore store = ((SettingsPresenter) this.target).store;
                boolean liveUpdateEnabled = response.optInt("liveupdate_enable") == 1;
                String version = response.optString("version");
                String newVersion = response.optString("new_version");
                store.updateData = new ADMUpdateData();
                store.updateData.setCanUpdate(liveUpdateEnabled);
                store.updateData.setCurrentVersion(version);
                store.updateData.setNewVersion(newVersion);
                boolean hasNewVersion = !newVersion.isEmpty();
                // With a new version the line is a single resource. Otherwise it reads "<current
                // version> <resource>".
                String updateInfo = hasNewVersion ? store.getContext().getString(2131886312) : FloatLerpKt.newBuilder(version, " ").append(store.getContext().getString(2131886317)).toString();
                store.view.setADMUpdateInfo(updateInfo);
                // The update action is offered only when a new version string is non-empty, not
                // from "liveupdate_enable", which goes only into the data bean.
                store.view.setCanUpdate(hasNewVersion);
                store.refresh();
                return;
            }
            // Date and time: optString gives "" for absent keys. Each part is parsed to an int and
            // formatted by its own format code.
            case 16: {
                SettingsStore store = ((SettingsPresenter) this.target).store;
                String year = response.optString("Year");
                String month = response.optString("Month");
                String day = response.optString("Mday");
                String hour = response.optString("Hour");
                String minute = response.optString("Minute");
                String timezone = response.optString("Timezone");
                String dateFormat = response.optString("DateFormat");
                String timeFormat = response.optString("TimeFormat");
                // The result reads "<date>, <time> <timezone display name>". If the date or time
                // inputs were null, that part would be an empty string.
                String dateTimeInfo = (year != null && month != null && day != null && dateFormat != null
                        ? DateTimeFormats.formatDate(NumberParser.parseInt(year), NumberParser.parseInt(month), NumberParser.parseInt(day), NumberParser.parseInt(dateFormat)) : "") + ", "
                        + (hour != null && minute != null && timeFormat != null ? DateTimeFormats.formatTime(NumberParser.parseInt(hour), NumberParser.parseInt(minute), NumberParser.parseInt(timeFormat), 0) : "")
                        + " " + TimezoneUtils.displayName(timezone);
                store.view.setDateTimeInfo(dateTimeInfo);
                store.refresh();
                return;
            }
            // Fan mode: the raw "mode" string is shown as-is, or "" when absent.
            case 17: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                String mode = response.optString("mode");
                SettingsStore store = settingsPresenter.store;
                store.view.setFanSpeedInfo(mode);
                store.refresh();
                return;
            }
            // App Central, first step: creates a fresh setting holding only the time format, then
            // requests "get-settings". The reply is handled by an AppCentralHolder over the same
            // state and observer.
            case 24: {
                AppCentralHolder appCentralHolder = (AppCentralHolder) this.target;
                int timeFormat = response.optInt("TimeFormat");
                AppCentralState appCentralState = appCentralHolder.state;
                // Replaces any earlier setting object, so later writes through state.setting land
                // on this new instance.
                appCentralState.setting = new AppCentralSetting();
                appCentralState.setting.setTimeFormat(timeFormat);
                ReviveHelper reviveHelper = LoginSession.reviveHelper;
                AppService appService = (AppService) ErrorHandler.createService(reviveHelper, AppService.class, null);
                reviveHelper.revive();
                appService.request("get-settings", LoginSession.getSessionId()).enqueue(new AppCentralHolder(appCentralState, appCentralState.observer, 1));
                return;
            }
            // App Central settings: defaults are updateIncompatible true, autoUpdate false and an
            // empty schedule. The schedule string's first letter picks the type.
            case 25: {
                AppCentralHolder appCentralHolder = (AppCentralHolder) this.target;
                boolean updateIncompatible = response.optBoolean("update-incompatible", true);
                boolean autoUpdate = response.optBoolean("auto-update", false);
                String schedule = response.optString("schedule", "");
                AppCentralState appCentralState = appCentralHolder.state;
                String scheduleType;
                if (schedule != null && !schedule.isEmpty()) {
                    // "P" maps to Power On, "W" to Weekly and "M" to Monthly. Any other letter, or
                    // an empty schedule, maps to Daily.
                    if (schedule.startsWith("P")) {
                        scheduleType = "Power On";
                    } else if (schedule.startsWith("W")) {
                        scheduleType = "Weekly";
                    } else if (schedule.startsWith("M")) {
                        scheduleType = "Monthly";
                    } else {
                        scheduleType = "Daily";
                    }
                } else {
                    scheduleType = "Daily";
                }
                // Hour and minute come after the last separator, e.g. "D-*-hh:mm" or "W-days-hh:mm"
                int[] time;
                // Time parsing. Daily needs the "-*-" separator, so "D-*-03:30" splits into
                // ["D","03:30"] and gives [3,30]. Weekly and Monthly split on "-" into exactly
                // three parts, so "W-1,3-22:15" gives [22,15]. Any other shape, and Power On,
                // yields null.
                parseTime:
                {
                    if (schedule != null && !schedule.isEmpty()) {
                        String[] timeParts;
                        if ("Daily".equals(scheduleType)) {
                            if (!schedule.contains("-*-")) {
                                time = null;
                                break parseTime;
                            }
                            String[] parts = schedule.split("-\\*-");
                            if (parts.length != 2 || !parts[1].contains(":")) {
                                time = null;
                                break parseTime;
                            }
                            timeParts = parts[1].split(":");
                        } else if (!"Weekly".equals(scheduleType) && !"Monthly".equals(scheduleType)) {
                            timeParts = null;
                        } else {
                            String[] parts = schedule.split("-");
                            if (parts.length != 3 || !parts[2].contains(":")) {
                                time = null;
                                break parseTime;
                            }
                            timeParts = parts[2].split(":");
                        }
                        if (timeParts != null && timeParts.length == 2) {
                            time = new int[]{NumberParser.parseInt(timeParts[0]), NumberParser.parseInt(timeParts[1])};
                        } else {
                            time = null;
                        }
                    } else {
                        time = null;
                    }
                }
                int hour;
                int minute;
                // Without a parsed time, the schedule defaults to 00:00.
                if (time != null && time.length == 2) {
                    hour = time[0];
                    minute = time[1];
                } else {
                    minute = 0;
                    hour = 0;
                }
                boolean sunday;
                boolean monday;
                boolean tuesday;
                boolean wednesday;
                boolean thursday;
                boolean saturday;
                boolean friday;
                // Weekday parsing, Weekly only: the middle part lists day numbers 0 to 6 from
                // Sunday to Saturday. "W-1,3-22:15" sets Monday and Wednesday. Numbers of 7 or
                // more are skipped.
                parseDays:
                {
                    if ("Weekly".equals(scheduleType)) {
                        String[] parts;
                        String[] dayParts;
                        boolean[] days;
                        if (schedule != null && !schedule.isEmpty() && (parts = schedule.split("-")).length == 3 && !parts[1].isEmpty()
                                && (dayParts = parts[1].split(",")).length != 0) {
                            days = new boolean[7];
                            for (int index = 0; index < 7; index++) {
                                days[index] = false;
                            }
                            for (String dayPart : dayParts) {
                                int weekDay = NumberParser.parseInt(dayPart);
                                if (weekDay < 7) {
                                    days[weekDay] = true;
                                }
                            }
                        } else {
                            days = null;
                        }
                        if (days != null && days.length == 7) {
                            sunday = days[0];
                            monday = days[1];
                            tuesday = days[2];
                            wednesday = days[3];
                            thursday = days[4];
                            friday = days[5];
                            saturday = days[6];
                            break parseDays;
                        }
                    }
                    // Non-weekly schedules, or weekly strings that fail to parse, default to
                    // Monday only.
                    monday = true;
                    sunday = false;
                    saturday = false;
                    friday = false;
                    tuesday = false;
                    wednesday = false;
                    thursday = false;
                }
                ArrayList<Integer> monthDays = new ArrayList<>();
                // Month-day parsing, Monthly only: "M-1,15-08:00" gives [1,15]. Values of zero or
                // below are dropped.
                if ("Monthly".equals(scheduleType)) {
                    if (schedule != null && !schedule.isEmpty()) {
                        String[] parts = schedule.split("-");
                        if (parts.length == 3 && !parts[1].isEmpty()) {
                            String[] dayParts = parts[1].split(",");
                            if (dayParts.length != 0) {
                                monthDays = new ArrayList<>();
                                for (String dayPart : dayParts) {
                                    int monthDay = NumberParser.parseInt(dayPart);
                                    if (monthDay > 0) {
                                        monthDays.add(Integer.valueOf(monthDay));
                                    }
                                }
                            } else {
                                monthDays = null;
                            }
                        } else {
                            monthDays = null;
                        }
                    } else {
                        monthDays = null;
                    }
                }
                // A null result from any failed parse is turned into an empty list, and the next
                // step fills it.
                if (monthDays == null) {
                    monthDays = new ArrayList<>();
                }
                // Guarantees at least one selected day. Non-monthly schedules, or lists where
                // every value was dropped, become [1].
                if (monthDays.isEmpty()) {
                    monthDays.add(Integer.valueOf(1));
                }
                appCentralState.setting.setUpdateIncompatible(updateIncompatible);
                appCentralState.setting.setAutoUpdate(autoUpdate);
                appCentralState.setting.setScheduleType(scheduleType);
                appCentralState.setting.setSunday(sunday);
                appCentralState.setting.setMonday(monday);
                appCentralState.setting.setTuesday(tuesday);
                appCentralState.setting.setWednesday(wednesday);
                appCentralState.setting.setThursday(thursday);
                appCentralState.setting.setFriday(friday);
                appCentralState.setting.setSaturday(saturday);
                appCentralState.setting.setMonthSelectedList(monthDays);
                appCentralState.setting.setHour(hour);
                appCentralState.setting.setMinute(minute);
                // The copy is taken after every field is set, so it matches the notified setting
                // exactly.
                appCentralState.copy = appCentralState.setting.clone();
                appCentralState.observer.notifyChanged(appCentralState.setting);
                return;
            }
            // App status refresh: reads only the first entry of "items". It updates icon, status,
            // progress, enabled and lock on the current app, then tells the handler.
            case 27: {
                AppPresenter appPresenter = ((AppHolder) this.target).value;
                JSONArray itemsArray = response.optJSONArray("items");
                // A missing or empty array, or a first entry that is not an object, leaves the app
                // untouched and sends no update.
                if (itemsArray != null && itemsArray.length() != 0) {
                    JSONObject item = itemsArray.optJSONObject(0);
                    if (item != null) {
                        String icon = item.optString("icon");
                        int status = item.optInt("status");
                        int progress = item.optInt("progress");
                        boolean enabled = item.optBoolean("enabled");
                        boolean lockEnabled = item.optBoolean("lock_enable");
                        appPresenter.app.setIcon(icon);
                        appPresenter.app.setStatus(status);
                        appPresenter.app.setProgress(progress);
                        appPresenter.app.setEnabled(enabled);
                        appPresenter.app.setLocked(lockEnabled);
                        appPresenter.handler.update(appPresenter.app);
                    }
                }
                return;
            }
            // App list: builds one AppData per object entry in "items", skipping any entry that is
            // not an object.
            default: {
                AppPresenter appPresenter = ((AppHolder) this.target).value;
                JSONArray itemsArray = response.optJSONArray("items");
                // An empty or missing list still clears the presenter's apps and ends loading, so
                // the view doesn't keep stale entries.
                if (itemsArray == null || itemsArray.length() == 0) {
                    AppPresenter.setApps(appPresenter, new ArrayList<>());
                    AppPresenter.finishLoading(appPresenter);
                    return;
                }
                ArrayList apps = new ArrayList();
                for (int index = 0; index < itemsArray.length(); index++) {
                    JSONObject item = itemsArray.optJSONObject(index);
                    if (item != null) {
                        int id = item.optInt("id");
                        String packageName = item.optString("package");
                        String name = item.optString("name");
                        String version = item.optString("version");
                        String icon = item.optString("icon");
                        String maintainer = item.optString("maintainer");
                        boolean enabled = item.optBoolean("enabled");
                        int status = item.optInt("status");
                        int progress = item.optInt("progress");
                        String preserveSetting = item.optString("preserve-setting");
                        boolean showIcon = item.optBoolean("show-icon");
                        boolean beta = item.optBoolean("beta");
                        String category = item.optString("category");
                        String revision = item.optString("revision");
                        String revisionDescription = null;
                        // A revision shaped like "[{...}]" is unwrapped and its "descript" field
                        // read. For example, "[{\"descript\":\"x\"}]" gives "x". Any other shape,
                        // or a parse failure, leaves the description null.
                        if (revision.startsWith("[") && revision.endsWith("]")) {
                            String revisionJson = revision.substring(1, revision.length() - 1).trim();
                            try {
                                revisionDescription = new JSONObject(revisionJson).optString("descript");
                            } catch (JSONException ignored) {
                            }
                        }
                        AppData appData = new AppData();
                        appData.setId(id);
                        appData.setPackageName(packageName);
                        appData.setName(name);
                        appData.setVersion(version);
                        appData.setRevisionDescription(revisionDescription);
                        appData.setIcon(icon);
                        appData.setMaintainer(maintainer);
                        appData.setEnabled(enabled);
                        appData.setStatus(status);
                        appData.setProgress(progress);
                        appData.setPreserveSetting(preserveSetting);
                        appData.setShowIcon(showIcon);
                        appData.setBeta(beta);
                        appData.setCategory(category);
                        apps.add(appData);
                        // When an entry equals the presenter's current app by AppData.equals, its
                        // icon, status, progress and enabled flag are copied onto the current app.
                        // The presenter's listener, not its handler, is then notified.
                        if (appData.equals(appPresenter.app)) {
                            String currentIcon = appData.getIcon();
                            int currentStatus = appData.getStatus();
                            int currentProgress = appData.getProgress();
                            boolean isEnabled = appData.isEnabled();
                            appPresenter.app.setIcon(currentIcon);
                            appPresenter.app.setStatus(currentStatus);
                            appPresenter.app.setProgress(currentProgress);
                            appPresenter.app.setEnabled(isEnabled);
                            appPresenter.listener.update(appPresenter.app);
                        }
                    }
                }
                // Same order as the empty path: store the list first, then end loading.
                AppPresenter.setApps(appPresenter, apps);
                AppPresenter.finishLoading(appPresenter);
                return;
            }
        }
    }

    @Override
    public final void dispatchEvent(int position, Object item) {
        switch (this.type) {
            case 19: {
                // Share-folder choice: a valid selection closes the dialog. Nothing else is done
                // with the chosen folder here.
                ShareFolderDialog shareFolderDialog = (ShareFolderDialog) this.target;
                ShareFolderData shareFolderData = (ShareFolderData) item;
                if (position < 0 || shareFolderData == null) {
                    return;
                }
                shareFolderDialog.close();
                return;
            }
            case 23: {
                // Month-day picker: rebuilds the whole selection from the view's current list
                // rather than from the single event. Null entries are skipped.
                AppCentralSettingActivity appCentralSettingActivity = (AppCentralSettingActivity) this.target;
                DateSelectionEvent dateSelectionEvent = (DateSelectionEvent) item;
                if (dateSelectionEvent != null) {
                    if (appCentralSettingActivity.viewModel != null) {
                        ArrayList<DateSelectionEvent> selectedDayList = appCentralSettingActivity.monthSelectView.getSelectedDayList();
                        ArrayList<Integer> selectedDays = new ArrayList<>();
                        Iterator<DateSelectionEvent> iterator = selectedDayList.iterator();
                        while (iterator.hasNext()) {
                            DateSelectionEvent next = iterator.next();
                            if (next != null) {
                                selectedDays.add(Integer.valueOf(next.day));
                            }
                        }
                        // Writes the days only when a setting exists, but refreshSchedule runs
                        // either way once a view model is present.
                        AppCentralSetting appCentralSetting = appCentralSettingActivity.viewModel.setting;
                        if (appCentralSetting != null) {
                            appCentralSetting.setMonthSelectedList(selectedDays);
                        }
                        appCentralSettingActivity.refreshSchedule();
                    }
                    return;
                }
                int initialValue = AppCentralSettingActivity.INITIAL_VALUE;
                return;
            }
            case 26: {
                // Tab reorder handle: starts a drag on the touched row through the activity's
                // touch helper.
                AppCentralTabManagerActivity appCentralTabManagerActivity = (AppCentralTabManagerActivity) this.target;
                androidx.recyclerview.widget.o viewHolder = (TabViewHolder) item;
                int defaultIndex = AppCentralTabManagerActivity.DEFAULT_INDEX;
                if (position < 0 || viewHolder == null) {
                    return;
                }
                ItemTouchHelperCompat itemTouchHelperCompat = appCentralTabManagerActivity.itemTouchHelper;
                if (itemTouchHelperCompat != null) {
                    // Drag is allowed only when the movement flags contain a drag direction
                    if ((TouchCallback.toAbsoluteFlags(196611, itemTouchHelperCompat.recyclerView.getLayoutDirection()) & 0xff0000) == 0) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                        return;
                    }
                    // The row's view must be a direct child of the helper's RecyclerView.
                    // Otherwise the request is logged and dropped.
                    if (viewHolder.a_2.getParent() != itemTouchHelperCompat.recyclerView) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                        return;
                    }
                    // Any previous tracker is recycled before a new one is obtained, so only one
                    // tracker is held. The offsets are reset so the drag is measured from this
                    // point.
                    VelocityTracker velocityTracker = itemTouchHelperCompat.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    itemTouchHelperCompat.velocityTracker = VelocityTracker.obtain();
                    itemTouchHelperCompat.dy = 0.0f;
                    itemTouchHelperCompat.dx = 0.0f;
                    itemTouchHelperCompat.select(viewHolder, 2);
                }
                return;
            }
            default: {
                // License entry: a valid selection opens a message dialog titled by a resource
                // string, with the license text as its body.
                AppInstallInformationActivity appInstallInformationActivity = (AppInstallInformationActivity) this.target;
                LicenseData licenseData = (LicenseData) item;
                int defaultFlag = AppInstallInformationActivity.DEFAULT_FLAG;
                if (position < 0 || licenseData == null) {
                    return;
                }
                DialogBuilder.showMessage(appInstallInformationActivity, appInstallInformationActivity.getString(2131886557), licenseData.getLicense(), new DialogAction(1));
                return;
            }
        }
    }

    @Override
    public final void release() {
        ((AdvancedPasswordSettingsFragment) this.target).refreshData();
    }
}
