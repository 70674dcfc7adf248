/*
 * Gson-mapped EzConnect setting holding the cloud id, the enabled and in-progress flags and the
 * nested EzConnectProgress report, with a clone method for taking copies.
 */
package com.velveza.aimaster.adm.settings.ezconnect.bean;

import com.google.gson.annotations.SerializedName;

public class EzConnectSetting implements Cloneable {

    @SerializedName("cloud_id")        private String cloudId;
    /**
     * The JSON key is enabled, while the field and its accessors use enable.
     */
    @SerializedName("enabled")         private boolean enable;
    @SerializedName("in_progress")     private boolean inProgress;
    @SerializedName("progress")        private EzConnectProgress progress;

    /**
     * Both paths give a shallow copy. super.clone copies the four field values, and the catch
     * branch copies the same values through the setters, so the clone and this object share one
     * EzConnectProgress and edits to it show in both.
     */
    @Override
    public EzConnectSetting clone() {
        try {
            return (EzConnectSetting) super.clone();
        } catch (Exception exception) {
            EzConnectSetting clone = new EzConnectSetting();

            clone.setCloudId(cloudId);
            clone.setEnable(enable);
            clone.setInProgress(inProgress);
            clone.setProgress(progress);

            return clone;
        }
    }

    public String getCloudId() {
        return cloudId;
    }

    public EzConnectProgress getProgress() {
        return progress;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setProgress(EzConnectProgress progress) {
        this.progress = progress;
    }
}
