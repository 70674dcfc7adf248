/*
 * Turns the numeric error codes that ConnectionTask reports into user-facing text from the
 * library's string resources. The codes are plain int constants, and several of them share one
 * message. getErrorMessage is the only lookup; it needs a Context both to read resources and to
 * fill app and service names into formatted messages. Codes with no case of their own fall back to
 * the unknown-error text.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

public class LoginErrorHandleHelper {

    /**
     * ConnectionTask sends 9000, 9001, 9002, 9200, 9201, 9210 and 9211 from its own checks, and
     * passes other values on as read from a reply's error_code.
     */
    public static final int ERROR_CODE_9000 = 9000;

    public static final int ERROR_CODE_9001 = 9001;

    public static final int ERROR_CODE_9002 = 9002;

    public static final int ERROR_CODE_9200 = 9200;

    public static final int ERROR_CODE_9201 = 9201;

    public static final int ERROR_CODE_9202 = 9202;

    public static final int ERROR_CODE_9203 = 9203;

    public static final int ERROR_CODE_9204 = 9204;

    public static final int ERROR_CODE_9205 = 9205;

    public static final int ERROR_CODE_9206 = 9206;

    public static final int ERROR_CODE_9207 = 9207;

    public static final int ERROR_CODE_9208 = 9208;

    public static final int ERROR_CODE_9209 = 9209;

    public static final int ERROR_CODE_9210 = 9210;

    public static final int ERROR_CODE_9211 = 9211;

    public static final int ERROR_CODE_5000 = 5000;

    public static final int ERROR_CODE_5001 = 5001;

    public static final int ERROR_CODE_5002 = 5002;

    public static final int ERROR_CODE_5003 = 5003;

    public static final int ERROR_CODE_5006 = 5006;

    public static final int ERROR_CODE_5034 = 5034;

    /**
     * ConnectionTask treats 5301 and 5303 from a ping as a reachable device rather than an error;
     * here 5303 still maps to the incorrect-parameter message and 5301 to the unknown error.
     */
    public static final int ERROR_CODE_5301 = 5301;

    public static final int ERROR_CODE_5302 = 5302;

    public static final int ERROR_CODE_5303 = 5303;

    public static final int ERROR_CODE_6200 = 6200;


    public static final int ERROR_CODE_3001 = 3001;

    /**
     * Private so the class is used only through its static members.
     */
    private LoginErrorHandleHelper() {
    }

    public static String getErrorMessage(Context context,int errorCode) {
        String errorMessage;
        // Without a Context no resource can be read, so an empty string is returned for any code.
        if (context == null)
            return "";

        switch (errorCode) {
            // Case labels that fall through share one message; for example, 5002 and 5003 both
            // give the account error text.
            case ERROR_CODE_5000:
                errorMessage = context.getString(R.string.SESSION_TIMEOUT);
                break;
            case ERROR_CODE_5002:
            case ERROR_CODE_5003:
                errorMessage = context.getString(R.string.account_error_message);
                break;
            case ERROR_CODE_5001:
                errorMessage = context.getString(R.string.ACCOUNT_PASSWORD_ERROR);
                break;
            case ERROR_CODE_3001:
            case ERROR_CODE_5006:
                errorMessage = context.getString(R.string.CONFIG_ERROR);
                break;
            case ERROR_CODE_5302:
            case ERROR_CODE_5303:
                errorMessage = context.getString(R.string.INCORRECT_PARAMETER);
                break;
            case ERROR_CODE_6200:
                errorMessage = context.getString(R.string.error_two_step_authentication_failed);
                break;
            case ERROR_CODE_9000:
                errorMessage = context.getString(R.string.NETWORK_ERROR);
                break;
            case ERROR_CODE_9001:
            case ERROR_CODE_9002:
                errorMessage = context.getString(R.string.try_later);
                break;
            case ERROR_CODE_9202:
                errorMessage = context.getString(R.string.UNABLE_USE_AIMASTER_BY_USER_ACCOUNT);
                break;
            case ERROR_CODE_9203:
                // 9203 and 9204 fill in the related app name, and 9205 fills in the service name.
                errorMessage = context.getString(R.string.APP_PRIVILEGE_REQUIRED, UtilTool.getRelativeADMAppName(context));
                break;
            case ERROR_CODE_9204:
                errorMessage = context.getString(R.string.app_enable, UtilTool.getRelativeADMAppName(context));
                break;
            case ERROR_CODE_9205:
                errorMessage = context.getString(R.string.app_exist_check, UtilTool.getAdmServiceName(context));
                break;
            case ERROR_CODE_9206:
                // 9206 is formatted with the related app name, a fixed 0, the minimum NAS app
                // version code and this app's name, in that order.
                String minimumNasAppVersionCode = UtilTool.getLeastNasAppVersionCode(context);
                errorMessage = context.getString(R.string.app_version_check, UtilTool.getRelativeADMAppName(context), "0", minimumNasAppVersionCode, UtilTool.getAppName(context));
                break;
            case ERROR_CODE_9208:
            case ERROR_CODE_9209:
                errorMessage = context.getString(R.string.cloud_id_error_message);
                break;
            case ERROR_CODE_9210:
                errorMessage = context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
                break;
            case ERROR_CODE_9211:
                errorMessage = context.getString(R.string.ip_address_format_is_invalid);
                break;
            // Codes with no case, such as 9200, 9201, 9207, 5034 and 5301, fall here.
            default:
                errorMessage = context.getString(R.string.unknown_error);
                break;
        }

        return errorMessage;
    }
}
