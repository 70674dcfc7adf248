/*
 * Runs the two network steps for reaching one NAS address over one connection type. ping() checks
 * that the device answers the identify request and, when an identify passport is already stored,
 * that the device returns the same value. start() then logs in with the supplied parameters and
 * copies the reply into the shared LoginInfoEntity. Both calls run asynchronously through Retrofit
 * and report back only through the TaskStatusCallback, which must be set before either is called.
 * Each outcome first updates mConnectionStatus and sends onStatusChange, and stop() cancels both
 * calls and makes later calls and late responses do nothing.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConnectionTask {

    /**
     * Kept so stop() can cancel them and the onFailure handlers can tell a cancellation from a
     * real failure; each is replaced whenever ping() or start() builds a new call.
     */
    private Call<ResponseBody> mPingCall;
    private Call<ResponseBody> mStartCall;

    private String TAG = ConnectionTask.class.getSimpleName();

    private Context mContext;
    private String mConnectionType;
    /**
     * Login values read by start() under the keys act, account, password, two-step-auth,
     * verifycode, stay and passport.
     */
    private Map<String,String> mParameter;
    /**
     * Base URL for both calls; start() overwrites it when a redirect points to a portal path, so a
     * later ping() also uses the redirected address.
     */
    private String mUrl;
    /**
     * Passed to every callback: ping() reads its identify message and passport, and a successful
     * start() writes the login reply into it before onSuccess.
     */
    private LoginInfoEntity mLoginInfoEntity;
    private TaskStatusCallback mTaskStatusCallback;

    /**
     * Set only by stop() and never cleared, so a stopped task cannot be restarted; ping(), start()
     * and both onResponse handlers return early while it is true.
     */
    private boolean isNeedsToStop = false;

    /**
     * Values sent through onStatusChange: CONNECTED after a passing ping, SUCCESS after a
     * successful login, FAILED for any reported error.
     */
    static final int CONNECTION_STATUS_CONNECTED = 0;
    static final int CONNECTION_STATUS_SUCCESS = 1;
    static final int CONNECTION_STATUS_FAILED = 2;

    /**
     * Stays FAILED until a ping or login passes, and is overwritten on every reported outcome.
     */
    private int mConnectionStatus = CONNECTION_STATUS_FAILED;
    /**
     * Type labels that the task only stores and echoes in logs, getConnectionType and onSuccess;
     * the value does not change how it connects.
     */
    public static final String CONNECTION_TYPE_LAN = "lan";
    public static final String CONNECTION_TYPE_WAN = "wan";
    public static final String CONNECTION_TYPE_DDNS = "ddns";
    public static final String CONNECTION_TYPE_CLOUDID = "cloudid";
    public static final String CONNECTION_TYPE_MYASUSTOR = "myasustor";
    public static final String CONNECTION_TYPE_USER_KEY_IN = "user";

    /**
     * Source-only annotations that let lint check status and type arguments against these
     * constants; they have no runtime effect.
     */
    @IntDef({CONNECTION_STATUS_CONNECTED, CONNECTION_STATUS_SUCCESS, CONNECTION_STATUS_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface CONNECTION_STATUS {
    }

    @StringDef({CONNECTION_TYPE_LAN,CONNECTION_TYPE_WAN,CONNECTION_TYPE_DDNS,CONNECTION_TYPE_CLOUDID,
                    CONNECTION_TYPE_MYASUSTOR,CONNECTION_TYPE_USER_KEY_IN})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface CONNECTION_TYPE {
    }

    /**
     * A passing ping calls only onStatusChange; a login success adds onSuccess, a ping error adds
     * onFailed and a login error adds onLoginFailed, each after onStatusChange.
     */
    interface TaskStatusCallback {
        void onStatusChange(ConnectionTask task, @CONNECTION_STATUS int status);

        void onSuccess(@CONNECTION_TYPE String connectionType, LoginInfoEntity loginInfoEntity);

        void onFailed(int errorCode, LoginInfoEntity loginInfoEntity);

        void onLoginFailed(int errorCode,LoginInfoEntity loginInfoEntity);
    }

    /**
     * Only stores its arguments; no request is made until ping() or start(), and
     * setTaskStatusCallback must be called before those.
     */
    ConnectionTask(Context context,@CONNECTION_TYPE String connectionType, String url,Map<String,String> parameter,LoginInfoEntity loginInfoEntity) {
        mContext = context;
        mConnectionType = connectionType;
        mUrl = url;
        mParameter = parameter;
        mLoginInfoEntity = loginInfoEntity;
    }

    public String getConnectionType() {
        return mConnectionType;
    }

    void setTaskStatusCallback(TaskStatusCallback taskStatusCallback) {
        mTaskStatusCallback = taskStatusCallback;
    }

    boolean isNeedsToStop() {
        return isNeedsToStop;
    }

    /**
     *
     * Verify NAS.
     * <p>Connections, if connected successfully. Call {@link TaskStatusCallback} return status.</p>
     * <p>Connection failed. Call {@link TaskStatusCallback} return error code.</p>
     *
     */
    void ping() {

        // A stopped task sends no request and no callback.
        if (isNeedsToStop)
            return;

        LogTool.e(TAG,mConnectionType + " ping."+mUrl);

        // Being offline is reported at once as 9000, before any service is built.
        if (!UtilTool.isNetworkConnected(mContext)) {
            returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9000);
            return;
        }

        // An IllegalArgumentException while building the service or call is reported as 9211,
        // which getErrorMessage turns into the invalid IP address message.
        try {
            LoginService loginService = RetrofitFactory.createRetrofit(mUrl, LoginService.class);
            mPingCall = loginService.checkNas("identify",mLoginInfoEntity.getIdentifyMessage());
        } catch (IllegalArgumentException e) {
            returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9211);
            return;
        }

        mPingCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that arrive after stop() are dropped without any callback.
                if (isNeedsToStop)
                    return;
                if (response.isSuccessful()) {
                    try {
                        ResponseBody responseBody;
                        // The reply is read from body(), else from errorBody(); with neither, the
                        // ping fails with 9201.
                        if (response.body() != null) {
                            responseBody = response.body();
                        } else if (response.errorBody() != null) {
                            responseBody = response.errorBody();
                        } else {
                            returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9201);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // On success, result is the device's identify passport: a stored passport
                        // must equal it exactly or the ping fails with 9210 (the port conflict
                        // note), while with no stored passport any result passes.
                        if (jsonObject.optBoolean("success", false)) {
                            String newPassport = jsonObject.getString("result");
                            if (mLoginInfoEntity.getIdentifyPassport() != null) {
                                if (newPassport.equals(mLoginInfoEntity.getIdentifyPassport())) {
                                    LogTool.e(TAG,"check success.");
                                    mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                    mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                                } else {
                                    returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9210);
                                }
                            } else {
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            }
                        } else {
                            // A missing error_code counts as 9201; 5301 and 5303 are accepted as
                            // connected, and any other code is passed on to onFailed.
                            int errorCode = jsonObject.optInt("error_code", LoginErrorHandleHelper.ERROR_CODE_9201);
                            if (errorCode == LoginErrorHandleHelper.ERROR_CODE_5301) {
                                LogTool.e(TAG,"5301 success (old firmware).");
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            } else if (errorCode == LoginErrorHandleHelper.ERROR_CODE_5303) {
                                LogTool.e(TAG,"5303 success.");
                                mConnectionStatus = CONNECTION_STATUS_CONNECTED;
                                mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            } else {
                                returnErrorCode(errorCode);
                            }
                        }
                    } catch (JSONException | IOException e) {
                        // Unparsable JSON, a missing result field or a failed body read all end as
                        // 9201.
                        e.printStackTrace();
                        returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9201);
                    }
                } else {
                    // A non-2xx status is reported as a generic ping failure.
                    returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9201);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call, including one cancelled by stop(), is only logged and sends no
                // callback.
                if (isPingCanceled() || isNeedsToStop) {
                    LogTool.e(TAG,"type:" + mConnectionType + "," + mUrl + ", ping cancel.");
                } else {
                    returnErrorCode(LoginErrorHandleHelper.ERROR_CODE_9201);
                }
            }
        });
    }

    /**
     * A null call counts as cancelled, so these return true before any call has been made.
     */
    private boolean isPingCanceled() {
        return null == mPingCall || mPingCall.isCanceled();
    }

    private boolean isStartCanceled() {
        return null == mStartCall || mStartCall.isCanceled();
    }

    /**
     *
     * Login NAS.
     * <p> Call login API and inject parameters.</p>
     *
     */
    void start() {

        if (isNeedsToStop)
            return;

        // Being offline is reported as 9000 through onLoginFailed, not onFailed as in ping().
        if (!UtilTool.isNetworkConnected(mContext)) {
            returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9000);
            return;
        }

        // The login call gets its own client built here, with the two settings below.
        OkHttpClient.Builder builder = RetrofitFactory.defineOkHttpClientBuilder();
        // Redirects are not followed automatically; they are handled manually in onResponse.
        builder.followRedirects(false);
        // Replace the default User-Agent with the app's two-step one.
        builder.addInterceptor(
                new Interceptor() {
                    @NotNull
                    @Override
                    public okhttp3.Response intercept(@NotNull Chain chain) throws IOException {
                        Request request = chain.request();
                        // The header is removed first because addHeader appends, so the request
                        // would otherwise carry two User-Agent values.
                        Request newRequest = request.newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", UtilTool.getTwoStepUserAgentID(mContext))
                                .build();
                        return chain.proceed(newRequest);
                    }
                });

        // Each value is read from mParameter by key, and an absent key gives null; a failure to
        // build the service is reported as 9211.
        try {
            LoginService loginService = RetrofitFactory.createRetrofit(mUrl, LoginService.class,builder.build());
            mStartCall = loginService.loginNas(mParameter.get("act"),mParameter.get("account"),mParameter.get("password"), mParameter.get("two-step-auth"),
                    mParameter.get("verifycode"),mParameter.get("stay"),mParameter.get("passport"));
        } catch (IllegalArgumentException e) {
            returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9211);
            return;
        }

        mStartCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isNeedsToStop)
                    return;
                try {
                    // 2xx replies are parsed as JSON; a 3xx with a portal Location restarts the
                    // login at the new base URL; anything else fails with 9200.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody;
                        if (response.body() != null) {
                            responseBody = response.body();
                        } else if (response.errorBody() != null) {
                            responseBody = response.errorBody();
                        } else {
                            // With no body at all, the login fails as 9000.
                            returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9000);
                            return;
                        }

                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        LogTool.e(TAG,"login success:" + jsonObject.optString("success"));
                        // success is read with getString, so a reply without it throws
                        // JSONException and ends as 9001; any value other than the text true, in
                        // any case, fails with the reply's error_code, or 9200 when that is
                        // missing.
                        if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                            mLoginInfoEntity.setSid(jsonObject.optString("sid"));
                            // The address that answered, after any redirect, is saved as the
                            // entity's IP URL.
                            mLoginInfoEntity.setIpUrl(mUrl);
                            String newPassport = jsonObject.optString("passport","");
                            // An empty or missing passport keeps the previously stored one.
                            mLoginInfoEntity.setPassport( newPassport.equals("") ? mLoginInfoEntity.getPassport() : newPassport);
                            // Missing flags default to the strings false, 0 and false; the other
                            // fields below default to empty strings.
                            mLoginInfoEntity.setIsAdministrators(jsonObject.optString("isadministrators", "false"));
                            mLoginInfoEntity.setIsAdminGroup(jsonObject.optString("isAdminGroup", "0"));
                            mLoginInfoEntity.setEnableWow(jsonObject.optString("canwow", "false"));
                            mLoginInfoEntity.setVersion(jsonObject.optString("version"));
                            mLoginInfoEntity.setSerial(jsonObject.optString("serial"));
                            mLoginInfoEntity.setModel(jsonObject.optString("model"));
                            mLoginInfoEntity.setHostId(jsonObject.optString("hostid"));
                            mLoginInfoEntity.setPlatform(jsonObject.optString("platform"));
                            mLoginInfoEntity.setServerName(jsonObject.optString("hostname"));

                            // Without netif, the stored IP and MAC lists are left as they were.
                            JSONArray jArrayIP = jsonObject.optJSONArray("netif");
                            // Without netif, the earlier ipArray and macArray stay as they were.
                            if (jArrayIP != null) {
                                // Both arrays are filled in step with netif, so index i of each
                                // comes from the same interface entry; a missing IP or MAC becomes
                                // an empty string.
                                String[] ipArray = new String[jArrayIP.length()];
                                String[] macArray = new String[jArrayIP.length()];
                                int i = 0;
                                while (i < jArrayIP.length()) {
                                    JSONObject ipObject = jArrayIP.getJSONObject(i);
                                    ipArray[i] = ipObject.optString("IP");
                                    macArray[i] = ipObject.optString("MAC");
                                    i++;
                                }
                                mLoginInfoEntity.setIpArray(ParsingTool.convertArrayToString(ipArray));
                                mLoginInfoEntity.setMacArray(ParsingTool.convertArrayToString(macArray));
                            }

                            mLoginInfoEntity.setOsBit(jsonObject.optString("osbit"));
                            mLoginInfoEntity.setChassis(jsonObject.optString("chassis"));
                            mLoginInfoEntity.setHasLcm(jsonObject.optString("haslcm"));
                            mLoginInfoEntity.setHasLastState(jsonObject.optString("haslaststate"));
                            mLoginInfoEntity.setHasMyArchive(jsonObject.optString("hasmyarchive"));
                            // Reads hasotbackup when present, otherwise the hasotbakup key.
                            if (jsonObject.has("hasotbackup")){
                                mLoginInfoEntity.setHasOtBackup(jsonObject.optString("hasotbackup"));
                            }else {
                                mLoginInfoEntity.setHasOtBackup(jsonObject.optString("hasotbakup"));
                            }
                            mLoginInfoEntity.setCanHotPlug(jsonObject.optString("canhotplug"));
                            mLoginInfoEntity.setCanSuspend(jsonObject.optString("cansuspend"));
                            mLoginInfoEntity.setSataPort(jsonObject.optString("sataport"));
                            mLoginInfoEntity.setSataBay(jsonObject.optString("satabay"));
                            mLoginInfoEntity.setLanPort(jsonObject.optString("lanport"));
                            mLoginInfoEntity.setIsFromLocal(jsonObject.optString("isfromlocal"));
                            JSONObject identifyObject = jsonObject.optJSONObject("identify");
                            // The message and passport saved here are what a later ping() sends
                            // and compares against; without an identify object the old values
                            // stay.
                            if (identifyObject != null) {
                                mLoginInfoEntity.setIdentifyMessage(identifyObject.optString("message"));
                                mLoginInfoEntity.setIdentifyPassport(identifyObject.optString("result"));
                            }

                            // onStatusChange comes before onSuccess, and onSuccess receives the
                            // entity filled above.
                            mConnectionStatus = CONNECTION_STATUS_SUCCESS;
                            mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
                            mTaskStatusCallback.onSuccess(mConnectionType, mLoginInfoEntity);
                        } else {
                            int errorCode = jsonObject.optInt("error_code", LoginErrorHandleHelper.ERROR_CODE_9200);
                            returnLoginErrorCode(errorCode);
                        }
                    }
                    else if((response.code()/100)==3){
                        String location = response.headers().get("Location");
                        if(location!=null && location.contains("/portal/")) {
                            location = location.substring(0,location.indexOf("/portal/"));
                            mUrl = location;
                            start();
                        } else {
                            returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9200);
                        }
                    }else{
                            returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9200);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9001);
                } catch (IOException e) {
                    e.printStackTrace();
                    returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9002);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in ping(), a cancelled call is only logged and sends no callback.
                if (isStartCanceled() || isNeedsToStop) {
                    LogTool.e(TAG,"type:" + mConnectionType + ", ping cancel.");
                } else {
                    returnLoginErrorCode(LoginErrorHandleHelper.ERROR_CODE_9200);
                }
            }
        });
    }

    /**
     *
     * Cancel the ping() and start() calls without changing the current status.
     *
     */
    void stop() {
        // The flag is set before cancelling so that any callback for these calls, including
        // onFailure after cancel, finds it set and reports nothing.
        isNeedsToStop = true;
        if (mPingCall != null) {
            mPingCall.cancel();
        }
        if (mStartCall != null) {
            mStartCall.cancel();
        }
    }

    /**
     * Ping failures: the status becomes FAILED, then onFailed receives the code and the entity.
     */
    private void returnErrorCode(int errorCode) {
        mConnectionStatus = CONNECTION_STATUS_FAILED;
        mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
        mTaskStatusCallback.onFailed(errorCode, mLoginInfoEntity);
    }

    /**
     * Login failures follow the same order as returnErrorCode but end in onLoginFailed.
     */
    private void returnLoginErrorCode(int errorCode) {
        mConnectionStatus = CONNECTION_STATUS_FAILED;
        mTaskStatusCallback.onStatusChange(ConnectionTask.this, mConnectionStatus);
        mTaskStatusCallback.onLoginFailed(errorCode, mLoginInfoEntity);
    }
}
