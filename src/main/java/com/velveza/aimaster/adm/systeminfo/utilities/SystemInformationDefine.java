/*
 * Holds shared constants: lowercase disk source type strings and two integer row view types.
 */
package com.velveza.aimaster.adm.systeminfo.utilities;

public final class SystemInformationDefine {

    public static final String DISK_SOURCE_TYPE_M2 = "m.2";

    public static final String DISK_SOURCE_TYPE_SAS = "sas";

    public static final String DISK_SOURCE_TYPE_SATA = "sata";

    public static final String DISK_SOURCE_TYPE_USB = "usb";

    public static final SystemInformationDefine INSTANCE = new SystemInformationDefine();
    /**
     * SECTION (0) and ITEM (1) are the view type values, and TemperatureActivity compares adapter
     * view types against SECTION to suppress dividers.
     */
    public static final int ITEM = 1;
    public static final int SECTION = 0;

    private SystemInformationDefine() {
    }
}
