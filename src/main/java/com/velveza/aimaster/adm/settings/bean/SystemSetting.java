/*
 * Holds a device's system settings as read from and written back to JSON with Gson, which binds
 * each field to the key named in its SerializedName annotation. Getters and setters only read and
 * store the fields, with no checks or conversions, so any meaning of the values lives with the
 * callers.
 */
package com.velveza.aimaster.adm.settings.bean;

import com.google.gson.annotations.SerializedName;

public class SystemSetting {

    @SerializedName("DateFormat")
    private int dateFormat;

    /**
     * enable_buzzer and enable_led are held as Strings, while enable_reset, enable_schedule and
     * ir_enable are ints, so callers can't compare all the enable flags the same way.
     */
    @SerializedName("enable_buzzer")    
    private String enableBuzzer;
    
    /**
     * Key names often differ from field names: "ir_enable" fills enableInfrared here, and
     * "ir_support" fills supportInfrared below.
     */
    @SerializedName("ir_enable")    
    private int enableInfrared;
    
    @SerializedName("enable_led")
    private String enableLED;

    @SerializedName("enable_reset")
    private int enableReset;

    @SerializedName("enable_schedule")
    private int enableSchedule;

    @SerializedName("inspection_led")
    private int inspectionLED;

    @SerializedName("led_brightness")    
    private int LEDBrightness;

    @SerializedName("led_mode")    
    private String LEDMode;

    /**
     * The keys hour_start and week_start are bound to the LED schedule fields, so a rename on
     * either side breaks the binding.
     */
    @SerializedName("hour_start")    
    private int LEDScheduleStartHour;

    @SerializedName("week_start")    
    private String LEDScheduleStartWeek;

    /**
     * Unlike its neighbours, minute has no SerializedName, and neither does period.
     */
    private int minute;

    @SerializedName("ir_support")    
    private int supportInfrared;

    @SerializedName("TimeFormat")    
    private int timeFormat;

    /**
     * A key absent from the JSON leaves its field at the Java default, so int getters return 0 and
     * String getters return null.
     */
    public int getDateFormat() {
        return dateFormat;
    }

    public String getEnableBuzzer() {
        return enableBuzzer;
    }

    public int getEnableInfrared() {
        return enableInfrared;
    }

    public String getEnableLED() {
        return enableLED;
    }

    public int getEnableReset() {
        return enableReset;
    }

    public int getEnableSchedule() {
        return enableSchedule;
    }

    public int getInspectionLED() {
        return inspectionLED;
    }

    public int getLEDBrightness() {
        return LEDBrightness;
    }

    public String getLEDMode() {
        return LEDMode;
    }

    public int getLEDScheduleStartHour() {
        return LEDScheduleStartHour;
    }

    public String getLEDScheduleStartWeek() {
        return LEDScheduleStartWeek;
    }

    public int getMinute() {
        return minute;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Gson binds this field by its own name, "period", and its place after its getter does not
     * change that.
     */
    private int period;

    public int getSupportInfrared() {
        return supportInfrared;
    }
    public int getTimeFormat() {
        return timeFormat;
    }
    /**
     * Setters store any value given, with no range check; for example, setLEDBrightness(-5) is
     * kept as -5.
     */
    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setEnableBuzzer(String enableBuzzer) {
        this.enableBuzzer = enableBuzzer;
    }

    public void setEnableInfrared(int enableInfrared) {
        this.enableInfrared = enableInfrared;
    }

    public void setEnableLED(String enableLED) {
        this.enableLED = enableLED;
    }

    public void setEnableReset(int enableReset) {
        this.enableReset = enableReset;
    }

    public void setEnableSchedule(int enableSchedule) {
        this.enableSchedule = enableSchedule;
    }

    public void setInspectionLED(int inspectionLED) {
        this.inspectionLED = inspectionLED;
    }

    public void setLEDBrightness(int LEDBrightness) {
        this.LEDBrightness = LEDBrightness;
    }

    public void setLEDMode(String LEDMode) {
        this.LEDMode = LEDMode;
    }

    public void setLEDScheduleStartHour(int LEDScheduleStartHour) {
        this.LEDScheduleStartHour = LEDScheduleStartHour;
    }

    public void setLEDScheduleStartWeek(String LEDScheduleStartWeek) {
        this.LEDScheduleStartWeek = LEDScheduleStartWeek;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSupportInfrared(int supportInfrared) {
        this.supportInfrared = supportInfrared;
    }

    /**
     * When the object is written back out, dateFormat and timeFormat go under the capitalized keys
     * DateFormat and TimeFormat.
     */
    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

}
