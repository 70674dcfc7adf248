package com.velveza.aimaster.adm.usbbackup.viewmodel;

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;

import java.util.Iterator;

import unnamed.LazyValueFactory;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.ok0;
import unnamed.pb3;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * Keeps the edited settings next to the last saved copy, and publishes through changed whether
 * they differ.
 */
public final class OneTouchBackupSettingsViewModel extends ky5 {
    public BackupSettings settings;
    public BackupSettings savedSettings;
    public final em2 settingsLazy = kotlin.a.a(new LazyValueFactory(8));
    public final pb3 settingsState = (pb3) settingsLazy.getValue();
    public final em2 modifiedLazy = kotlin.a.a(new LazyValueFactory(9));
    public final pb3 modified = (pb3) modifiedLazy.getValue();
    public final em2 changedLazy = kotlin.a.a(new LazyValueFactory(10));
    public final pb3 changed = (pb3) changedLazy.getValue();
    public final em2 savingLazy = kotlin.a.a(new LazyValueFactory(11));

    public OneTouchBackupSettingsViewModel() {
        super();
    }

    public final void loadSettings() {
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        ut6.c(scope, cz0.f, null, new OneTouchBackupSettingsViewModel$loadSettings$1(this, null), 2);
    }

    /**
     * With no settings loaded this does nothing, and no coroutine is launched.
     */
    public final void applySettings() {
        BackupSettings settings = this.settings;
        if (settings != null) {
            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            ut6.c(scope, cz0.f, null, new OneTouchBackupSettingsViewModel$applySettings$1$1(this, settings, null), 2);
        }
    }

    /**
     * Only the first Data entry whose way equals the current transfer mode is updated. If the
     * settings, the list or a match is missing, nothing is edited, but the changed flag is still
     * recomputed.
     */
    public final void setBackupWay(String way) {
        BackupSettings settings = this.settings;
        if (settings != null) {
            Iterable<Data> iterable = settings.getData();
            if (iterable != null) {
                Iterator<Data> iterator = iterable.iterator();
                Object obj = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    Data object = iterator.next();
                    BackupSettings current = this.settings;
                    if (!qe2.a(object.getWay(), current != null ? current.getTransferMode() : null)) continue;
                    obj = object;
                    break;
                }
                Data data = (Data) obj;
                if (data != null) {
                    data.setBackupWay(way);
                }
            }
        }
        this.checkSettingsChanged();
    }

    /**
     * Same lookup as setBackupWay, and the same rule that the change check always runs afterwards.
     */
    public final void setFolderFormat(String path, String format) {
        qe2.e(format, "format");
        BackupSettings settings = this.settings;
        if (settings != null) {
            Iterable<Data> iterable = settings.getData();
            if (iterable != null) {
                Iterator<Data> iterator = iterable.iterator();
                Object obj = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    Data object = iterator.next();
                    BackupSettings current = this.settings;
                    if (!qe2.a(object.getWay(), current != null ? current.getTransferMode() : null)) continue;
                    obj = object;
                    break;
                }
                Data data = (Data) obj;
                if (data != null) {
                    // Stored as path and format joined by '@'. For example, "/Backup" with
                    // "yyyy-MM-DD-hhmm" gives "/Backup@yyyy-MM-DD-hhmm".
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
        boolean sameEject = qe2.a(eject, saved != null ? Boolean.valueOf(saved.getEjectDeviceAfterBackup()) : null);
        BackupSettings settingsForMode = this.settings;
        String mode = settingsForMode != null ? settingsForMode.getTransferMode() : null;
        BackupSettings savedForMode = this.savedSettings;
        boolean sameMode = qe2.a(mode, savedForMode != null ? savedForMode.getTransferMode() : null);
        em2 changedLazy = this.changedLazy;
        // A different eject flag or transfer mode settles the answer without looking at any
        // per-mode entry.
        if (!sameEject || !sameMode) {
            ((pb3) changedLazy.getValue()).h(Boolean.TRUE);
            return;
        }

        BackupSettings currentSettings = this.settings;
        Iterable<Data> currentList;
        Data currentData = null;
        if (currentSettings != null && (currentList = currentSettings.getData()) != null) {
            Iterator<Data> iterator = currentList.iterator();
            while (iterator.hasNext()) {
                Data item = iterator.next();
                BackupSettings active = this.settings;
                if (qe2.a(item.getWay(), active != null ? active.getTransferMode() : null)) {
                    currentData = item;
                    break;
                }
            }
        }

        BackupSettings savedSettings = this.savedSettings;
        Iterable<Data> savedList;
        Data savedData = null;
        // The saved entry is looked up by the edited transfer mode. By this point that mode equals
        // the saved one, because the mode check above passed.
        if (savedSettings != null && (savedList = savedSettings.getData()) != null) {
            Iterator<Data> iterator = savedList.iterator();
            while (iterator.hasNext()) {
                Data item = iterator.next();
                BackupSettings active = this.settings;
                if (qe2.a(item.getWay(), active != null ? active.getTransferMode() : null)) {
                    savedData = item;
                    break;
                }
            }
        }

        boolean sameBackupWay = qe2.a(currentData != null ? currentData.getBackupWay() : null,
                savedData != null ? savedData.getBackupWay() : null);
        boolean sameDirectories = qe2.a(currentData != null ? currentData.getLocalDirectories() : null,
                savedData != null ? savedData.getLocalDirectories() : null);
        // The folder format counts only when the backup way is saving into a new folder. For any
        // other way, a format difference is ignored.
        if (sameBackupWay && sameDirectories) {
            if (qe2.a(currentData != null ? currentData.getBackupWay() : null, "save as a directory")) {
                ((pb3) changedLazy.getValue()).h(!qe2.a(currentData.getFolderFormat(), savedData != null ? savedData.getFolderFormat() : null));
                return;
            }
            ((pb3) changedLazy.getValue()).h(Boolean.FALSE);
            return;
        }
        ((pb3) changedLazy.getValue()).h(Boolean.TRUE);
    }
}
