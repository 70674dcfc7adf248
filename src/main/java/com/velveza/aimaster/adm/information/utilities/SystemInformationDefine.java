/*
 * Tab indices for the system information screen, numbered 0 to 3: information, temperature,
 * network and online user. INSTANCE is the only object.
 */
package com.velveza.aimaster.adm.information.utilities;

public final class SystemInformationDefine {
    public static final int $stable = 0;
    public static final SystemInformationDefine INSTANCE = new SystemInformationDefine();
    public static final int TAB_INFORMATION = 0;
    public static final int TAB_TEMPERATURE = 1;
    public static final int TAB_NETWORK = 2;
    public static final int TAB_ONLINE_USER = 3;

    private SystemInformationDefine() {
    }
}
