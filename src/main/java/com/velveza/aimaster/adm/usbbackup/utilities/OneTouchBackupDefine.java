/*
 * String constants for one-touch backup settings and state: transfer modes, backup ways,
 * folder-name patterns and status labels, plus an array of the three folder patterns. Other code
 * matches these by value, so changing a string changes what it matches.
 */
package com.velveza.aimaster.adm.usbbackup.utilities;

import unnamed.OneTouchBackupDefineCompanion;

public final class OneTouchBackupDefine {
    public static final int $stable = 0;
    public static final OneTouchBackupDefineCompanion Companion = new OneTouchBackupDefineCompanion();

    public static final String MODE_COPY = "copy";
    public static final String MODE_SYNC = "sync";

    // Save in a new folder
    public static final String MODE_SAVE_IN_NEW_FOLDER = "save as a directory";
    /**
     * Folder-name patterns. OneTouchBackupSettingsViewModel.setFolderFormat stores one after a
     * path and '@'. Its checkSettingsChanged tests the literal "save as a directory", the value of
     * MODE_SAVE_IN_NEW_FOLDER above.
     */
    public static final String FOLDER_MODE_YYYY_MM_DD_HH_MM = "yyyy-MM-DD-hhmm";
    public static final String FOLDER_MODE_MM_DD_YYYY_HH_MM = "MM-DD-yyyy-hhmm";
    public static final String FOLDER_MODE_DD_MM_YYYY_HH_MM = "DD-MM-yyyy-hhmm";

    public static final String MODE_OFF = "off";
    public static final String MODE_LOCAL_TO_EXTERNAL = "localtoexternal";
    public static final String MODE_EXTERNAL_TO_LOCAL = "externaltolocal";

    // Status
    public static final String STATUS_RUNNING = "running";
    public static final String STATUS_BACKING_UP = "Backing up";
    public static final String STATUS_FINISHED = "Finished";
    public static final String STATUS_ENDED = "ended";
    public static final String STATUS_ERROR = "Error";
    public static final String STATUS_ABORTED = "Aborted";

    /**
     * Holds the three folder patterns, with the year-first pattern at index 0.
     */
    public static final String[] modeList = new String[]{
        FOLDER_MODE_YYYY_MM_DD_HH_MM,
        FOLDER_MODE_MM_DD_YYYY_HH_MM,
        FOLDER_MODE_DD_MM_YYYY_HH_MM,
    };
}
