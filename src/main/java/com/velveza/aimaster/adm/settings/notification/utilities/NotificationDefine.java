/*
 * Holds fixed integer codes for notification channels, rule IDs and send schedules, and keeps no
 * state.
 */
package com.velveza.aimaster.adm.settings.notification.utilities;

public final class NotificationDefine {

    public static final NotificationDefine INSTANCE = new NotificationDefine();

    /**
     * The non-default channel codes 1, 2, 4 and 8 each take their own bit, so they can be OR-ed
     * together: MAIL plus PUSH_NOTIFICATION gives 9.
     */
    public static final int NOTIFICATION_TYPE_DEFAULT = 0;

    public static final int NOTIFICATION_TYPE_MAIL = 1;

    public static final int NOTIFICATION_TYPE_SMS = 2;

    public static final int NOTIFICATION_TYPE_MOBILE = 4;

    public static final int NOTIFICATION_TYPE_PUSH_NOTIFICATION = 8;


    /**
     * Rule IDs and send types both use 1 to 4, so a bare value does not show which group it
     * belongs to.
     */
    public static final int RULE_ID_INFORMATION = 1;

    public static final int RULE_ID_WARNING = 2;

    public static final int RULE_ID_ERROR = 3;

    public static final int RULE_ID_CRITICAL = 4;


    public static final int SEND_TYPE_INSTANT = 1;

    public static final int SEND_TYPE_DAILY = 2;

    public static final int SEND_TYPE_WEEKLY = 3;

    public static final int SEND_TYPE_MONTHLY = 4;

    private NotificationDefine() {
    }

    public static final int $stable = 0;
}
