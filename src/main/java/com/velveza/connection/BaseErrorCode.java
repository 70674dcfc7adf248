/*
 * Defines the numeric error codes for the connection layer and maps four of them to English
 * messages. VelvezaCallback in this package reports 9999 with the message from this table, and
 * reports 8888 with the exception's own message instead.
 */
package com.velveza.connection;

public class BaseErrorCode {

    /** Busy. */
    public static final int ERROR_CODE_9999 = 9999;

    /**
     * BaseParserStrategy reports the same numbers as literals: 9000 for a reply with no body, 9001
     * for JSON errors and 9002 for read errors.
     */
    public static final int ERROR_CODE_9000 = 9000;

    /** 無法解析伺服器回傳資料 */
    public static final int ERROR_CODE_9001 = 9001;

    /** 網路連線異常 */
    public static final int ERROR_CODE_9002 = 9002;

    public static final int ERROR_CODE_9003 = 9003;

    public static final int ERROR_CODE_9004 = 9004;

    public static final int ERROR_CODE_9005 = 9005;

    public static final int ERROR_CODE_9006 = 9006;

    public static final int ERROR_CODE_9007 = 9007;

    public static final int ERROR_CODE_9008 = 9008;

    /** Error Params */
    public static final int ERROR_CODE_9009 = 9009;

    public static final int ERROR_CODE_9010 = 9010;

    /** Can not find NAS */
    public static final int ERROR_CODE_9011 = 9011;

    /** network error code (okhttp) */
    public static final int ERROR_CODE_8888 = 8888;

    /**
     * Only 8888, 9009, 9011 and 9999 have text. Any other code falls through the switch and
     * returns the initial value unchanged, so 9001 gets no message.
     */
    public static String getErrorMessage(int errorCode) {
        String errorMessage = "";
        switch (errorCode) {
            case BaseErrorCode.ERROR_CODE_8888:
                errorMessage = "Network Error";
                break;
            case BaseErrorCode.ERROR_CODE_9009:
                errorMessage = "Params Error";
                break;
            case BaseErrorCode.ERROR_CODE_9011:
                errorMessage = "Can not find NAS";
                break;
            case BaseErrorCode.ERROR_CODE_9999:
                errorMessage = "NAS is busy";
                break;
        }
        return errorMessage;
    }
}
