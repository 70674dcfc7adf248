/*
 * Constants shared by the App Central screens: tab indexes, app status codes, schedule labels,
 * delays and the page size for loading lists. Values are compared by number or text, so each
 * group's values must stay distinct.
 */
package com.velveza.aimaster.adm.appcentral.utils;

/**
 * Constants for App Central.
 */
public class AppCentralDefine {
    /**
     * Plain text constant, compared by value wherever it is used.
     */
    public static final String WEB_CENTER 			= "Web Center";

    //Apps type select tab
    public static final int TYPE_BROWSER_APPS       = 0;
    /**
     * Indexes of the apps type tabs.
     */
    public static final int TYPE_MY_APPS            = 1;

    //App status
    public static final int STATUS_NONE             		= 0;
    /**
     * Status codes run from 0 to 13 with no gaps; a new status needs an unused number.
     */
    public static final int STATUS_WAIT_INSTALL    	 		= 1;
    public static final int STATUS_CAN_INSTALL      		= 2;
    public static final int STATUS_CAN_UPDATE       		= 3;
    public static final int STATUS_INSTALLED        		= 4;
    public static final int STATUS_DOWNLOADING      		= 5;
    public static final int STATUS_INSTALLING       		= 6;
    public static final int STATUS_UPDATING         		= 7;
    public static final int STATUS_UNINSTALLING     		= 8;
    public static final int STATUS_ENABLING_OR_DISABLING	= 9;
    public static final int STATUS_LOCKED           		= 10;
    public static final int STATUS_EXPORTING        		= 11;
    public static final int STATUS_DISABLING_BY_SHUTTING_DOWN 	= 12;
    public static final int STATUS_ENABLE_BY_POWERING_UP      	= 13;

    public static final String SCREEN_SHOT_TRANSFORM 	= "SCREEN_SHOT_TRANSFORM";
	
	//Scheduler
	public static final String SCHEDULE_POWER_ON 		= "Power On";
	/**
	 * Schedule labels are compared as text, so spelling and case matter.
	 */
	public static final String SCHEDULE_DAILY 			= "Daily";
	public static final String SCHEDULE_WEEKLY 			= "Weekly";
	public static final String SCHEDULE_MONTHLY 		= "Monthly";

	//Time
	public static final int DELAY_FULLSCREEN_TIME 		= 3 * 1000;
    /**
     * 1 * 1000 is 1000 ms, one second.
     */
    public static final int LOAD_REFRESH_TIME 			= 1 * 1000;

    /** The number of items loaded at a time. **/
    public static final int LOAD_LIMIT_COUNT 			= 50;

    //Tab layout.
    public static final int TAB_POPULAR     = 0;
    /**
     * Tab positions 0 to 7, in display order.
     */
    public static final int TAB_LATEST      = 1;
    public static final int TAB_VELVEZA     = 2;
    public static final int TAB_CATEGORY    = 3;
    public static final int TAB_ALL     	= 4;
    public static final int TAB_BETA     	= 5;
    public static final int TAB_UPDATE     	= 6;
    public static final int TAB_INSTALLED   = 7;
}
