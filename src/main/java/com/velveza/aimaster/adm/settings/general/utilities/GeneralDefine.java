/*
 * Holds shared constants: TLS version strings, and timeout lengths in minutes where a month counts
 * 31 days (31 × 1440 = 44640). The private constructor leaves INSTANCE as the only instance this
 * class creates.
 */
package com.velveza.aimaster.adm.settings.general.utilities;

public final class GeneralDefine {
    public static final String TLS_1_0 = "1.0";
    public static final String TLS_1_1 = "1.1";
    public static final String TLS_1_2 = "1.2";
    public static final String TLS_1_3 = "1.3";

    public static final int TIMEOUT_5_MINUTES = 5;
    public static final int TIMEOUT_10_MINUTES = 10;
    public static final int TIMEOUT_20_MINUTES = 20;
    public static final int TIMEOUT_30_MINUTES = 30;
    public static final int TIMEOUT_1_HOUR = 60;
    public static final int TIMEOUT_1_DAY = 1440; // 24hr
    public static final int TIMEOUT_1_WEEK = 10080; // (24hr * 7)
    public static final int TIMEOUT_1_MONTH = 44640; // (24hr * 31 days)

    public static final GeneralDefine INSTANCE = new GeneralDefine();

    private GeneralDefine() {}
}
