/*
 * Holds application package names as public string constants for other code to compare against;
 * nothing in this class reads them.
 */
package com.velveza.libraryasustorlogin.login;

/**
 * Contains only static constants, with no state or methods.
 */
public class LoginDefine {

    public static final String PACKAGE_NAME_AIDOWNLOAD = "com.velveza.aidownload";
    public static final String PACKAGE_NAME_AIMUSIC = "com.velveza.aimusics";
    public static final String PACKAGE_NAME_AIVIDEO = "as.arc.aivideos";
    public static final String PACKAGE_NAME_AIREMOTE = "com.velveza.airemote";
    public static final String PACKAGE_NAME_AIDATA = "com.velveza.aidata.plus";
    public static final String PACKAGE_NAME_AISECURE = "com.velveza.aisecure";
    public static final String PACKAGE_NAME_AIFOTO3 = "com.velveza.aifoto.plus";
    public static final String PACKAGE_NAME_AIMASTER = "as.arc.aicontrol";
    public static final String PACKAGE_NAME_PHOTOGALLERY = "com.velveza.aifoto";

}
