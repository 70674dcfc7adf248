/*
 * LED options: five indicator flags (status, lan, disk, power, backup) that start true and seven
 * day flags that start false, each with a getter and setter. The mode, brightness, start hour,
 * minute, period and time format that LEDActivity reads are inherited, since they are not declared
 * here.
 */
package com.velveza.aimaster.adm.settings.bean;

public class LEDSetting extends SystemSetting implements Cloneable{

    /**
     * A new instance has every indicator on; LEDActivity shows status through statusCheckBox, lan
     * through powerCheckBox, disk through backupCheckBox, power through lanCheckBox and backup
     * through diskCheckBox.
     */
    private boolean status = true;
    private boolean lan = true;
    private boolean disk = true;
    private boolean power = true;
    private boolean backup = true;
    private boolean monday = false;
    /**
     * In LEDActivity this flag is the one bound to scheduleCheckBox and toggled by both sundayRow
     * and scheduleRow.
     */
    private boolean sunday = false;
    private boolean tuesday = false;
    private boolean wednesday = false;
    private boolean thursday = false;
    private boolean friday = false;
    private boolean saturday = false;

    /**
     * Declared public and delegates to the superclass clone; the result is an Object that callers
     * cast back to LEDSetting.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public boolean isDisk() {
        return disk;
    }

    public void setDisk(boolean disk) {
        this.disk = disk;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isLan() {
        return lan;
    }

    public void setLan(boolean lan) {
        this.lan = lan;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isPower() {
        return power;
    }

    public void setPower(boolean power) {
        this.power = power;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }
}
