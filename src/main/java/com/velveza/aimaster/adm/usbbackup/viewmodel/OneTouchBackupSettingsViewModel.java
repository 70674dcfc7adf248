/*
 * Keeps the one-touch backup settings being edited next to the last saved copy and tells the
 * screen whether they differ. settings is the working copy and savedSettings the baseline; neither
 * is assigned in this class, and loadSettings hands the loading to an external coroutine. Each
 * setter edits the Data entry whose way equals the current transfer mode, then calls
 * checkSettingsChanged, which publishes true or false into changed. applySettings sends the
 * working copy to an external coroutine on the IO dispatcher and does nothing while settings is
 * null.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel;

import com.velveza.aimaster.adm.usbbackup.model.OneTouchBackupModel;

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;

import java.util.Iterator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.LazyValueFactory;

public final class OneTouchBackupSettingsViewModel extends ViewModel {
    /**
     * Working copy edited by the setters. While it is null the setters skip the edit but still run
     * checkSettingsChanged.
     */
    public BackupSettings settings;
    /**
     * Baseline that checkSettingsChanged compares against; the setters never touch it.
     */
    public BackupSettings savedSettings;
    public final Lazy<MutableLiveData<Object>> settingsLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(8));
    public final MutableLiveData<Object> settingsState = settingsLazy.getValue();
    public final Lazy<MutableLiveData<Object>> modifiedLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(9));
    public final MutableLiveData<Object> modified = modifiedLazy.getValue();
    public final Lazy<MutableLiveData<Object>> changedLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(10));
    public final MutableLiveData<Object> changed = changedLazy.getValue();
    public final Lazy<OneTouchBackupModel> savingLazy = (Lazy) LazyKt.lazy(new LazyValueFactory(11));

    public OneTouchBackupSettingsViewModel() {
        super();
    }

    public final void loadSettings() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> LoadSettingsCoroutineKt.loadSettingsCoroutine(this, continuation));
    }

    public final void applySettings() {
        BackupSettings settings = this.settings;
        if (settings != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The lambda captures the local copy, so a later reassignment of the settings field
            // does not change what is applied.
            BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ApplySettingsCoroutineKt.applySettingsCoroutine(this, settings, continuation));
        }
    }

    public final void setBackupWay(String way) {
        BackupSettings settings = this.settings;
        if (settings != null) {
            Iterable<Data> iterable = settings.getData();
            if (iterable != null) {
                // Linear search for the first entry whose way equals the current transfer mode.
                // With no match, or a null data list, nothing is edited, but changed is still
                // recomputed below.
                Iterator<Data> iterator = iterable.iterator();
                Object match = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    Data entry = iterator.next();
                    BackupSettings current = this.settings;
                    if (!Intrinsics.areEqual(entry.getWay(), current != null ? current.getTransferMode() : null)) continue;
                    match = entry;
                    break;
                }
                Data data = (Data) match;
                if (data != null) {
                    data.setBackupWay(way);
                }
            }
        }
        this.checkSettingsChanged();
    }

    public final void setFolderFormat(String path, String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        BackupSettings settings = this.settings;
        if (settings != null) {
            Iterable<Data> iterable = settings.getData();
            if (iterable != null) {
                Iterator<Data> iterator = iterable.iterator();
                Object match = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    Data entry = iterator.next();
                    BackupSettings current = this.settings;
                    if (!Intrinsics.areEqual(entry.getWay(), current != null ? current.getTransferMode() : null)) continue;
                    match = entry;
                    break;
                }
                Data data = (Data) match;
                if (data != null) {
                    // Stores path and pattern joined by '@'; for example, "/Backup" with
                    // "yyyy-MM-DD-hhmm" gives "/Backup@yyyy-MM-DD-hhmm". A null path becomes the
                    // text "null" under Java string concatenation.
                    data.setFolderFormat(path + '@' + format);
                }
            }
        }
        this.checkSettingsChanged();
    }

    // Compares the edited settings with the saved ones and publishes whether they differ
    public final void checkSettingsChanged() {
        BackupSettings settings = this.settings;
        Boolean eject = settings != null ? Boolean.valueOf(settings.getEjectDeviceAfterBackup()) : null;
        BackupSettings saved = this.savedSettings;
        boolean sameEject = Intrinsics.areEqual(eject, saved != null ? Boolean.valueOf(saved.getEjectDeviceAfterBackup()) : null);
        BackupSettings settingsForMode = this.settings;
        String mode = settingsForMode != null ? settingsForMode.getTransferMode() : null;
        BackupSettings savedForMode = this.savedSettings;
        boolean sameMode = Intrinsics.areEqual(mode, savedForMode != null ? savedForMode.getTransferMode() : null);
        Lazy<MutableLiveData<Object>> changedLazy = this.changedLazy;
        // The eject flag and the transfer mode are checked first. If either differs, nothing else
        // needs comparing, so changed becomes true at once.
        if (!sameEject || !sameMode) {
            changedLazy.getValue().setValue(Boolean.TRUE);
            return;
        }

        // Finds the working entry for the current transfer mode, using the same search as the
        // setters.
        BackupSettings currentSettings = this.settings;
        Iterable<Data> currentList;
        Data currentData = null;
        if (currentSettings != null && (currentList = currentSettings.getData()) != null) {
            Iterator<Data> iterator = currentList.iterator();
            while (iterator.hasNext()) {
                Data item = iterator.next();
                BackupSettings active = this.settings;
                if (Intrinsics.areEqual(item.getWay(), active != null ? active.getTransferMode() : null)) {
                    currentData = item;
                    break;
                }
            }
        }

        // The saved entry is matched against the working copy's transfer mode. This point is
        // reached only when both modes are equal, so it is the saved entry for the same mode. A
        // missing entry on either side stays null and compares equal only to another null.
        BackupSettings savedSettings = this.savedSettings;
        Iterable<Data> savedList;
        Data savedData = null;
        if (savedSettings != null && (savedList = savedSettings.getData()) != null) {
            Iterator<Data> iterator = savedList.iterator();
            while (iterator.hasNext()) {
                Data item = iterator.next();
                BackupSettings active = this.settings;
                if (Intrinsics.areEqual(item.getWay(), active != null ? active.getTransferMode() : null)) {
                    savedData = item;
                    break;
                }
            }
        }

        // Backup way and local directories use Kotlin's null-safe equality, which defers to equals
        // for non-null values.
        boolean sameBackupWay = Intrinsics.areEqual(currentData != null ? currentData.getBackupWay() : null,
                savedData != null ? savedData.getBackupWay() : null);
        boolean sameDirectories = Intrinsics.areEqual(currentData != null ? currentData.getLocalDirectories() : null,
                savedData != null ? savedData.getLocalDirectories() : null);
        if (sameBackupWay && sameDirectories) {
            // The folder format matters only when the way is "save as a directory". Matching that
            // literal also proves currentData is non-null for the next line.
            if (Intrinsics.areEqual(currentData != null ? currentData.getBackupWay() : null, "save as a directory")) {
                // Example: a working "/Backup@yyyy-MM-DD-hhmm" against a saved
                // "/Backup@MM-DD-yyyy-hhmm" publishes true.
                changedLazy.getValue().setValue(!Intrinsics.areEqual(currentData.getFolderFormat(), savedData != null ? savedData.getFolderFormat() : null));
                return;
            }
            // Any other way ignores the folder format, so a changed format alone leaves changed
            // false.
            changedLazy.getValue().setValue(Boolean.FALSE);
            return;
        }
        // Reached when the backup way or the directory list differs.
        changedLazy.getValue().setValue(Boolean.TRUE);
    }
}
