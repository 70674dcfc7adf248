/*
 * Holds an update check result: the current and new version strings and a flag for whether an
 * update is possible. The fields stay null and false until the setters run.
 */
package com.velveza.aimaster.bean;

public class ADMUpdateData {

    private String currentVersion;

    private String newVersion;
    private boolean canUpdate;

    public String getCurrentVersion() {
        return this.currentVersion;
    }

    public String getNewVersion() {
        return this.newVersion;
    }

    public boolean isCanUpdate() {
        return this.canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
