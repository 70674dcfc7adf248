/*
 * String constants for notification settings, each equal to its own name.
 */
package com.velveza.aimaster.adm.settings.notification.utils;

public class NotificationDefine {
    public final static String MORE = "MORE";
    public final static String SOURCE = "SOURCE";

    public final static String SETTINGS = "SETTINGS";
}
