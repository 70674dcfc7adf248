/*
 * Groups backup settings as plain fields: status, pid, backup mode, folder path, folder format,
 * transport mode and an auto-unmount flag. Every value is stored and returned unchanged. The
 * string fields start as null until they are set.
 */
package com.velveza.aimaster.adm.usbbackup.bean;

public class BackupSetting {
    private String status;
    private String pid;
    private String backupMode;
    private String folderPath;
    private String folderFormat;
    private String transportMode;
    /**
     * A primitive boolean, so a setting that was never set reads as false rather than null.
     */
    private boolean autoUnMount;

    public String getBackupMode() {
        return backupMode;
    }

    public String getFolderFormat() {
        return folderFormat;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public boolean isAutoUnMount() {
        return autoUnMount;
    }

    public void setAutoUnMount(boolean autoUnMount) {
        this.autoUnMount = autoUnMount;
    }

    public void setBackupMode(String backupMode) {
        this.backupMode = backupMode;
    }

    public void setFolderFormat(String folderFormat) {
        this.folderFormat = folderFormat;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }
}
