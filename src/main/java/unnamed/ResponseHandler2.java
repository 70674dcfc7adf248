/*
 * Routes the result of an asynchronous load to one of about thirty screens, chosen by an integer
 * type fixed at construction, and writes the result into that screen's widgets. onResult casts
 * target to the class that branch expects. Most branches then read a ResultFactory through
 * isSuccess, isLoading and isError, or through its raw status string, and fill adapters, switches
 * and text views. Some branches stop a pull-to-refresh spinner, dismiss a progress dialog or
 * schedule the next refresh two seconds later. Two branches pass other payloads on unchanged.
 * State is shared with other code through the CameraZoomHolder and CallbackDispatcher2 singletons
 * and through LoginSession.
 */
package unnamed;

import android.os.Handler;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;
import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditQuotaActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.appcentral.AppInstallInformationActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.DependencyData;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;
import com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.CloudBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.data.CloudBackupTask;
import com.velveza.aimaster.adm.services.data.ServicesSettings;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.settings.BuzzerActivity;
import com.velveza.aimaster.adm.settings.EnergyControlActivity;
import com.velveza.aimaster.adm.settings.LEDActivity;
import com.velveza.aimaster.adm.settings.bean.BuzzerSetting;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;
import com.velveza.aimaster.adm.settings.bean.LEDSetting;
import com.velveza.aimaster.register.RegisterEditProfileActivity;
import com.velveza.aimaster.register.RegisterForgetPasswordActivity;
import com.velveza.aimaster.register.bean.RegisterSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Each instance serves one screen: type picks the branch of onResult, and target is the object
 * that branch casts and updates. If type and target do not match, the first cast in onResult
 * throws ClassCastException. No check is made earlier, because the constructor only stores the two
 * values.
 */
public final class ResponseHandler2 implements Callback3 {
    /**
     * Branch selector for onResult. The values 0 to 28 each have their own case. Every other
     * value, negatives included, falls to the default branch, which expects a VolumeListFragment
     * as target.
     */
    public final int type;
    /**
     * Object that receives the result, held as Object and cast again on every call. Its required
     * runtime type depends on type: for example AppCentralLogActivity for 0, LEDActivity for 15
     * and a GroupItemBinding for 16.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong pairing only shows up when the first
     * result arrives.
     */
    public ResponseHandler2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Handles one result per call and returns as soon as its branch is done; no branch falls
     * through to the next. In several branches a loading result that already carries data is
     * applied like a success, so cached items appear before the final answer. Errors go either to
     * the screen's own showError or to LoginErrors.showLoginError, always with the result's code
     * and message.
     */
    @Override
    public final void onResult(Object object) {
        // Declared once for all branches; only case 24 assigns it, true exactly when the loaded
        // user's getDisable() returns 1.
        boolean isChecked;
        // Shared by the list branches: 0 (View.VISIBLE) when the list is empty and 8 (View.GONE)
        // otherwise, applied to that branch's empty-state view.
        int visibility;
        switch (this.type) {
            // Type 0, the paged log list. Success fills the adapter, loading with data only
            // changes load state, and an error goes to the activity's showError.
            case 0:
                AppCentralLogActivity logActivity = (AppCentralLogActivity) this.target;
                ResultFactory logResult = (ResultFactory) object;
                // The spinner stops before the list is examined, so it also clears when the result
                // turns out to be empty.
                if (logResult.isSuccess()) {
                    logActivity.swipeRefresh.setRefreshing(false);
                    LogListViewModel logListViewModel = logActivity.viewModel;
                    // Load state 2 is set once the view model already holds at least totalCount
                    // items. For example, 40 items with totalCount 40 set it and 39 do not. A null
                    // view model skips the check entirely.
                    if (logListViewModel != null && logListViewModel.items.size() >= logListViewModel.totalCount) {
                        logActivity.adapter.setLoadState(2);
                    }
                    ArrayList logs = (ArrayList) logResult.data;
                    // Null and empty payloads are treated alike: the adapter gets a new empty list
                    // rather than null, and emptyView becomes visible.
                    if (logs == null || logs.size() == 0) {
                        logActivity.adapter.items = new ArrayList<>();
                        logActivity.adapter.d();
                        logActivity.emptyView.setVisibility(0);
                        return;
                    }
                    logActivity.emptyView.setVisibility(8);
                    logActivity.adapter.items = logs;
                    logActivity.adapter.d();
                    return;
                }
                // A result that is not a success never replaces the adapter items here. Loading
                // can only change the load state, and anything else shows an error only when
                // isError is true.
                if (!logResult.isLoading()) {
                    if (logResult.isError()) {
                        logActivity.showError(logResult.code, logResult.message);
                        return;
                    }
                    return;
                } else {
                    // A loading payload that is null or empty changes nothing, so the current list
                    // and load state are kept.
                    ArrayList loadingLogs = (ArrayList) logResult.data;
                    if (loadingLogs == null || loadingLogs.size() <= 0) {
                        return;
                    }
                    logActivity.adapter.setLoadState(1);
                    return;
                }
            // Type 1, app update settings. The progress dialog is dismissed before the outcome is
            // checked, so it closes for success, error and loading alike.
            case 1:
                AppCentralSettingActivity settingActivity = (AppCentralSettingActivity) this.target;
                ResultFactory settingResult = (ResultFactory) object;
                settingActivity.dismissProgress();
                if (settingResult.isSuccess()) {
                    AppCentralSetting appCentralSetting = (AppCentralSetting) settingResult.data;
                    // A successful but null setting returns without touching any widget.
                    if (appCentralSetting != null) {
                        boolean isUpdateIncompatible = appCentralSetting.isUpdateIncompatible();
                        boolean isAutoUpdate = appCentralSetting.isAutoUpdate();
                        settingActivity.autoUpdateSwitch.setChecked(isAutoUpdate);
                        settingActivity.incompatibleUpdateSwitch.setChecked(isUpdateIncompatible);
                        // The schedule view is refreshed only when auto update is on. The time
                        // text below is written either way, from the setting's hour, minute and
                        // time format.
                        if (isAutoUpdate) {
                            settingActivity.updateScheduleView(appCentralSetting);
                        }
                        settingActivity.timeText.setText(DurationFormatter.formatTime(appCentralSetting.getHour(), appCentralSetting.getMinute(), appCentralSetting.getTimeFormat()));
                        return;
                    }
                    return;
                }
                if (settingResult.isError()) {
                    settingActivity.showError(settingResult.code, settingResult.message);
                    return;
                }
                return;
            // Type 2, the install information list. Progress is dismissed first, then success
            // fills the adapter and checks whether the install button must be disabled.
            case 2:
                AppInstallInformationActivity installActivity = (AppInstallInformationActivity) this.target;
                ResultFactory installResult = (ResultFactory) object;
                installActivity.dismissProgress();
                if (installResult.isSuccess()) {
                    AppInstallAdapter app = installActivity.adapter;
                    ArrayList appList = (ArrayList) installResult.data;
                    // infos takes the raw payload, null included. ports is rebuilt only for a
                    // non-empty list, so a null or empty result leaves the previous port set in
                    // place.
                    app.infos = appList;
                    if (appList != null && appList.size() != 0) {
                        // Collects the ports of every ForwardData entry into a new HashSet, so
                        // ports that are equal appear only once. Entries of other types, and null
                        // port lists, add nothing.
                        app.ports = new HashSet<>();
                        Iterator portIterator = app.infos.iterator();
                        while (portIterator.hasNext()) {
                            AppInstallInfo info = (AppInstallInfo) portIterator.next();
                            if (info instanceof ForwardData) {
                                ArrayList<PortData.Port> ports = ((ForwardData) info).getPortList();
                                if (ports != null) {
                                    app.ports.addAll(ports);
                                }
                            }
                        }
                    }
                    // d() runs after infos and ports are both set. The same payload is then
                    // scanned for entries that must disable the button.
                    app.d();
                    ArrayList infoList = (ArrayList) installResult.data;
                    if (infoList != null && infoList.size() != 0) {
                        // The button is disabled when any entry reports hasError, or when any
                        // DependencyData entry reports isWebCenterLock. The scan returns at the
                        // first such find. If nothing matches, the button keeps its state.
                        Iterator errorIterator = infoList.iterator();
                        while (errorIterator.hasNext()) {
                            if (((AppInstallInfo) errorIterator.next()).hasError()) {
                                installActivity.disableButton();
                                return;
                            }
                            Iterator lockIterator = infoList.iterator();
                            while (lockIterator.hasNext()) {
                                AppInstallInfo appInstallInfo = (AppInstallInfo) lockIterator.next();
                                if ((appInstallInfo instanceof DependencyData) && ((DependencyData) appInstallInfo).isWebCenterLock()) {
                                    installActivity.disableButton();
                                    return;
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                // Two error codes get their own handling. Every other code disables the button and
                // shows the generic error with the server message.
                if (installResult.isError()) {
                    int errorCode = installResult.code;
                    // For code 6007 the list is hidden, betaLabel shows a string resource, and
                    // hasLoaded is set so the screen counts as loaded even though no list arrived.
                    if (errorCode == 6007) {
                        installActivity.betaLabel.setText(installActivity.getString(2131886507));
                        installActivity.betaLabel.setVisibility(0);
                        installActivity.recyclerView.setVisibility(8);
                        installActivity.hasLoaded = true;
                        return;
                    }
                    if (errorCode == 6001) {
                        // For code 6001 ErrorDialogs.INSTANCE shows a dialog and receives a
                        // TaskRunner2 built with type 5 and this activity. The button is not
                        // disabled in this path.
                        ErrorDialogs.INSTANCE.show(installActivity, errorCode, installActivity.getString(2131886957), new TaskRunner2(5, installActivity));
                        return;
                    } else {
                        installActivity.disableButton();
                        installActivity.showError(errorCode, installResult.message);
                        return;
                    }
                }
                return;
            // Type 3, app privilege editing. Success and loading with data take the same path.
            case 3:
                AppPrivilegeEditActivity appPrivilegeActivity = (AppPrivilegeEditActivity) this.target;
                ResultFactory appPrivilegeResult = (ResultFactory) object;
                // The items are replaced before updateSelectAllIcon runs, so the icon is computed
                // from the new list. A later final result refreshes whatever the loading result
                // showed.
                if (appPrivilegeResult.isSuccess() || (appPrivilegeResult.isLoading() && appPrivilegeResult.hasData())) {
                    AppListAdapter appListAdapter = appPrivilegeActivity.appListAdapter;
                    appListAdapter.items = (ArrayList) appPrivilegeResult.data;
                    appListAdapter.d();
                    appPrivilegeActivity.updateSelectAllIcon();
                    return;
                }
                if (appPrivilegeResult.isError()) {
                    LoginErrors.showLoginError(appPrivilegeActivity, appPrivilegeResult.code, appPrivilegeResult.message);
                    return;
                }
                return;
            // Type 4, search in a fragment. Nothing at all happens unless r() is non-null, and
            // that includes errors.
            case 4:
                SearchFragment searchFragment = (SearchFragment) this.target;
                ResultFactory searchResult = (ResultFactory) object;
                if (searchFragment.r() != null) {
                    if (searchResult.isSuccess() || (searchResult.isLoading() && searchResult.hasData())) {
                        ArrayList searchItems = (ArrayList) searchResult.data;
                        // A null payload leaves the adapter untouched and shows the container. An
                        // empty list replaces the items and also shows it, and a non-empty list
                        // replaces them and hides it.
                        if (searchItems != null) {
                            AppListAdapter searchAdapter = searchFragment.adapter;
                            searchAdapter.items = searchItems;
                            searchAdapter.d();
                            if (searchItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            searchFragment.container.setVisibility(visibility);
                            return;
                        }
                        searchFragment.container.setVisibility(0);
                        return;
                    }
                    if (searchResult.isError()) {
                        int searchCode = searchResult.code;
                        String searchMessage = searchResult.message;
                        // r() is checked again right before its value is handed to
                        // LoginErrors.showLoginError.
                        if (searchFragment.r() != null) {
                            LoginErrors.showLoginError(searchFragment.r(), searchCode, searchMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Type 5, the base app list. Only success stops the spinner; the payload is cast to
            // List and passed to onDataLoaded, null included.
            case 5:
                BaseAppListFragment appListFragment = (BaseAppListFragment) this.target;
                ResultFactory appListResult = (ResultFactory) object;
                if (appListResult.isSuccess()) {
                    appListFragment.swipeRefresh.setRefreshing(false);
                    appListFragment.onDataLoaded((List) appListResult.data);
                    return;
                } else if (appListResult.isLoading()) {
                    List loadingApps = (List) appListResult.data;
                    if (loadingApps != null && !loadingApps.isEmpty()) {
                        appListFragment.adapter.setLoadState(1);
                        return;
                    }
                    return;
                } else {
                    if (appListResult.isError()) {
                        appListFragment.showError(appListResult.code, appListResult.message);
                        return;
                    }
                    return;
                }
            // Type 6, buzzer settings. Progress is dismissed first, and on success each of the
            // five check boxes takes one flag of the setting; a null setting leaves them
            // unchanged.
            case 6:
                BuzzerActivity buzzerActivity = (BuzzerActivity) this.target;
                ResultFactory buzzerResult = (ResultFactory) object;
                buzzerActivity.dismissProgress();
                if (buzzerResult.isSuccess()) {
                    BuzzerSetting buzzerSetting = (BuzzerSetting) buzzerResult.data;
                    if (buzzerSetting != null) {
                        buzzerActivity.powerOnCheckBox.setChecked(buzzerSetting.isPowerOn());
                        buzzerActivity.powerOffCheckBox.setChecked(buzzerSetting.isPowerOff());
                        buzzerActivity.restartCheckBox.setChecked(buzzerSetting.isRestart());
                        buzzerActivity.warningCheckBox.setChecked(buzzerSetting.isWarning());
                        buzzerActivity.errorCheckBox.setChecked(buzzerSetting.isError());
                        return;
                    }
                    return;
                }
                if (buzzerResult.isError()) {
                    buzzerActivity.showError(buzzerResult.code, buzzerResult.message);
                    return;
                }
                return;
            // Type 7, a refreshable list. Success stops the spinner and replaces the items with
            // the payload, which may be null.
            case 7:
                RefreshListFragment refreshListFragment = (RefreshListFragment) this.target;
                ResultFactory refreshResult = (ResultFactory) object;
                if (refreshResult.isSuccess()) {
                    refreshListFragment.swipeRefresh.setRefreshing(false);
                    refreshListFragment.adapter.items = (ArrayList) refreshResult.data;
                    refreshListFragment.adapter.d();
                    return;
                } else {
                    if (refreshResult.isError()) {
                        int refreshCode = refreshResult.code;
                        String refreshMessage = refreshResult.message;
                        // On error the spinner is stopped and the error is shown only when r() is
                        // non-null. Otherwise the spinner keeps running and nothing is shown.
                        if (refreshListFragment.r() != null) {
                            refreshListFragment.swipeRefresh.setRefreshing(false);
                            LoginErrors.showLoginError(refreshListFragment.r(), refreshCode, refreshMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Type 8, details of one cloud backup task. It stops the spinner for every result,
            // before the outcome is checked.
            case 8:
                final CloudBackupInformationActivity cloudBackupInformationActivity = (CloudBackupInformationActivity) this.target;
                ResultFactory backupResult = (ResultFactory) object;
                cloudBackupInformationActivity.swipeRefresh.setRefreshing(false);
                if (backupResult.isSuccess()) {
                    CloudBackupTask cloudBackupTask = (CloudBackupTask) backupResult.data;
                    if (cloudBackupTask != null) {
                        // Each null text from the task is shown as "--" so that no field is left
                        // blank.
                        String taskName = cloudBackupTask.getTaskName();
                        if (taskName == null) {
                            taskName = "--";
                        }
                        String transportMode = cloudBackupTask.getTransportMode();
                        if (transportMode == null) {
                            transportMode = "--";
                        }
                        String source = cloudBackupTask.getSource();
                        if (source == null) {
                            source = "--";
                        }
                        String destination = cloudBackupTask.getDestination();
                        if (destination == null) {
                            destination = "--";
                        }
                        cloudBackupInformationActivity.nameText.setText(taskName);
                        cloudBackupInformationActivity.statusText.setText(transportMode);
                        cloudBackupInformationActivity.sourceText.setText(source);
                        cloudBackupInformationActivity.destinationText.setText(destination);
                        String status = cloudBackupTask.getStatus();
                        // The details group is shown only while the status contains "Backing up",
                        // and any other status hides it. A null status leaves its visibility as it
                        // was.
                        if (status != null) {
                            if (status.contains("Backing up")) {
                                cloudBackupInformationActivity.detailsGroup.setVisibility(0);
                                String speed = cloudBackupTask.getSpeed();
                                if (speed == null) {
                                    speed = "--";
                                }
                                String size = cloudBackupTask.getSize();
                                if (size == null) {
                                    size = "--";
                                }
                                String fileName = cloudBackupTask.getFileName();
                                if (fileName == null) {
                                    fileName = "--";
                                }
                                String totalProgress = cloudBackupTask.getTotalProgress();
                                String totalProgressText = totalProgress != null ? totalProgress : "--";
                                cloudBackupInformationActivity.sizeText.setText(speed);
                                cloudBackupInformationActivity.speedText.setText(size);
                                cloudBackupInformationActivity.progressText.setText(fileName);
                                cloudBackupInformationActivity.dateText.setText(totalProgressText);
                            } else {
                                cloudBackupInformationActivity.detailsGroup.setVisibility(8);
                            }
                        }
                    }
                    // The handler and the refresh runnable are created together the first time
                    // either one is missing, and later results reuse the same pair.
                    if (cloudBackupInformationActivity.handler == null || cloudBackupInformationActivity.refreshRunnable == null) {
                        cloudBackupInformationActivity.handler = new Handler();
                        cloudBackupInformationActivity.refreshRunnable = new SwitchRunnable(13, cloudBackupInformationActivity);
                    }
                    // Removing before posting keeps at most one refresh pending. Each success
                    // schedules SwitchRunnable of type 13 again 2000 ms later. Errors schedule
                    // nothing, so no new refresh is queued after a failed request.
                    cloudBackupInformationActivity.handler.removeCallbacks(cloudBackupInformationActivity.refreshRunnable);
                    cloudBackupInformationActivity.handler.postDelayed(cloudBackupInformationActivity.refreshRunnable, 2000L);
                    return;
                }
                if (backupResult.isError()) {
                    cloudBackupInformationActivity.showError(backupResult.code, backupResult.message);
                    return;
                }
                return;
            // Type 9, the status list. It runs only while r() is non-null and D() is true;
            // otherwise the result is dropped.
            case 9:
                StatusListFragment statusListFragment = (StatusListFragment) this.target;
                ResultFactory statusListResult = (ResultFactory) object;
                if (statusListFragment.r() != null) {
                    if (statusListFragment.D()) {
                        // The spinner stops and load state 2 is set before the status is read, so
                        // a loading result also ends the spinner.
                        statusListFragment.swipeRefresh.setRefreshing(false);
                        statusListFragment.adapter.setLoadState(2);
                        // Reads the raw status string instead of calling isSuccess or isError,
                        // comparing it with "success" and "error". Any other value does nothing
                        // beyond the spinner and load state set above.
                        String resultFlag = statusListResult.status;
                        Object statusData = statusListResult.data;
                        if (resultFlag.equals("success")) {
                            // A null success payload shows emptyView without calling submitItems,
                            // so the adapter keeps its previous items.
                            if (statusData == null) {
                                statusListFragment.emptyView.setVisibility(0);
                                return;
                            }
                            ArrayList statusItems = (ArrayList) statusData;
                            statusListFragment.adapter.submitItems(statusItems);
                            if (statusItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            statusListFragment.emptyView.setVisibility(visibility);
                            return;
                        }
                        if (resultFlag.equals("error")) {
                            LoginErrors.showLoginError(statusListFragment.r(), statusListResult.code, statusListResult.message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Type 10, status search. Success stops the spinner, and an empty or null result
            // submits an empty list so that earlier matches are cleared before emptyView is shown.
            case 10:
                StatusSearchFragment statusSearchFragment = (StatusSearchFragment) this.target;
                ResultFactory statusSearchResult = (ResultFactory) object;
                if (statusSearchResult.isSuccess()) {
                    statusSearchFragment.swipeRefresh.setRefreshing(false);
                    ArrayList statusSearchItems = (ArrayList) statusSearchResult.data;
                    if (statusSearchItems == null || statusSearchItems.size() == 0) {
                        statusSearchFragment.adapter.submitItems(new ArrayList<>());
                        statusSearchFragment.emptyView.setVisibility(0);
                        return;
                    }
                    statusSearchFragment.emptyView.setVisibility(8);
                    statusSearchFragment.adapter.submitItems(statusSearchItems);
                    return;
                }
                // Loading turns the spinner on. Success turns it off, and so does an error when it
                // is shown.
                if (statusSearchResult.isLoading()) {
                    statusSearchFragment.swipeRefresh.setRefreshing(true);
                    return;
                } else {
                    if (statusSearchResult.isError()) {
                        int statusSearchCode = statusSearchResult.code;
                        String statusSearchMessage = statusSearchResult.message;
                        // Errors are shown only when r() is non-null and G() is true. If either
                        // check fails, the spinner keeps its current state.
                        if (statusSearchFragment.r() != null && statusSearchFragment.G()) {
                            statusSearchFragment.swipeRefresh.setRefreshing(false);
                            LoginErrors.showLoginError(statusSearchFragment.r(), statusSearchCode, statusSearchMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Type 11, energy control settings. Progress is dismissed first, and a null setting
            // leaves every widget as it was.
            case 11:
                EnergyControlActivity energyControlActivity = (EnergyControlActivity) this.target;
                ResultFactory energyResult = (ResultFactory) object;
                energyControlActivity.dismissProgress();
                if (energyResult.isSuccess()) {
                    EnergyControlSetting energyControlSetting = (EnergyControlSetting) energyResult.data;
                    if (energyControlSetting != null) {
                        // settingsLoaded stays false while the widgets are being set and becomes
                        // true only after the last one. If any call in between throws, it stays
                        // false.
                        energyControlActivity.settingsLoaded = false;
                        // Without sleep mode, the start time text and three rows are all hidden.
                        // With sleep mode, only the start time text and the sleep row are shown,
                        // and the start-end and time period rows keep their current visibility.
                        if (energyControlSetting.isSupportSleepMode()) {
                            energyControlActivity.startTimeText.setVisibility(0);
                            energyControlActivity.sleepRow.setVisibility(0);
                        } else {
                            energyControlActivity.startTimeText.setVisibility(8);
                            energyControlActivity.sleepRow.setVisibility(8);
                            energyControlActivity.startEndTimeRow.setVisibility(8);
                            energyControlActivity.timePeriodRow.setVisibility(8);
                        }
                        energyControlActivity.selectInternalDiskTime(energyControlSetting.getInternalDiskTime());
                        energyControlActivity.selectExternalDiskTime(energyControlSetting.getExternalDiskTime());
                        energyControlActivity.selectSleepTime(energyControlSetting.getSleepTime());
                        // Both flags are ints, and only the value 1 checks a switch. 0, 2 or any
                        // other value leaves it unchecked.
                        int enableDiskHibernationLog = energyControlSetting.getEnableDiskHibernationLog();
                        energyControlActivity.hibernationLogSwitch.setChecked(enableDiskHibernationLog == 1);
                        int enableTimePeriod = energyControlSetting.getEnableTimePeriod();
                        energyControlActivity.timePeriodSwitch.setChecked(enableTimePeriod == 1);
                        // One time format value is used to format both time texts.
                        int timeFormat = energyControlSetting.getTimeFormat();
                        energyControlActivity.endTimeText.setText(DurationFormatter.formatTime(energyControlSetting.getStartHourTime(), energyControlSetting.getStartMinuteTime(), timeFormat));
                        energyControlActivity.timePeriodText.setText(DurationFormatter.formatTime(energyControlSetting.getEndHourTime(), energyControlSetting.getEndMinuteTime(), timeFormat));
                        energyControlActivity.settingsLoaded = true;
                        return;
                    }
                    return;
                }
                if (energyResult.isError()) {
                    energyControlActivity.showError(energyResult.code, energyResult.message);
                    return;
                }
                return;
            // Type 12, a list fragment with the same gate, the same spinner and load state steps
            // and the same status string checks as type 9. The empty-state view here is
            // contentLayout, and items go through submitEntries.
            case 12:
                ListFragment2 listFragment2 = (ListFragment2) this.target;
                ResultFactory listResult = (ResultFactory) object;
                if (listFragment2.r() != null) {
                    if (listFragment2.D()) {
                        listFragment2.refreshLayout.setRefreshing(false);
                        listFragment2.adapter.setLoadState(2);
                        String listFlag = listResult.status;
                        Object listData = listResult.data;
                        if (listFlag.equals("success")) {
                            // A null success payload shows contentLayout and keeps the adapter's
                            // previous entries.
                            if (listData == null) {
                                listFragment2.contentLayout.setVisibility(0);
                                return;
                            }
                            ArrayList listItems = (ArrayList) listData;
                            listFragment2.adapter.submitEntries(listItems);
                            if (listItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            listFragment2.contentLayout.setVisibility(visibility);
                            return;
                        }
                        if (listFlag.equals("error")) {
                            LoginErrors.showLoginError(listFragment2.r(), listResult.code, listResult.message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Type 13, file access log search. It follows the same order as type 10: success
            // clears or fills the list, loading turns the spinner on, and errors need both r()
            // non-null and G().
            case 13:
                FileAccessLogSearchFragment fileAccessLogSearchFragment = (FileAccessLogSearchFragment) this.target;
                ResultFactory entriesResult = (ResultFactory) object;
                if (entriesResult.isSuccess()) {
                    fileAccessLogSearchFragment.swipeRefresh.setRefreshing(false);
                    ArrayList entries = (ArrayList) entriesResult.data;
                    // An empty or null result submits an empty list before emptyView is shown, so
                    // older entries do not stay listed.
                    if (entries == null || entries.size() == 0) {
                        fileAccessLogSearchFragment.adapter.submitEntries(new ArrayList<>());
                        fileAccessLogSearchFragment.emptyView.setVisibility(0);
                        return;
                    }
                    fileAccessLogSearchFragment.emptyView.setVisibility(8);
                    fileAccessLogSearchFragment.adapter.submitEntries(entries);
                    return;
                }
                if (entriesResult.isLoading()) {
                    fileAccessLogSearchFragment.swipeRefresh.setRefreshing(true);
                    return;
                } else {
                    if (entriesResult.isError()) {
                        int entriesCode = entriesResult.code;
                        String entriesMessage = entriesResult.message;
                        if (fileAccessLogSearchFragment.r() != null && fileAccessLogSearchFragment.G()) {
                            fileAccessLogSearchFragment.swipeRefresh.setRefreshing(false);
                            LoginErrors.showLoginError(fileAccessLogSearchFragment.r(), entriesCode, entriesMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Type 14. target is cast through EventSource to oh0, and the payload is passed to its
            // l method unchanged, without any ResultFactory checks.
            case 14:
                oh0 channel = (oh0) ((EventSource) this.target);
                channel.l(object);
                return;
            // Type 15, LED settings. Progress is dismissed first, and a null setting leaves every
            // widget unchanged.
            case 15:
                LEDActivity ledActivity = (LEDActivity) this.target;
                ResultFactory ledResult = (ResultFactory) object;
                ledActivity.dismissProgress();
                if (ledResult.isSuccess()) {
                    LEDSetting ledSetting = (LEDSetting) ledResult.data;
                    if (ledSetting != null) {
                        // initialized is false while the widgets are populated and becomes true
                        // only after the hour spinner step at the end.
                        ledActivity.initialized = false;
                        int ledBrightness = ledSetting.getLEDBrightness();
                        ledActivity.brightnessSeekBar.setProgress(ledBrightness);
                        ledActivity.scheduleCheckBox.setChecked(ledSetting.isSunday());
                        ledActivity.mondayCheckBox.setChecked(ledSetting.isMonday());
                        ledActivity.tuesdayCheckBox.setChecked(ledSetting.isTuesday());
                        ledActivity.wednesdayCheckBox.setChecked(ledSetting.isWednesday());
                        ledActivity.thursdayCheckBox.setChecked(ledSetting.isThursday());
                        ledActivity.fridayCheckBox.setChecked(ledSetting.isFriday());
                        ledActivity.saturdayCheckBox.setChecked(ledSetting.isSaturday());
                        ledActivity.statusCheckBox.setChecked(ledSetting.isStatus());
                        ledActivity.powerCheckBox.setChecked(ledSetting.isLan());
                        ledActivity.backupCheckBox.setChecked(ledSetting.isDisk());
                        ledActivity.lanCheckBox.setChecked(ledSetting.isPower());
                        ledActivity.diskCheckBox.setChecked(ledSetting.isBackup());
                        // reviveHelper.load() runs before isSecureChannel is read. diskCheckBox is
                        // visible only when isSecureChannel returns true, and gone otherwise.
                        LoginSession.reviveHelper.load();
                        boolean secureChannel = LoginSession.isSecureChannel();
                        ledActivity.diskCheckBox.setVisibility(secureChannel ? 0 : 8);
                        String ledMode = ledSetting.getLEDMode();
                        // A null or empty mode leaves the spinner and both groups untouched.
                        // "night" selects index 1 and hides both groups. "schedule" selects index
                        // 2 and shows both. Any other mode selects index 0 and shows only the
                        // brightness group.
                        if (ledMode != null && !ledMode.isEmpty()) {
                            if (ledMode.equals("night")) {
                                ledActivity.modeSpinner.setSelection(1);
                                ledActivity.scheduleGroup.setVisibility(8);
                                ledActivity.brightnessGroup.setVisibility(8);
                            } else if (ledMode.equals("schedule")) {
                                ledActivity.modeSpinner.setSelection(2);
                                ledActivity.scheduleGroup.setVisibility(0);
                                ledActivity.brightnessGroup.setVisibility(0);
                            } else {
                                ledActivity.modeSpinner.setSelection(0);
                                ledActivity.scheduleGroup.setVisibility(8);
                                ledActivity.brightnessGroup.setVisibility(0);
                            }
                        }
                        ledActivity.hintTextView.setText(DurationFormatter.formatTime(ledSetting.getLEDScheduleStartHour(), ledSetting.getMinute(), ledSetting.getTimeFormat()));
                        // A period from 1 to 23 selects spinner index period - 1; for example, 5
                        // selects index 4. Any other period, such as 0 or 24, leaves the current
                        // selection.
                        int period = ledSetting.getPeriod();
                        if (1 <= period && period < 24) {
                            ledActivity.hourSpinner.setSelection(period - 1);
                        }
                        ledActivity.initialized = true;
                        return;
                    }
                    return;
                }
                if (ledResult.isError()) {
                    ledActivity.showError(ledResult.code, ledResult.message);
                    return;
                }
                return;
            // Type 16. The payload is an UpdateEvent, not a ResultFactory, and the executors map
            // of the GroupItemBinding serves both as the listener table and as the lock.
            case 16:
                GroupItemBinding groupItemBinding = (GroupItemBinding) this.target;
                UpdateEvent event = (UpdateEvent) object;
                HashMap executorMap;
                // Copy under the lock so listeners run without holding it
                synchronized (((HashMap) groupItemBinding.executors)) {
                    executorMap = new HashMap<>((HashMap) groupItemBinding.executors);
                }
                // Each entry runs on its own Executor through a DispatchRunnable of type 14 that
                // carries the entry and the event. The loop walks the copy, so entries added or
                // removed meanwhile do not change this dispatch.
                for (Map.Entry entry : (Set<Map.Entry>) executorMap.entrySet()) {
                    ((Executor) entry.getValue()).execute(new DispatchRunnable(14, entry, event));
                }
                return;
            // Type 17, a monitor list. It is gated on r() non-null and G() true, and the spinner
            // stops for every result that passes the gate.
            case 17:
                NetworkMonitorFragment taskFragment = (NetworkMonitorFragment) this.target;
                ResultFactory taskResult = (ResultFactory) object;
                if (taskFragment.r() != null) {
                    if (taskFragment.G()) {
                        taskFragment.binding.swipeRefresh.setRefreshing(false);
                        if (taskResult.isSuccess()) {
                            taskFragment.adapter.items = (ArrayList) taskResult.data;
                            taskFragment.adapter.d();
                            // Success queues refreshRunnable again 2000 ms later, removing any
                            // pending copy first so only one is queued. Loading and error results
                            // do not queue it.
                            taskFragment.handler.removeCallbacks(taskFragment.refreshRunnable);
                            taskFragment.handler.postDelayed(taskFragment.refreshRunnable, 2000L);
                            return;
                        }
                        // Loading with data replaces the items but leaves the refresh timer alone.
                        // Anything else is shown through LoginErrors when it is an error, and is
                        // otherwise ignored.
                        if (!taskResult.isLoading() || !taskResult.hasData()) {
                            if (taskResult.isError()) {
                                LoginErrors.showLoginError(taskFragment.r(), taskResult.code, taskResult.message);
                                return;
                            }
                            return;
                        }
                        taskFragment.adapter.items = (ArrayList) taskResult.data;
                        taskFragment.adapter.d();
                        return;
                    }
                    return;
                }
                return;
            // Type 18, profile editing. Progress is dismissed first, and a null setting leaves the
            // fields as they were.
            case 18:
                RegisterEditProfileActivity editProfileActivity = (RegisterEditProfileActivity) this.target;
                ResultFactory profileResult = (ResultFactory) object;
                editProfileActivity.dismissProgress();
                if (profileResult.isSuccess()) {
                    RegisterSetting registerSetting = (RegisterSetting) profileResult.data;
                    if (registerSetting != null) {
                        // The loaded setting becomes the target of the CallbackDispatcher2
                        // singleton before any field is filled, so code reading that singleton
                        // sees this profile.
                        CallbackDispatcher2.getInstance().target = registerSetting;
                        // A missing email is shown as "--". Missing first or last names become
                        // empty strings so that the input fields start blank.
                        String email = registerSetting.getEmail();
                        if (email == null) {
                            email = "--";
                        }
                        String firstName = registerSetting.getFirstName();
                        if (firstName == null) {
                            firstName = "";
                        }
                        String lastName = registerSetting.getLastName();
                        if (lastName == null) {
                            lastName = "";
                        }
                        editProfileActivity.userNameText.setText(email);
                        editProfileActivity.firstNameInput.setText(firstName);
                        editProfileActivity.lastNameInput.setText(lastName);
                        return;
                    }
                    return;
                }
                if (profileResult.isError()) {
                    editProfileActivity.showError(profileResult.code, profileResult.message);
                    return;
                }
                return;
            // Type 19, password recovery. Progress is dismissed for every outcome before the
            // result is read.
            case 19:
                RegisterForgetPasswordActivity forgetPasswordActivity = (RegisterForgetPasswordActivity) this.target;
                ResultFactory forgetResult = (ResultFactory) object;
                forgetPasswordActivity.dismissProgress();
                if (forgetResult.isSuccess()) {
                    // The payload is a Boolean. true sets result -1 (Activity.RESULT_OK) and
                    // closes the activity. false shows error 9306 with no message.
                    if (((Boolean) forgetResult.data).booleanValue()) {
                        forgetPasswordActivity.setResult(-1);
                        forgetPasswordActivity.finish();
                        return;
                    } else {
                        forgetPasswordActivity.showError(9306, null);
                        return;
                    }
                }
                if (forgetResult.isError()) {
                    forgetPasswordActivity.showError(forgetResult.code, forgetResult.message);
                    return;
                }
                return;
            // Type 20, app search results. The spinner stops and load state 2 is set for every
            // result, loading included, before the outcome is checked.
            case 20:
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                ResultFactory appSearchResult = (ResultFactory) object;
                searchResultFragment.swipeRefresh.setRefreshing(false);
                searchResultFragment.adapter.setLoadState(2);
                if (appSearchResult.isSuccess()) {
                    ArrayList foundApps = (ArrayList) appSearchResult.data;
                    // A null or empty result shows emptyGroup but keeps the adapter's previous
                    // items. A non-empty list hides it and replaces the items.
                    if (foundApps == null || foundApps.size() <= 0) {
                        searchResultFragment.emptyGroup.setVisibility(0);
                        return;
                    } else {
                        searchResultFragment.emptyGroup.setVisibility(8);
                        searchResultFragment.adapter.items = foundApps;
                        searchResultFragment.adapter.d();
                        return;
                    }
                }
                if (appSearchResult.isError()) {
                    int appSearchCode = appSearchResult.code;
                    String appSearchMessage = appSearchResult.message;
                    if (searchResultFragment.r() != null && searchResultFragment.G()) {
                        searchResultFragment.swipeRefresh.setRefreshing(false);
                        LoginErrors.showLoginError(searchResultFragment.r(), appSearchCode, appSearchMessage);
                        return;
                    }
                    return;
                }
                return;
            // Type 21, service settings. Success dismisses progress and applies the settings.
            // Loading with data applies them but keeps progress shown, so applySettings can run
            // twice for one request.
            case 21:
                ServiceActivity serviceActivity = (ServiceActivity) this.target;
                ResultFactory serviceResult = (ResultFactory) object;
                if (serviceResult.isSuccess()) {
                    serviceActivity.dismissProgress();
                    serviceActivity.applySettings((ServicesSettings) serviceResult.data);
                    return;
                } else if (serviceResult.isLoading() && serviceResult.hasData()) {
                    serviceActivity.applySettings((ServicesSettings) serviceResult.data);
                    return;
                } else {
                    if (serviceResult.isError()) {
                        serviceActivity.showError(serviceResult.code, serviceResult.message);
                        return;
                    }
                    return;
                }
            // Type 22, a storage list. It uses the same gate, the same spinner and load state
            // steps and the same status string checks as type 9. The empty-state view is
            // rootLayout, and items go through submitRecords.
            case 22:
                StorageListFragment storageListFragment = (StorageListFragment) this.target;
                ResultFactory storageResult = (ResultFactory) object;
                if (storageListFragment.r() != null) {
                    if (storageListFragment.D()) {
                        storageListFragment.swipeRefresh.setRefreshing(false);
                        storageListFragment.adapter.setLoadState(2);
                        String storageFlag = storageResult.status;
                        Object storageData = storageResult.data;
                        if (storageFlag.equals("success")) {
                            // A null success payload shows rootLayout and keeps the adapter's
                            // previous records.
                            if (storageData == null) {
                                storageListFragment.rootLayout.setVisibility(0);
                                return;
                            }
                            ArrayList storageItems = (ArrayList) storageData;
                            storageListFragment.adapter.submitRecords(storageItems);
                            if (storageItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            storageListFragment.rootLayout.setVisibility(visibility);
                            return;
                        }
                        if (storageFlag.equals("error")) {
                            LoginErrors.showLoginError(storageListFragment.r(), storageResult.code, storageResult.message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Type 23, storage search. It follows the same steps as type 10, with submitRecords as
            // the adapter call.
            case 23:
                StorageSearchFragment storageSearchFragment = (StorageSearchFragment) this.target;
                ResultFactory storageSearchResult = (ResultFactory) object;
                if (storageSearchResult.isSuccess()) {
                    storageSearchFragment.swipeRefresh.setRefreshing(false);
                    ArrayList storageSearchItems = (ArrayList) storageSearchResult.data;
                    if (storageSearchItems == null || storageSearchItems.size() == 0) {
                        storageSearchFragment.adapter.submitRecords(new ArrayList<>());
                        storageSearchFragment.emptyView.setVisibility(0);
                        return;
                    }
                    storageSearchFragment.emptyView.setVisibility(8);
                    storageSearchFragment.adapter.submitRecords(storageSearchItems);
                    return;
                }
                if (storageSearchResult.isLoading()) {
                    storageSearchFragment.swipeRefresh.setRefreshing(true);
                    return;
                } else {
                    if (storageSearchResult.isError()) {
                        int storageSearchCode = storageSearchResult.code;
                        String storageSearchMessage = storageSearchResult.message;
                        if (storageSearchFragment.r() != null && storageSearchFragment.G()) {
                            storageSearchFragment.swipeRefresh.setRefreshing(false);
                            LoginErrors.showLoginError(storageSearchFragment.r(), storageSearchCode, storageSearchMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Type 24, editing one user. Progress is dismissed first, and a null user leaves the
            // screen unchanged.
            case 24:
                UserEditActivity userEditActivity = (UserEditActivity) this.target;
                ResultFactory userResult = (ResultFactory) object;
                userEditActivity.dismissProgress();
                if (userResult.isSuccess()) {
                    UserData userData = (UserData) userResult.data;
                    PasswordWatcher passwordWatcher = userEditActivity.callbacks;
                    if (userData != null) {
                        // The user is stored as the source of the CameraZoomHolder singleton. The
                        // groups, share folder and quota texts below read it back from there.
                        CameraZoomHolder.getInstance().source = userData;
                        String name = userData.getName();
                        String userUid = userData.getUid();
                        String userEmail = userData.getEmail();
                        String userDescription = userData.getDescription();
                        boolean isAdmin = false;
                        if (userData.getDisable() == 1) {
                            isChecked = true;
                        } else {
                            isChecked = false;
                        }
                        LoginSession.reviveHelper.load();
                        // isAdmin is true when the edited user's name matches the logged-in
                        // account, ignoring case; reviveHelper.load() runs first so the account is
                        // read after the session is loaded. When isAdmin is true, optionsLayout is
                        // hidden.
                        if (LoginSession.getAccount().equalsIgnoreCase(userData.getName())) {
                            isAdmin = true;
                        }
                        userEditActivity.userNameField.setText(name);
                        userEditActivity.descriptionField.setText(userUid);
                        userEditActivity.emailField.setText(userEmail);
                        userEditActivity.oldPasswordField.setText(userDescription);
                        userEditActivity.changeSettingSwitch.setChecked(isChecked);
                        userEditActivity.optionsLayout.setVisibility(isAdmin ? 8 : 0);
                        // Empty password fields get a placeholder mask so the existing password is not shown
                        if (userEditActivity.passwordField.getText() != null && userEditActivity.passwordField.getText().toString().length() == 0) {
                            // The watcher is attached before setText so that it sees the
                            // placeholder being written. Only a field whose text is non-null and
                            // empty gets this, so text already typed survives a repeated result.
                            userEditActivity.passwordField.addTextChangedListener(passwordWatcher);
                            userEditActivity.passwordField.setText(")(*&^%$#@!~");
                            userEditActivity.passwordLayout.setEndIconMode(0);
                            // The flag is cleared after setText, so it ends false even if the
                            // watcher ran during that write.
                            userEditActivity.settingChanged = false;
                        }
                        if (userEditActivity.confirmPasswordField.getText() != null && userEditActivity.confirmPasswordField.getText().toString().length() == 0) {
                            userEditActivity.confirmPasswordField.addTextChangedListener(passwordWatcher);
                            userEditActivity.confirmPasswordField.setText(")(*&^%$#@!~");
                            userEditActivity.confirmPasswordLayout.setEndIconMode(0);
                            // Cleared after the confirm field's placeholder is written, for the
                            // same reason as settingChanged above.
                            userEditActivity.dataLoaded = false;
                        }
                        // passwordWatcher is removed right away, so it only observes the
                        // placeholder writes. FieldWatcher instances of types 2 and 3 are then
                        // attached to the two password fields.
                        userEditActivity.passwordField.removeTextChangedListener(passwordWatcher);
                        userEditActivity.confirmPasswordField.removeTextChangedListener(passwordWatcher);
                        userEditActivity.passwordField.addTextChangedListener(new FieldWatcher(userEditActivity, 2));
                        userEditActivity.confirmPasswordField.addTextChangedListener(new FieldWatcher(userEditActivity, 3));
                        // For every loaded user, the user name and description fields are locked,
                        // and the email and old password layouts hide their end icons.
                        userEditActivity.userNameField.setEnabled(false);
                        userEditActivity.descriptionField.setEnabled(false);
                        userEditActivity.emailLayout.setEndIconVisible(false);
                        userEditActivity.oldPasswordLayout.setEndIconVisible(false);
                        UserData groupUser = (UserData) CameraZoomHolder.getInstance().source;
                        if (groupUser != null) {
                            // PermissionFormatter turns the selected groups, the share folder
                            // rights (with false as its second argument) and the quota settings
                            // into display text. Each block reads the holder again and skips its
                            // text when the holder is null.
                            String groupNameList = PermissionFormatter.formatGroups(groupUser.getSelectedGroupList());
                            userEditActivity.groupsText.setText(groupNameList);
                        }
                        UserData rightsUser = (UserData) CameraZoomHolder.getInstance().source;
                        if (rightsUser != null) {
                            String internalShareFolderRights = PermissionFormatter.formatShareFolderRights(rightsUser.getShareFolderAccessRightList(), false);
                            userEditActivity.shareFoldersText.setText(internalShareFolderRights);
                        }
                        UserData quotaUser = (UserData) CameraZoomHolder.getInstance().source;
                        if (quotaUser != null) {
                            String privilegeList = PermissionFormatter.formatQuotas(userEditActivity, quotaUser.getQuotaSettingList());
                            userEditActivity.quotaText.setText(privilegeList);
                        }
                        // Both checks compare the loaded name, ignoring case. "guest" disables
                        // email, old password and both password fields and hides the groups row.
                        // "admin" hides the quota row. Any other name keeps every row.
                        if ("guest".equalsIgnoreCase(name)) {
                            userEditActivity.emailField.setEnabled(false);
                            userEditActivity.oldPasswordField.setEnabled(false);
                            userEditActivity.passwordField.setEnabled(false);
                            userEditActivity.confirmPasswordField.setEnabled(false);
                            userEditActivity.groupsRow.setEnabled(false);
                            userEditActivity.groupsRow.setClickable(false);
                            userEditActivity.groupsRow.setVisibility(8);
                        }
                        if ("admin".equalsIgnoreCase(name)) {
                            userEditActivity.quotaRow.setEnabled(false);
                            userEditActivity.quotaRow.setClickable(false);
                            userEditActivity.quotaRow.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (userResult.isError()) {
                    LoginErrors.showLoginError(userEditActivity, userResult.code, userResult.message);
                    return;
                }
                return;
            // Type 25, quota editing. Success and loading with data both pass the payload to
            // setQuotas, and errors go to LoginErrors with this activity.
            case 25:
                UserEditQuotaActivity quotaActivity = (UserEditQuotaActivity) this.target;
                ResultFactory quotaResult = (ResultFactory) object;
                if (quotaResult.isSuccess() || (quotaResult.isLoading() && quotaResult.hasData())) {
                    quotaActivity.quotaAdapter.setQuotas((ArrayList) quotaResult.data);
                    return;
                }
                if (quotaResult.isError()) {
                    LoginErrors.showLoginError(quotaActivity, quotaResult.code, quotaResult.message);
                    return;
                }
                return;
            // Type 26, access control list. The adapter is kept in the field doneMenuItem, and
            // nothing happens unless r() is non-null.
            case 26:
                AccessControlFragment accessControlFragment = (AccessControlFragment) this.target;
                ResultFactory accessResult = (ResultFactory) object;
                if (accessControlFragment.r() != null) {
                    if (accessResult.isSuccess()) {
                        AccessListAdapter accessAdapter = accessControlFragment.doneMenuItem;
                        accessAdapter.items = (ArrayList) accessResult.data;
                        accessAdapter.d();
                        return;
                    }
                    // Loading with data replaces the items the same way success does, so the list
                    // fills before the final result arrives.
                    if (accessResult.isLoading() && accessResult.hasData()) {
                        AccessListAdapter loadingAccessAdapter = accessControlFragment.doneMenuItem;
                        loadingAccessAdapter.items = (ArrayList) accessResult.data;
                        loadingAccessAdapter.d();
                        return;
                    }
                    if (accessResult.isError()) {
                        int accessCode = accessResult.code;
                        String accessMessage = accessResult.message;
                        if (accessControlFragment.r() != null) {
                            LoginErrors.showLoginError(accessControlFragment.r(), accessCode, accessMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Type 27, user privilege editing. It works like type 3 but with the user list
            // adapter, and updateSelectAllIcon runs after the items are replaced.
            case 27:
                UserPrivilegeEditActivity userPrivilegeActivity = (UserPrivilegeEditActivity) this.target;
                ResultFactory userPrivilegeResult = (ResultFactory) object;
                if (userPrivilegeResult.isSuccess() || (userPrivilegeResult.isLoading() && userPrivilegeResult.hasData())) {
                    UserListAdapter userListAdapter = userPrivilegeActivity.userListAdapter;
                    userListAdapter.items = (ArrayList) userPrivilegeResult.data;
                    userListAdapter.d();
                    userPrivilegeActivity.updateSelectAllIcon();
                    return;
                }
                if (userPrivilegeResult.isError()) {
                    LoginErrors.showLoginError(userPrivilegeActivity, userPrivilegeResult.code, userPrivilegeResult.message);
                    return;
                }
                return;
            // Type 28, privilege list in a fragment. It is gated on r() non-null, and success and
            // loading with data share one path.
            case 28:
                UserPrivilegeFragment userPrivilegeFragment = (UserPrivilegeFragment) this.target;
                ResultFactory privilegeResult = (ResultFactory) object;
                if (userPrivilegeFragment.r() != null) {
                    if (privilegeResult.isSuccess() || (privilegeResult.isLoading() && privilegeResult.hasData())) {
                        ArrayList privilegeItems = (ArrayList) privilegeResult.data;
                        // A null payload shows emptyView without touching the adapter. An empty
                        // list replaces the items and shows it, and a non-empty list hides it.
                        if (privilegeItems != null) {
                            AppListAdapter privilegeAdapter = userPrivilegeFragment.adapter;
                            privilegeAdapter.items = privilegeItems;
                            privilegeAdapter.d();
                            if (privilegeItems.isEmpty()) {
                                visibility = 0;
                            } else {
                                visibility = 8;
                            }
                            userPrivilegeFragment.emptyView.setVisibility(visibility);
                            return;
                        }
                        userPrivilegeFragment.emptyView.setVisibility(0);
                        return;
                    }
                    if (privilegeResult.isError()) {
                        int privilegeCode = privilegeResult.code;
                        String privilegeMessage = privilegeResult.message;
                        if (userPrivilegeFragment.r() != null) {
                            LoginErrors.showLoginError(userPrivilegeFragment.r(), privilegeCode, privilegeMessage);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Reached for every type outside 0 to 28, with target expected to be a
            // VolumeListFragment.
            default:
                VolumeListFragment volumeFragment = (VolumeListFragment) this.target;
                ResultFactory volumeResult = (ResultFactory) object;
                if (volumeFragment.r() == null && !volumeFragment.G()) {
                    return;
                }
                // The spinner stops for every result that gets past the check above, loading
                // included.
                volumeFragment.binding.swipeRefresh.setRefreshing(false);
                if (volumeResult.isSuccess()) {
                    ArrayList volumes = (ArrayList) volumeResult.data;
                    VolumeAdapter volumeAdapter = volumeFragment.adapter;
                    // Success replaces the adapter's volumes with the payload, null included, and
                    // then calls d().
                    volumeAdapter.volumes = volumes;
                    volumeAdapter.d();
                    return;
                }
                if (volumeResult.isError()) {
                    // Errors use r() as the context for LoginErrors.showLoginError.
                    LoginErrors.showLoginError(volumeFragment.r(), volumeResult.code, volumeResult.message);
                    return;
                }
                return;
        }
    }
}
