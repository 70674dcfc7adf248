/*
 * Maps numeric error codes to short English messages through static members only. The codes come
 * in groups: 5000s, 8888, 9000 to 9011, 9300 and 9999.
 */
package as.arc.aicontrol.utils;

import android.content.Context;

public class ErrorHandleHelper {
    private static boolean isRetrying;

    /**
     * The private constructor stops instances from being created, so callers use the class only
     * through its static members.
     */
    private ErrorHandleHelper(){}

    public static final int ERROR_CODE_5000 = 5000;
    public static final int ERROR_CODE_5008 = 5008;
    public static final int ERROR_CODE_5022 = 5022;
    public static final int ERROR_CODE_5025 = 5025;
    public static final int ERROR_CODE_5028 = 5028;
    public static final int ERROR_CODE_5044 = 5044;
    public static final int ERROR_CODE_5045 = 5045;
    public static final int ERROR_CODE_5053 = 5053;
    public static final int ERROR_CODE_5605 = 5605;
    public static final int ERROR_CODE_8888 = 8888;

    public static final int ERROR_CODE_9000 = 9000;
    public static final int ERROR_CODE_9001 = 9001;
    public static final int ERROR_CODE_9002 = 9002;
    public static final int ERROR_CODE_9003 = 9003;
    public static final int ERROR_CODE_9004 = 9004;
    public static final int ERROR_CODE_9005 = 9005;
    public static final int ERROR_CODE_9006 = 9006;
    public static final int ERROR_CODE_9007 = 9007;
    public static final int ERROR_CODE_9008 = 9008;
    public static final int ERROR_CODE_9009 = 9009;
    public static final int ERROR_CODE_9010 = 9010;
    public static final int ERROR_CODE_9011 = 9011;
    public static final int ERROR_CODE_9300 = 9300;
    public static final int ERROR_CODE_9999 = 9999;

    /**
     * A switch turns a code into text, and any code without a case falls through to the empty
     * string. For example, 9011 gives "Can not find NAS", and 5000 gives "" because it has no
     * case. Only 8888, 9009, 9011 and 9999 produce text.
     */
    public static String getErrorMessage(int errorCode){
        String dataMessage = "";
        switch (errorCode) {

            case ERROR_CODE_8888:
                dataMessage = "Network Error";
                break;
            case ERROR_CODE_9009:
                dataMessage = "Params Error";
                break;
            case ERROR_CODE_9011:
                dataMessage = "Can not find NAS";
                break;
            case ERROR_CODE_9999:
                dataMessage = "NAS is busy";
                break;
        }

        return dataMessage;
    }

    public static String getErrorMessage(Context context, int errorCode){
        String dataMessage = "";

        return dataMessage;
    }

}
