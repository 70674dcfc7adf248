/*
 * Drives a login to a NAS in stages. A ConnectionCenter is started first. When it succeeds, the
 * login details may be saved, and then the host app's package name decides what happens next: the
 * login either completes at once or goes through two chained server checks. The first check asks
 * whether the user may access the app; the second asks whether the matching server app is
 * installed, enabled and new enough. Progress and outcome reach one LoginStatusListener held in a
 * field, through status codes 0 to 2 and numeric error codes. When saving is on, a finished login
 * also enqueues five independent requests that write extra details into the local database, the
 * shared provider and the entity.
 */
package com.velveza.libraryasustorlogin.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginManager {

    /**
     * The log tag is the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getName();

    /**
     * Passed to onStatusChange in rising order as the login advances: connected, then the
     * authorization check started, then the install check started. Apps that skip the checks only
     * ever see 0.
     */
    public static final int LOGIN_STATUS_CONNECTED = 0;
    public static final int LOGIN_STATUS_CHECKED_AUTHORIZED = 1;
    public static final int LOGIN_STATUS_CHECKED_APP_INSTALLED = 2;

    /**
     * Replaced on every startLogin, so every callback, including late replies to earlier requests,
     * goes to the latest listener.
     */
    private LoginStatusListener mLoginStatusListener;
    /**
     * Kept so stopLogin can cancel it and so onFailure can tell a cancel from a network error. It
     * stays null until the authorization check first runs.
     */
    private Call<ResponseBody> mCheckUserAuthorizedCall;
    private Call<ResponseBody> mCheckAppInstalledCall;
    private ConnectionCenter mConnectionCenter;

    /**
     * Overwritten by each startLogin. When false, neither the database save nor the detail
     * requests in loadNasDetailInfo run.
     */
    private boolean mSaveLoginInfo = true;

    /**
     * Marker annotation on onStatusChange's argument. It declares no allowed values, so any int
     * still compiles there.
     */
    @interface LOGIN_STATUS {}

    /**
     * Callbacks for one login attempt. onSuccess and onFailed receive the same entity object the
     * manager has been editing, so after a save it holds the lowercased account and the encoded
     * password.
     */
    public interface LoginStatusListener {
         void onSuccess(LoginInfoEntity loginInfoEntity);
         void onFailed(int errorCode, LoginInfoEntity loginInfoEntity);
         void onStatusChange(@LOGIN_STATUS int loginStatus);
    }

    public LoginManager() {
    }


    /**
     * Creates a fresh ConnectionCenter on every call and starts it; everything else happens in its
     * callbacks. Calling again replaces the field, so the earlier center can no longer be stopped
     * through this manager.
     */
    public void startLogin(final Context context, final LoginInfoEntity loginInfoEntity,
                           boolean saveLoginInfo, LoginStatusListener listener) {
        mLoginStatusListener = listener;
        mSaveLoginInfo = saveLoginInfo;
        mConnectionCenter = new ConnectionCenter(context, loginInfoEntity);
        mConnectionCenter.start(new ConnectionCenter.ConnectionStatusListener() {
            @Override
            public void onSuccess(final LoginInfoEntity loginInfoEntity) {
                // Saving runs on whatever thread ConnectionCenter reports from, before the post to
                // the main looper. The entity is therefore already edited when the listener first
                // sees it.
                if(mSaveLoginInfo) {
                    saveLoginInfo(context, loginInfoEntity);
                }

                // Listener calls and the start of the check chain run on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CONNECTED);

                        // The package name picks the app type. A package outside the six listed
                        // cases keeps -1 and falls to the default branch, which runs both checks.
                        int appType = -1;
                        switch (context.getPackageName()) {
                            case "com.velveza.aidata.plus":
                                appType = 1;
                                break;

                            case "com.velveza.aifoto.plus":
                                appType = 2;
                                break;

                            case "com.velveza.aimusics":
                                appType = 3;
                                break;

                            case "as.arc.aivideos":
                                appType = 4;
                                break;

                            case "as.arc.aicontrol":
                                appType = 0;
                                break;
                            case "com.velveza.aisecure":
                                appType = 5;
                                break;
                        }

                        // only app types 0 and 1 skip the authorization and app install checks
                        switch (appType) {
                            case 0:
                            case 1:
                                // loadNasDetailInfo only enqueues requests, so onSuccess fires
                                // right away. The detail fields on the entity may be filled in
                                // after the listener has returned.
                                loadNasDetailInfo(context, loginInfoEntity);
                                mLoginStatusListener.onSuccess(loginInfoEntity);
                                break;
                            default:
                                // Starts the chain of authorization and then install checks. The
                                // outcome is reported later from the Retrofit callbacks, not here.
                                checkUserAuthorized(context, loginInfoEntity);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(final int errorCode, final LoginInfoEntity loginInfoEntity) {
                // For error 9202 the server session is also ended through doLogout before the
                // failure is posted. doLogout skips the request when the entity lacks an address
                // or a session id.
                if(errorCode == 9202) {
                    doLogout(loginInfoEntity);
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLoginStatusListener.onFailed(errorCode, loginInfoEntity);
                    }
                });
            }
        });
    }

    /**
     * Precondition: startLogin has run, since mConnectionCenter is only assigned there. A
     * cancelled check call reaches onFailure with isCanceled true and only logs, so the listener
     * gets no failure for a stopped login.
     */
    public void stopLogin() {
        //cancel connect to nas
        mConnectionCenter.stop();

        //cancel all requesting calls
        if(mCheckAppInstalledCall != null) {
            mCheckAppInstalledCall.cancel();
        }

        if(mCheckUserAuthorizedCall != null) {
            mCheckUserAuthorizedCall.cancel();
        }
    }

    /**
     * Fire and forget: both the response and any error of the logout request are ignored, and the
     * listener is never told.
     */
    public void doLogout(LoginInfoEntity loginInfoEntity) {
        // Needs a non-null entity with a non-empty address and session id; otherwise only an error
        // log is written.
        if(loginInfoEntity != null && loginInfoEntity.getIpUrl() != null && !loginInfoEntity.getIpUrl().equals("")  &&
                loginInfoEntity.getSid() != null && !loginInfoEntity.getSid().equals("")) {

            // A new Retrofit service is built from the entity's address for this single call.
            RetrofitFactory.createRetrofit(loginInfoEntity.getIpUrl(), LoginService.class).logoutNas("logout", loginInfoEntity.getSid()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } else {
            LogTool.e(TAG, "logout failed. login info is invalid.");
        }
    }

    /**
     * Saves the entity and changes it in place. The password becomes its AES-encoded form, the
     * account is lowercased and the modify time is set to the current milliseconds. Existence is
     * checked by host id plus the lowercased account, so "Admin" and "admin" on the same host
     * share one row.
     */
    private void saveLoginInfo(Context context, LoginInfoEntity loginInfoEntity) {
        String account = loginInfoEntity.getAccount();
        // The password is encoded before any database write, so stored rows and the entity handed
        // on to listeners both hold the encoded value.
        String password = ParsingTool.encodePasswordByAES(context, loginInfoEntity.getPassword());
        loginInfoEntity.setPassword(password);
        String modifyTime = String.valueOf(System.currentTimeMillis());
        List<LoginInfoEntity> addpasswordEntityList = new ArrayList<>();

        // Lowercasing happens before the existence check and the insert, so the lookup and the
        // stored key agree.
        account = account.toLowerCase();
        loginInfoEntity.setAccount(account);
        loginInfoEntity.setModifyTime(modifyTime);
        addpasswordEntityList.add(loginInfoEntity);

        // The count for this host id and account decides between insert and update. Zero or less
        // means no row exists yet.
        int count = LoginDatabase.getInstance(context).LoginDao().checkLoginInfoExist(loginInfoEntity.getHostId(), account);

        // For a new pair, one row goes into the local database and one into the shared provider.
        // Otherwise every column of the existing row is rewritten from the entity, and the
        // provider is updated too.
        if (count <= 0) {
            LoginDatabase.getInstance(context).LoginDao().insertLoginInfo(addpasswordEntityList);

            //insert new password information to provider
            ShareDatabaseHelper.getInstance().insertNewLoginInfo(context, loginInfoEntity);

        }else{
            //update information to database
            LoginDatabase.getInstance(context).LoginDao().updateLoginInfo(loginInfoEntity.getHost(), loginInfoEntity.getAccount(), loginInfoEntity.getPassword(),
                    loginInfoEntity.getHostId(), loginInfoEntity.getPort(), loginInfoEntity.getDescription(),
                    loginInfoEntity.isUseHttps(), loginInfoEntity.getPassport(), loginInfoEntity.getIsAdministrators(),
                    loginInfoEntity.getIsAdminGroup(), loginInfoEntity.getEnableWow(), loginInfoEntity.getVersion(),
                    loginInfoEntity.getSerial(), loginInfoEntity.getModel(), loginInfoEntity.getPlatform(),
                    loginInfoEntity.getServerName(), loginInfoEntity.getIpArray(), loginInfoEntity.getMacArray(),
                    loginInfoEntity.getOsBit(), loginInfoEntity.getChassis(), loginInfoEntity.getHasLcm(),
                    loginInfoEntity.getHasLastState(), loginInfoEntity.getHasMyArchive(), loginInfoEntity.getHasOtBackup(),
                    loginInfoEntity.getCanHotPlug(), loginInfoEntity.getCanSuspend(), loginInfoEntity.getSataPort(), loginInfoEntity.getSataBay(),
                    loginInfoEntity.getLanPort(), loginInfoEntity.getIsFromLocal(), loginInfoEntity.getModifyTime(),
                    loginInfoEntity.getIdentifyMessage(), loginInfoEntity.getIdentifyPassport());

            //update new password information to provider
            ShareDatabaseHelper.getInstance().insertNewLoginInfo(context, loginInfoEntity);
            ShareDatabaseHelper.getInstance().updateLoginInfo(context, loginInfoEntity);
        }
    }

    /**
     * First check of the chain. It reports status 1, then asks the server, using the session id
     * and the app name from UtilTool, whether the user may access the app. A success of true moves
     * on to checkAppInstalled; any other value fails with 9203.
     */
    private void checkUserAuthorized(final Context context, final LoginInfoEntity loginInfoEntity) {
        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CHECKED_AUTHORIZED);
        String sidKey = loginInfoEntity.getSid();

        // The call is stored in the field before it is enqueued, so stopLogin can cancel it while
        // it is in flight.
        mCheckUserAuthorizedCall = RetrofitFactory.createRetrofit(loginInfoEntity.getIpUrl(), LoginService.class).checkUserAuthorized("chk-app-accessible", sidKey, UtilTool.getRelativeADMAppName(context));
        mCheckUserAuthorizedCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Falls back to the error body so that a JSON reply carried by a non-2xx response
                // is still parsed. With neither body the result is error 9000.
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfoEntity);
                    return;
                }

                // Unparsable JSON reports 9001, and a failure while reading the body reports 9002.
                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    // optBoolean treats a missing or non-boolean field as false, so a reply
                    // without "success" ends in 9203.
                    boolean isSuccess = responseObj.optBoolean("success", false);

                    if(isSuccess) {
                        checkAppInstalled(context, loginInfoEntity);
                    } else {
                        mLoginStatusListener.onFailed(9203, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9001, loginInfoEntity);
                } catch (IOException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9002, loginInfoEntity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancel from stopLogin also lands here. Checking isCanceled keeps it from being
                // reported as error 9000.
                if(mCheckUserAuthorizedCall == null ||  mCheckUserAuthorizedCall.isCanceled()) {
                    LogTool.e(TAG, "user cancel when is checking user authorized.");
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfoEntity);
                }
            }
        });
    }

    /**
     * Second check, reached only after authorization succeeded. It reports status 2 and reads only
     * the first element of "items". An empty or missing list gives 9205, a disabled app 9204, an
     * enabled app with no version 9200, and a version below the minimum 9206. Only when every test
     * passes is the version put on the entity, the details loaded and onSuccess called.
     */
    private void checkAppInstalled(final Context context, final LoginInfoEntity loginInfoEntity) {
        mLoginStatusListener.onStatusChange(LOGIN_STATUS_CHECKED_APP_INSTALLED);
        String sidKey = loginInfoEntity.getSid();

        mCheckAppInstalledCall = RetrofitFactory.createRetrofit(loginInfoEntity.getIpUrl(), LoginService.class).checkAppInstalled("check-status", sidKey, UtilTool.getRelativeADMAppName(context));
        mCheckAppInstalledCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;

                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfoEntity);
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());
                    // optJSONArray returns null when "items" is absent or not an array, which the
                    // next test treats like an empty list.
                    JSONArray itemsArray = responseObj.optJSONArray("items");
                    boolean isAppEnabled = false;
                    String appVersion = "";

                    if(itemsArray != null && itemsArray.length() > 0) {
                        JSONObject appInfoObj = itemsArray.optJSONObject(0);
                        appVersion = appInfoObj.optString("version", "");
                        isAppEnabled = appInfoObj.optBoolean("enabled", false);
                    } else {
                        mLoginStatusListener.onFailed(9205, loginInfoEntity);
                        return;
                    }

                    if(isAppEnabled) {
                        if(appVersion == null || appVersion.equals("")) {
                            mLoginStatusListener.onFailed(9200, loginInfoEntity);
                            return;
                        }

                        // Compares the server app's version with the least version UtilTool gives
                        // for this context. The version is set on the entity before onSuccess, so
                        // the listener sees it.
                        if(UtilTool.isNasAppVersionValid(appVersion, UtilTool.getLeastNasAppVersionCode(context))) {
                            loginInfoEntity.setAppVersion(appVersion);
                            loadNasDetailInfo(context, loginInfoEntity);
                            mLoginStatusListener.onSuccess(loginInfoEntity);
                        } else {
                            mLoginStatusListener.onFailed(9206, loginInfoEntity);
                        }
                    } else {
                        mLoginStatusListener.onFailed(9204, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9001, loginInfoEntity);
                } catch (IOException e) {
                    e.printStackTrace();
                    mLoginStatusListener.onFailed(9002, loginInfoEntity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same cancel test as in the authorization check, applied to this call.
                if(mCheckAppInstalledCall == null || mCheckAppInstalledCall.isCanceled()) {
                    LogTool.e(TAG, "user cancel when is checking user app installed.");
                } else {
                    mLoginStatusListener.onFailed(9000, loginInfoEntity);
                }
            }
        });
    }

    /**
     * Runs only when saving is on. One LoginService is shared by five requests that are enqueued
     * together without waiting, so their replies arrive in any order. Each reply calls its own DAO
     * update keyed by host id and account, and a failure in one leaves the others alone. Failures
     * are never reported to the listener.
     */
    private void loadNasDetailInfo(Context context, LoginInfoEntity loginInfoEntity) {
        if (mSaveLoginInfo) {
            LoginService loginService = RetrofitFactory.createRetrofit(loginInfoEntity.getIpUrl(), LoginService.class);

            getDdns(context, loginInfoEntity, loginService);
            getCloudId(context, loginInfoEntity, loginService);
            getWanIp(context, loginInfoEntity, loginService);
            getGeneral(context, loginInfoEntity, loginService);
            getWow(context, loginInfoEntity, loginService);
        }
    }

    /**
     * Asks for the DDNS hostname. On success with a non-empty hostname, it updates the row, then
     * the entity, then the shared provider, which receives the updated entity. An empty hostname,
     * a missing body, bad JSON or a network failure leaves everything unchanged.
     */
    private void getDdns(final Context context, final LoginInfoEntity loginInfoEntity, final LoginService loginService) {
        loginService.getDdnsInfo("check_avail", loginInfoEntity.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    // optString turns a boolean true into "true", so both true and "true" pass
                    // this test; a missing field or any other value does not.
                    if(responseObj.optString("success", "false").equals("true")) {
                        String ddnsUrl = responseObj.optString("hostname", "");
                        if(ddnsUrl.equals("")) {
                            return;
                        }

                        LoginDatabase.getInstance(context).LoginDao().updateDdns(loginInfoEntity.getHostId(), loginInfoEntity.getAccount(), ddnsUrl);
                        loginInfoEntity.setDdns(ddnsUrl);
                        ShareDatabaseHelper.getInstance().updateDdnsInfo(context, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Follows the same pattern as getDdns, but reads the "cloud_id" field and stores it through
     * the cloud id updates.
     */
    private void getCloudId(final Context context, final LoginInfoEntity loginInfoEntity, final LoginService loginService) {
        loginService.getCloudId("get_cloud_id", loginInfoEntity.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    if(responseObj.optString("success", "false").equals("true")) {
                        String cloudId = responseObj.optString("cloud_id", "");
                        if(cloudId.equals("")) {
                            return;
                        }
                        LoginDatabase.getInstance(context).LoginDao().updateCloudId(loginInfoEntity.getHostId(), loginInfoEntity.getAccount(), cloudId);
                        loginInfoEntity.setCloudId(cloudId);
                        ShareDatabaseHelper.getInstance().updateCloudIdInfo(context, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void getWanIp(final Context context, final LoginInfoEntity loginInfoEntity, final LoginService loginService) {
        // Reuses the getDdnsInfo service method with the action "wan_ip" and reads the "ip" field
        // instead of "hostname".
        loginService.getDdnsInfo("wan_ip", loginInfoEntity.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    if(responseObj.optString("success", "false").equals("true")) {
                        String wanIp = responseObj.optString("ip", "");
                        if(wanIp.equals("")) {
                            return;
                        }
                        LoginDatabase.getInstance(context).LoginDao().updateWanIp(loginInfoEntity.getHostId(), loginInfoEntity.getAccount(), wanIp);
                        loginInfoEntity.setWanIp(wanIp);
                        ShareDatabaseHelper.getInstance().updateWanIpInfo(context, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the HTTP and HTTPS ports as strings. Only a reply with both ports empty is skipped.
     * For example, http_port "8000" with no https_port stores "8000" and "", replacing any earlier
     * HTTPS port with an empty string.
     */
    private void getGeneral(final Context context, final LoginInfoEntity loginInfoEntity, final LoginService loginService) {
        loginService.getGeneral("get", loginInfoEntity.getSid()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    if(responseObj.optString("success", "false").equals("true")) {
                        String httpsPort = responseObj.optString("https_port", "");
                        String httpPort = responseObj.optString("http_port", "");

                        // The test needs both ports to be empty, so a single non-empty port is
                        // enough to write.
                        if(httpPort.equals("") && httpsPort.equals("")) {
                            return;
                        }
                        LoginDatabase.getInstance(context).LoginDao().updateGeneral(loginInfoEntity.getHostId(), loginInfoEntity.getAccount(), httpPort, httpsPort);
                        loginInfoEntity.setPortHttp(httpPort);
                        loginInfoEntity.setPortHttps(httpsPort);
                        ShareDatabaseHelper.getInstance().updateGeneralInfo(context, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the WOW user name and password even when both are empty, since this loader has no
     * emptiness test. The device list is always saved as an empty string in the row, the entity
     * and the provider.
     */
    private void getWow(final Context context, final LoginInfoEntity loginInfoEntity, final LoginService loginService) {
        loginService.getWOW("get", loginInfoEntity.getSid(), "wow").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody;
                if(response.body() != null) {
                    responseBody = response.body();
                } else if(response.errorBody() != null) {
                    responseBody = response.errorBody();
                } else {
                    return;
                }

                try {
                    JSONObject responseObj = new JSONObject(responseBody.string());

                    // Takes the same success test as the other loaders; when it fails, nothing is
                    // written.
                    if(responseObj.optString("success", "false").equals("true")) {
                        String wowUserName = responseObj.optString("username", "");
                        String wowPwd = responseObj.optString("password", "");
                        JSONArray wowArray = responseObj.optJSONArray("dev");

                        if(wowArray != null) {
                            for (int i = 0; i < wowArray.length(); i++) {
                                JSONObject wowObj = wowArray.optJSONObject(i);

                                if (wowObj != null) {
                                    wowObj.optString("device_id", "");
                                }
                            }
                        }

                        LoginDatabase.getInstance(context).LoginDao().updateWow(loginInfoEntity.getHostId(), loginInfoEntity.getAccount(), wowUserName, wowPwd, "");
                        loginInfoEntity.setWowUserName(wowUserName);
                        loginInfoEntity.setWowPwd(wowPwd);
                        loginInfoEntity.setWowDevices("");
                        ShareDatabaseHelper.getInstance().updateWowInfo(context, loginInfoEntity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
