/*
 * Holds fixed values for packet capture settings: capture durations, intervals, retention periods,
 * target labels and file-type names. The private constructor leaves INSTANCE as the only object.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.utilities;

public final class PacketCaptureDefine {
    /**
     * Durations are in seconds: 900 is 15 × 60, rising to 7200 for two hours.
     */
    public static final int DURATION_15_MINUTES = 900;
    public static final int DURATION_1_HOUR = 3600;
    public static final int DURATION_2_HOURS = 7200;
    public static final int DURATION_30_MINUTES = 1800;
    public static final int DURATION_5_MINUTES = 300;
    /**
     * Intervals are in minutes: 10 for ten minutes up to 1440 (24 × 60) for a day.
     */
    public static final int INTERVAL_10_MINUTES = 10;
    public static final int INTERVAL_12_HOURS = 720;
    public static final PacketCaptureDefine INSTANCE = new PacketCaptureDefine();
    public static final int INTERVAL_1_HOUR = 60;
    public static final int INTERVAL_24_HOURS = 1440;
    public static final int INTERVAL_30_MINUTES = 30;
    public static final int INTERVAL_3_HOURS = 180;
    public static final int INTERVAL_6_HOURS = 360;
    /**
     * Retention values count whole days, from 1 to 30.
     */
    public static final int RETENTION_10_DAYS = 10;
    public static final int RETENTION_1_DAY = 1;
    public static final int RETENTION_20_DAYS = 20;
    public static final int RETENTION_30_DAYS = 30;
    public static final int RETENTION_3_DAYS = 3;
    public static final int RETENTION_7_DAYS = 7;
    public static final String TARGET_AUTOMATIC_PACKET_INFORMATION = "Automatic Packet Information";
    public static final String TARGET_MANUAL_PACKET_INFORMATION = "Manual Packet Information";
    /**
     * TYPE_MIN and TYPE_SECOND are 60 and 1, the number of seconds in each unit.
     */
    public static final int TYPE_MIN = 60;
    public static final String TYPE_PCAP = "pcap";
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_SPINNER_DEFAULT_MIN = 1;
    /**
     * The second-type spinner default is 10, while the minute-type default is 1.
     */
    public static final int TYPE_SPINNER_DEFAULT_SECOND = 10;
    public static final String TYPE_TXT = "txt";
    public static final int $stable = 0;

    private PacketCaptureDefine() {
    }
}
