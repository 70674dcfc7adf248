/*
 * Backs a settings screen that edits one AutoBlackSettings: loadSettings and applySettings run on
 * an IO coroutine, and the services are kept as one comma-separated string. The screen reads and
 * toggles services through isServiceEnabled and setServiceEnabled, which change only
 * pendingSettings. After each toggle, checkSettings compares pendingSettings with loadedSettings
 * field by field and launches a main-dispatcher coroutine with four same-or-changed flags. Every
 * service parse trims only the whole string, and a null settings object or a null service string
 * counts as an empty list.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScope;
import unnamed.Dispatchers;
import unnamed.Intrinsics;
import unnamed.IoDispatcher2;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.ListUtils;
import unnamed.LiveDataHolder;
import unnamed.MainDispatcherLoader;
import unnamed.StateUtils;
import unnamed.StringSearchUtils;
import unnamed.ViewModelCoroutineScopeKt;

public final class AutoBlackSettingsViewModel
extends CloseableRegistry {
    /**
     * stateLazy must be declared above state, because state is filled by calling getState() during
     * construction; if the two were swapped, getState would read a null field.
     */
    public final Lazy stateLazy = kotlin.a.a(new LazyInitializer(3));
    public final LiveDataHolder state = this.getState();
    /**
     * pendingSettings holds the edited copy and loadedSettings the baseline it is compared with;
     * either may be null, which checkSettings treats as null values and no services.
     */
    public AutoBlackSettings pendingSettings;
    public AutoBlackSettings loadedSettings;
    public final Lazy messageLazy = kotlin.a.a(new LazyInitializer(4));
    /**
     * Each holder field reads its own Lazy while the object is built, so the Lazy field has to
     * stay above it.
     */
    public final LiveDataHolder messageState = (LiveDataHolder)this.messageLazy.getValue();
    public final Lazy settingsChangedLazy = kotlin.a.a(new LazyInitializer(5));
    public final LiveDataHolder settingsChanged = (LiveDataHolder)this.settingsChangedLazy.getValue();
    public final Lazy applyResultLazy = kotlin.a.a(new LazyInitializer(6));

    /**
     * Compares the edit with the baseline: attempt, period and block time are compared as nullable
     * Integers, so null equals null. Services are compared as sets, so order and duplicates do not
     * matter. For example "ssh,ftp" and "ftp,ssh,ssh" count as the same. Entries are not trimmed
     * one by one, so "ssh, ftp" holds " ftp", which differs from "ftp".
     */
    public final void checkSettings() {
        List pendingList;
        List loadedList;
        String service;
        AutoBlackSettings autoBlackSettings = this.pendingSettings;
        if (autoBlackSettings != null && (service = autoBlackSettings.getService()) != null && (service = StringSearchUtils.trim(service).toString()) != null) {
            pendingList = StringSearchUtils.split(service, new String[]{","});
        } else {
            pendingList = EmptyList.c;
        }
        AutoBlackSettings autoBlackSettings2 = this.loadedSettings;
        if (autoBlackSettings2 != null && (service = autoBlackSettings2.getService()) != null && (service = StringSearchUtils.trim(service).toString()) != null) {
            loadedList = StringSearchUtils.split(service, new String[]{","});
        } else {
            loadedList = EmptyList.c;
        }
        // Compare each edited value with the loaded one
        AutoBlackSettings attemptPending = this.pendingSettings;
        Integer pendingAttempt = attemptPending != null ? attemptPending.getAttempt() : null;
        AutoBlackSettings attemptLoaded = this.loadedSettings;
        boolean sameAttempt = Intrinsics.areEqual(pendingAttempt, attemptLoaded != null ? attemptLoaded.getAttempt() : null);
        AutoBlackSettings periodPending = this.pendingSettings;
        Integer pendingPeriod = periodPending != null ? periodPending.getPeriod() : null;
        AutoBlackSettings periodLoaded = this.loadedSettings;
        boolean samePeriod = Intrinsics.areEqual(pendingPeriod, periodLoaded != null ? periodLoaded.getPeriod() : null);
        AutoBlackSettings timePending = this.pendingSettings;
        Integer pendingBlockTime = timePending != null ? timePending.getBlockTime() : null;
        AutoBlackSettings timeLoaded = this.loadedSettings;
        boolean sameBlockTime = Intrinsics.areEqual(pendingBlockTime, timeLoaded != null ? timeLoaded.getBlockTime() : null);
        HashSet pendingSet = new HashSet<>(pendingList);
        // An empty entry, such as one left by a trailing comma, is removed from both sets so that
        // it does not count as a change.
        pendingSet.remove("");
        HashSet loadedSet = new HashSet<>(loadedList);
        loadedSet.remove("");
        boolean sameServices = pendingSet.equals(loadedSet);
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The four flags are captured now and handed to a coroutine on the main dispatcher.
        CoroutineBuilders.launch(scope, MainDispatcherLoader.dispatcher, null, new AutoBlackSettingsViewModel$checkSettings$1(this, sameAttempt, samePeriod, sameBlockTime, sameServices, null), 2);
    }

    /**
     * Rebuilds the service list with one name added or removed, then rechecks against the
     * baseline. For example "ssh,ftp" with ("afp", true) becomes a set of ssh, ftp and afp. Adding
     * a name that is already there, or removing one that is absent, changes nothing. If
     * pendingSettings is null, nothing is stored, but checkSettings still runs.
     */
    public final void setServiceEnabled(String name, boolean flag) {
        Iterable services;
        String service;
        AutoBlackSettings autoBlackSettings = this.pendingSettings;
        if (autoBlackSettings != null && (service = autoBlackSettings.getService()) != null && (service = StringSearchUtils.trim(service).toString()) != null) {
            services = StringSearchUtils.split(service, new String[]{","});
        } else {
            services = EmptyList.c;
        }
        // Drop empty entries left by the comma split
        ArrayList nonEmpty = new ArrayList<>();
        for (Object item : services) {
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }
        HashSet enabled = new HashSet<>(nonEmpty);
        if (flag) {
            enabled.add(name);
        } else {
            enabled.remove(name);
        }
        AutoBlackSettings settings = this.pendingSettings;
        if (settings != null) {
            // The list is joined from a HashSet, so the stored order is hash order, not the order
            // the user chose. checkSettings ignores order, so this does not count as a change.
            settings.setService(ListUtils.joinToString(enabled, ",", null, null, null, 62));
        }
        this.checkSettings();
    }
    /**
     * With no pending settings, error 9303 is posted to the message holder and no coroutine
     * starts. Otherwise the current settings object is handed to an IO coroutine.
     */
    public final void applySettings() {
        AutoBlackSettings settings = this.pendingSettings;
        if (settings == null) {
            StateUtils.postError(9303, "settings is missing!", (LiveDataHolder)this.messageLazy.getValue());
            return;
        }
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackSettingsViewModel$applySettings$1(this, settings, null), 2);
    }
    /**
     * An exact match on the split entries, with no trimming per entry: with "ssh, ftp", the name
     * "ftp" is reported as disabled.
     */
    public final boolean isServiceEnabled(String components) {
        List services;
        String service;
        AutoBlackSettings autoBlackSettings = this.pendingSettings;
        if (autoBlackSettings != null && (service = autoBlackSettings.getService()) != null && (service = StringSearchUtils.trim(service).toString()) != null) {
            services = StringSearchUtils.split(service, new String[]{","});
        } else {
            services = EmptyList.c;
        }
        return services.contains(components);
    }
    public final LiveDataHolder getState() {
        return (LiveDataHolder)this.stateLazy.getValue();
    }
    /**
     * Starts the load on the IO dispatcher; its result is handled inside that coroutine, not here.
     */
    public final void loadSettings() {
        CoroutineScope scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineBuilders.launch(scope, IoDispatcher2.INSTANCE, null, new AutoBlackSettingsViewModel$loadSettings$1(this, null), 2);
    }

    public AutoBlackSettingsViewModel() {

    }
}
