/*
 * Extends BackupTask with the fields of an external backup: transport mode, source, destination,
 * file name, elapsed and remaining time, and progress. All are Strings passed through plain
 * accessors, with no parsing and a null default.
 */
package com.velveza.aimaster.adm.backuprestore.bean;

public class ExternalBackupTask extends BackupTask {
    private String transportMode;
    private String source;
    private String destination;
    private String elapsedTime;
    private String remainTime;
    /**
     * Named progress, not totalProgress as on the cloud and remote types, so code that reads
     * getTotalProgress does not reach this value. The inherited percent is separate again.
     */
    private String progress;
    private String fileName;

    public String getDestination() {
        return destination;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getProgress() {
        return progress;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getSource() {
        return source;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }
}
