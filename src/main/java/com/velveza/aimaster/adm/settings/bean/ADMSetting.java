/*
 * Plain holder for one device's administration summary: short text for update, date/time, LED,
 * energy, fan speed and buzzer settings, a cloud id, a SecuritySettings object, several flags, a
 * registration status and an error code with message. Each field has only a getter and setter with
 * no validation or derived values, so callers fill it field by field. Until set, the text fields,
 * securitySettings and errorMessage are null, the flags false, registerStatus -2 and errorCode -1.
 */
package com.velveza.aimaster.adm.settings.bean;

import com.velveza.aimaster.security.bean.SecuritySettings;

public class ADMSetting {
    private SecuritySettings securitySettings = null;
    private String ADMUpdateInfo;
    private String cloudId;
    private String dateTimeInfo;
    private String LEDInfo;
    private String energyInfo;
    private String fanSpeedInfo;
    private String buzzerInfo;
    private boolean canUpdate = false;
    /**
     * Starts at -2 rather than 0, so an unset status can be told apart from a status of 0.
     */
    private int registerStatus = -2;
    private boolean notificationEnable = false;
    private boolean isSupportInfraredReceiver = false;
    private boolean isEnableInfraredReceiver = false;
    private boolean isEnableResetButton = false;
    /**
     * errorCode and errorMessage are independent: setting one leaves the other as it was, so a
     * reader has to check both.
     */
    private int errorCode = -1;
    private String errorMessage = null;

    public String getADMUpdateInfo() {
        return ADMUpdateInfo;
    }

    public void setADMUpdateInfo(String ADMUpdateInfo) {
        this.ADMUpdateInfo = ADMUpdateInfo;
    }

    public SecuritySettings getSecuritySettings() {
        return securitySettings;
    }

    /**
     * The reference is stored as given, so later changes to that SecuritySettings object are
     * visible through this holder.
     */
    public void setSecuritySettings(SecuritySettings securitySettings) {
        this.securitySettings = securitySettings;
    }

    public boolean isNotificationEnable() {
        return notificationEnable;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        this.notificationEnable = notificationEnable;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getDateTimeInfo() {
        return dateTimeInfo;
    }

    public void setDateTimeInfo(String dateTimeInfo) {
        this.dateTimeInfo = dateTimeInfo;
    }

    public String getLEDInfo() {
        return LEDInfo;
    }

    public void setLEDInfo(String LEDInfo) {
        this.LEDInfo = LEDInfo;
    }

    public String getEnergyInfo() {
        return energyInfo;
    }

    public void setEnergyInfo(String energyInfo) {
        this.energyInfo = energyInfo;
    }

    public String getFanSpeedInfo() {
        return fanSpeedInfo;
    }

    public void setFanSpeedInfo(String fanSpeedInfo) {
        this.fanSpeedInfo = fanSpeedInfo;
    }

    public String getBuzzerInfo() {
        return buzzerInfo;
    }

    public void setBuzzerInfo(String buzzerInfo) {
        this.buzzerInfo = buzzerInfo;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public boolean isSupportInfraredReceiver() {
        return isSupportInfraredReceiver;
    }

    /**
     * The infrared and reset-button setters drop the is prefix of their fields, e.g.
     * setSupportInfraredReceiver writes isSupportInfraredReceiver.
     */
    public void setSupportInfraredReceiver(boolean supportInfraredReceiver) {
        isSupportInfraredReceiver = supportInfraredReceiver;
    }

    public boolean isEnableInfraredReceiver() {
        return isEnableInfraredReceiver;
    }

    public void setEnableInfraredReceiver(boolean enableInfraredReceiver) {
        isEnableInfraredReceiver = enableInfraredReceiver;
    }

    public boolean isEnableResetButton() {
        return isEnableResetButton;
    }

    public void setEnableResetButton(boolean enableResetButton) {
        isEnableResetButton = enableResetButton;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
