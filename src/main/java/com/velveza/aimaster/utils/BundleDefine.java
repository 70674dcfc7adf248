/*
 * Holds string key constants. A value stored under one of them is found only with the identical,
 * case-sensitive string, and the values mix upper-case and camelCase styles.
 */
package com.velveza.aimaster.utils;

public class BundleDefine {

    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String USER_TYPE = "userType";
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userID";
    public static final String APP_TYPE = "APP_TYPE";
    public static final String GROUP_ID = "groupId";
    /**
     * Same string as GROUP_ID, so the two constants address one and the same entry.
     */
    public static final String APP_ID = "groupId";
    public static final String APP_NAME = "appName";
    public static final String PATH = "path";
    public static final String TASK_NAME = "taskName";
    public static final String CHANGE_SETTING = "CHANGE_SETTING";
    public static final String TOOLBAR_TITLE = "TOOLBAR_TITLE";
    public static final String TOOLBAR_NAVIGATION_ICON = "TOOLBAR_NAVIGATION_ICON";
    public static final String IP_URL = "IP_URL";
    public static final String FORCE_MODE = "FORCE_MODE";
    /**
     * The value is IS_UPDATE, not the constant's name.
     */
    public static final String IS_UPDATE_APP = "IS_UPDATE";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    public static final String CURRENT_POSITION = "CURRENT_POSITION";
    public static final String KEY_IS_USER_LOGOUT = "user_logout";
    public static final String ID = "ID";
    public static final String TARGET_TAB = "TARGET_TAB";
}
