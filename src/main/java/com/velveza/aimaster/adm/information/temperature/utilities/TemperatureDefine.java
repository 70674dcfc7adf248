/*
 * Holds the string codes for disk source types: SATA, SAS, USB and M.2, all written in lower case.
 * The private constructor leaves INSTANCE as the single object.
 */
package com.velveza.aimaster.adm.information.temperature.utilities;

public final class TemperatureDefine {
    public static final int $stable = 0;
    public static final TemperatureDefine INSTANCE = new TemperatureDefine();
    public static final String DISK_SOURCE_TYPE_SATA = "sata";
    public static final String DISK_SOURCE_TYPE_SAS = "sas";
    public static final String DISK_SOURCE_TYPE_USB = "usb";
    public static final String DISK_SOURCE_TYPE_M2 = "m.2";

    private TemperatureDefine() {
    }
}
