/*
 * Holds the extra keys FcmActivity reads and the redirect value for the log screen; the private
 * constructor makes INSTANCE the only object.
 */
package com.velveza.aimaster.fcm.utilities;

/**
 * Static data that fcm uses
 */
public final class FcmDefine {
    public static final int $stable = 0;
    public static final String ACTIVITY_LOG = "LogActivity";
    public static final String BUNDLE_KEY_HOST_ID = "BUNDLE_KEY_HOST_ID";

    public static final String BUNDLE_KEY_REDIRECT_ACTIVITY = "BUNDLE_KEY_REDIRECT_ACTIVITY";

    public static final FcmDefine INSTANCE = new FcmDefine();

    private FcmDefine() {
    }
}
