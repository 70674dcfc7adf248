/*
 * Holds the fields shared by every backup task type: task name, pid, percent, status, and a last
 * and a next backup value, each kept as a date and a time-second pair. Every field is a String
 * with a plain getter and setter, so values stay exactly as received and any parsing, range check
 * or formatting is left to callers. Fields start as null and nothing is validated, so readers must
 * handle null, as the remote information screen does by showing "--".
 */
package com.velveza.aimaster.adm.backuprestore.bean;

public class BackupTask {
    private String percent;
    private String taskName;
    private String pid;
    private String lastBackupDate;
    private String lastBackupTimeSecond;
    private String nextBackupDate;
    private String nextBackupTimeSecond;
    /**
     * InternalBackupTask overrides the status accessors with its own field, so for that subclass
     * this field is never written through setStatus.
     */
    private String status;

    public String getLastBackupDate() {
        return lastBackupDate;
    }

    public String getLastBackupTimeSecond() {
        return lastBackupTimeSecond;
    }

    public String getNextBackupDate() {
        return nextBackupDate;
    }

    public String getNextBackupTimeSecond() {
        return nextBackupTimeSecond;
    }

    public String getPercent() {
        return percent;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setLastBackupDate(String lastBackupDate) {
        this.lastBackupDate = lastBackupDate;
    }

    public void setLastBackupTimeSecond(String lastBackupTimeSecond) {
        this.lastBackupTimeSecond = lastBackupTimeSecond;
    }

    public void setNextBackupDate(String nextBackupDate) {
        this.nextBackupDate = nextBackupDate;
    }

    public void setNextBackupTimeSecond(String nextBackupTimeSecond) {
        this.nextBackupTimeSecond = nextBackupTimeSecond;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
