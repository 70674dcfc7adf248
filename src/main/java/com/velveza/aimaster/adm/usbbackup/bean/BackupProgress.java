/*
 * Carries a backup's state, progress and remaining time as plain strings with getters and setters.
 * Nothing is parsed or checked, so callers read the values exactly as they were set.
 */
package com.velveza.aimaster.adm.usbbackup.bean;

public class BackupProgress {
    private String state;
    private String progress;
    private String remainTime;

    public String getProgress() {
        return progress;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getState() {
        return state;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setState(String state) {
        this.state = state;
    }
}
