/*
 * Extends BackupTask with the fields of a cloud backup: transport mode, source, destination, file
 * name, size, speed and total progress. All are raw Strings with plain accessors, and none is
 * parsed or checked.
 */
package com.velveza.aimaster.adm.backuprestore.bean;

public class CloudBackupTask extends BackupTask {
    private String destination;
    private String fileName;
    /**
     * size and speed are kept as received text, so no unit or numeric form is enforced.
     */
    private String size;
    private String source;
    private String speed;
    /**
     * This total progress string is separate from the percent inherited from BackupTask, and
     * nothing here keeps the two in step.
     */
    private String totalProgress;
    private String transportMode;

    public String getDestination() {
        return destination;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }
}
