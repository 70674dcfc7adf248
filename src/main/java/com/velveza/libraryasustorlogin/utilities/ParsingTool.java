/*
 * Encodes and decodes password strings, either with AES keyed by the first 16 characters of the
 * device's Android ID or with DES under the class's fixed key and IV, and joins or splits string
 * arrays around a separator. Each codec method catches any exception, logs it and hands back its
 * input unchanged, so a failed conversion looks to callers like a pass-through.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;

import com.velveza.libraryasustorlogin.log.LogTool;

public class ParsingTool {

    private static final String KEY = "javax.crypto.spec.Secret";
    private static final String IV = "01234567";
    private static String strSeparator = "__,__";

    public static String encodePasswordByAES(Context context, String pw)
    {
        if (context == null)
        {
            return pw;
        }
        // Runs the input through the decoder first; if decoding throws, that method returns the
        // input unchanged, so the encoder receives either the decoded text or the original string.
        pw = decodePasswordByAES(context, pw);
        try {
            // A null Android ID or one shorter than 16 characters throws inside the try and ends
            // in the catch, so the decoded input is returned.
            return AESTool.encode(UtilMobileDeviceInfo.getAndroidID(context).substring(0,16), pw);
        } catch (Exception e) {
            LogTool.e("ParsingTool", e.getMessage());
        }

        return pw;
    }

    public static String decodePasswordByAES(Context context, String pw)
    {
        if (context == null)
        {
            return pw;
        }
        try {
            return AESTool.decode(UtilMobileDeviceInfo.getAndroidID(context).substring(0,16), pw);
        } catch (Exception e) {
            LogTool.e("ParsingTool", e.getMessage());
        }

        return pw;
    }

    public static String encodePasswordByDES(String pw)
    {
        try {
            return DESTool.encode(KEY,IV,pw);
        } catch (Exception e) {
            LogTool.e("ParsingTool", e.getMessage());
        }

        return pw;
    }

    public static String decodePasswordByDES(String pw)
    {
        try {
            return DESTool.decode(KEY,IV,pw);
        } catch (Exception e) {
            LogTool.e("ParsingTool", e.getMessage());
        }

        return pw;
    }

    public static String convertArrayToString(String[] strArray) {
        return strArray == null || strArray.length == 0 ? "" : convertArrayToString(strArray, strSeparator);
    }

    public static String convertArrayToString(String[] strArray, String strSeparator) {
        if (strArray == null || strArray.length == 0) {
            return "";
        } else {
            StringBuilder sbText = new StringBuilder();

            for (String val : strArray) {
                sbText.append(val).append(strSeparator);
            }

            // Drops the separator appended after the last element: with the default separator
            // {"a","b"} builds "a__,__b__,__" and returns "a__,__b".
            return sbText.substring(0, sbText.length() - strSeparator.length());
        }
    }

    public static String[] convertStringToArray(String joined) {
        return joined != null && !joined.equalsIgnoreCase("") ? convertStringToArray(joined, strSeparator) : new String[0];
    }

    public static String[] convertStringToArray(String joined, String strSeparator) {
        if (joined != null && !joined.equalsIgnoreCase("")) {
            // String.split treats the separator as a regex and drops trailing empty parts, so
            // "a__,__" gives {"a"} and an array ending in "" does not come back intact.
            return joined.contains(strSeparator) ? joined.split(strSeparator) : new String[]{joined};
        } else {
            return new String[0];
        }
    }

}
