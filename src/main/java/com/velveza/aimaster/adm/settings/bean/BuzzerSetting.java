/*
 * Buzzer options for five events (power on, power off, restart, warning and error) as flags that
 * all start false, added to what SystemSetting holds.
 */
package com.velveza.aimaster.adm.settings.bean;

public class BuzzerSetting extends SystemSetting implements Cloneable{

    private boolean powerOn = false;
    private boolean powerOff = false;
    private boolean restart = false;
    private boolean warning = false;
    private boolean error = false;

    /**
     * Declared public so callers can copy a setting; the copy comes from the superclass clone and
     * is returned as Object, so callers cast it back.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isPowerOff() {
        return powerOff;
    }

    public void setPowerOff(boolean powerOff) {
        this.powerOff = powerOff;
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn) {
        this.powerOn = powerOn;
    }

    public boolean isRestart() {
        return restart;
    }

    public void setRestart(boolean restart) {
        this.restart = restart;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }
}
