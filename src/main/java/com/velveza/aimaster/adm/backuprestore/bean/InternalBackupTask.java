/*
 * Extends BackupTask with the fields of an internal backup: source, destination, file name,
 * progress counts, elapsed and remaining time, total progress, a failure code, a schedule and its
 * own status. All values are Strings with plain accessors, so counts and codes are stored as text
 * and any arithmetic or comparison belongs to callers. It overrides getStatus and setStatus to use
 * its own field instead of the inherited one.
 */
package com.velveza.aimaster.adm.backuprestore.bean;

public class InternalBackupTask extends BackupTask {
    private String source;
    private String destination;
    private String fileName;
    /**
     * progressTotal, progressDone and totalProgress are three independent strings, and nothing
     * here derives any one of them from the others.
     */
    private String progressTotal;
    private String progressDone;
    private String elapsedTime;
    private String remainTime;
    private String totalProgress;
    /**
     * Stored as text, so callers compare or parse the code themselves.
     */
    private String failedCode;
    /**
     * This shadows BackupTask's private status. The overriding accessors read and write only this
     * field, so through any reference the value seen is this one, and the inherited field stays
     * null unless it is set through super.
     */
    private String status;
    private String schedule;

    public String getDestination() {
        return destination;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public String getFailedCode() {
        return failedCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getProgressDone() {
        return progressDone;
    }

    public String getProgressTotal() {
        return progressTotal;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getSchedule() {
        return schedule;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setFailedCode(String failedCode) {
        this.failedCode = failedCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgressDone(String progressDone) {
        this.progressDone = progressDone;
    }

    public void setProgressTotal(String progressTotal) {
        this.progressTotal = progressTotal;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalProgress(String totalProgress) {
        this.totalProgress = totalProgress;
    }

}
