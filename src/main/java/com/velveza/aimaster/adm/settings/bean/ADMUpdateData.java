/*
 * Holds a current version string, a new version string and a canUpdate flag, each with a plain
 * getter and setter; nothing here compares the two versions, so canUpdate is only what a caller
 * set, false by default, with both strings null.
 */
package com.velveza.aimaster.adm.settings.bean;

public class ADMUpdateData {
    private String currentVersion;
    private String newVersion;
    private boolean canUpdate;

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
