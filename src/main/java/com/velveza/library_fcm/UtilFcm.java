/*
 * Registers this device's push token with a remote push service for each NAS host and account, and
 * removes or clears those registrations. The token is held in memory and also kept in the
 * "FCM_TOKEN" preferences file, which is reloaded when the memory copy is null. Every network call
 * sends a JSON map of device info, host id, token and account through CgiService asynchronously.
 * Each call stops early when no token is known. A failed call re-enters the same method until a
 * shared retry counter runs out. The same preferences file also holds a per-host, per-account
 * boolean flag that the caller reads back.
 */
package com.velveza.library_fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import cgis.CgiService;
import cgis.RetrofitFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilFcm {

  private static final String TAG = UtilFcm.class.getName();
  /**
   * Single shared instance; every method and callback reads and writes the fields below on it.
   */
  private static volatile UtilFcm instance = null;
  private UtilGcm utilGcm;

  private String mModel;
  private String mAppId;
  private String mDeviceType;
  private String mAndroidId;
  /**
   * In-memory copy of the device token; null until initDeviceToken runs or isFcmTokenNull loads it
   * from preferences.
   */
  private String mFcmToken = null;
  /**
   * Counts retries after network failures: a value of 0 to 2 allows another attempt, and 3 means
   * the retries are used up.
   */
  private int mRetryCount = 0;

  private UtilFcm(String appName) {
    initDeviceInfo(appName);
    utilGcm = new UtilGcm();
  }

  /***
   * 初始化單例
   */
  public static UtilFcm getInstance(String appName) {
    // Only the first call's appName is used; later calls return the existing instance, so a
    // different appName then has no effect.
    if (null == instance) instance = new UtilFcm(appName);
    return instance;
  }

  public void togglePushNotification(Context context, String nasIp, String account, boolean block) {
    nasIp = nasIp.toLowerCase();
    account = account == null ? "" : account.toLowerCase();

    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE);
    // apply() writes to disk asynchronously; the in-memory preferences already hold the new value
    // for an immediate shouldSendNotification call.
    sharedPreferences.edit().putBoolean("block_" + nasIp + account, block).apply();
  }

  public boolean shouldSendNotification(Context context, String nasIp, String account) {

    nasIp = nasIp.toLowerCase();
    account = account == null ? "" : account.toLowerCase();

    SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE);
    // Reads back the value togglePushNotification stored under the same lowercased key, or true if
    // none was ever stored.
    return sharedPreferences.getBoolean("block_"+nasIp+account, true);
  }

  /***
   * 把新的 device token 儲存在 sharedPreferences。
   */
  public void initDeviceToken(Context context, String newToken) {
    mFcmToken = newToken;
    // Persisted so isFcmTokenNull can recover the token after the in-memory copy is lost.
    context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE).edit().putString("token", mFcmToken).apply();
  }

  /***
   * 將 list 裡每一台 nas/account 帶入註冊程序,包括 device token。
   */
  public void doRegister(Context context, ArrayList<HashMap<String, String>> nasList) {
    // re-register device token
    Log.d(TAG, "FCM token has refreshed, try re-register all nas/account which size = "+nasList.size());
    // With no token in memory or preferences, nothing is registered. Otherwise each map's "mac"
    // and "account" entries are passed on, and String.valueOf turns a missing entry into the text
    // "null".
    if (isFcmTokenNull(context)) return ;
    // re-register nas/account
    for (int i = 0; i < nasList.size(); i++)
      doRegister(context, String.valueOf(nasList.get(i).get("mac")), String.valueOf(nasList.get(i).get("account")));
  }

  /***
   * 向推播伺服器註冊該 nas/account,成功後反註冊舊的 GCM。
   */
  public void doRegister(final Context context, final String mac, final String account) {
    if (isFcmTokenNull(context)) return ;
    // A new service is built per call, so each call and each retry sends a new request.
    CgiService cgiService = RetrofitFactory.createRetrofit("https://apns.vendor.example", CgiService.class);
    Map<String, String> param = new HashMap<>();
    param.put("DeviceName", mModel);
    param.put("AppId", mAppId);
    param.put("DeviceType", mDeviceType);
    param.put("HostId", mac);
    param.put("DeviceToken", mFcmToken);
    param.put("Account", account);
    // The whole parameter map is sent as one JSON string; mFcmToken is read at this moment, so a
    // retry sends whichever token is current then.
    Call<ResponseBody> call = cgiService.registerFcmService(new Gson().toJson(param));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        mRetryCount = 0;
        if (response.body() != null) {
          Log.v(TAG, "FCM register response : " + response.body().toString());
          // The old GCM registration for this host and account is removed only when the register
          // call returned a body.
          utilGcm.doUnRegister(context, mAppId, mac, account);
        } else if (response.errorBody() != null) {

          Log.v(TAG, "FCM register error : " + response.errorBody().toString());
        } else {
          Log.v(TAG, "FCM register failed anyway...");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // mRetryCount is one counter shared by every register, unregister and clean call on this
        // instance. It returns to 0 after a response or once the retries run out, so one call can
        // use up the retries of another.
        if (mRetryCount < 3) {
          Log.v(TAG, "FCM register retry " + mRetryCount);
          mRetryCount++;
          // The retry re-runs the full method, including the token check and a new request.
          doRegister(context, mac, account);
        } else {
          Log.v(TAG, "FCM register failed for all retry...");
          mRetryCount = 0;
        }
      }
    });
  }

  /***
   * 反註冊該 nas/account (GCM 與 FCM)。
   */
  public void doUnRegister(final Context context, final String mac, final String account) {
    // The GCM unregister runs first and happens even when no FCM token is known and the FCM part
    // is skipped.
    utilGcm.doUnRegister(context, mAppId, mac, account);
    if (isFcmTokenNull(context)) return ;
    CgiService cgiService = RetrofitFactory.createRetrofit("https://apns.vendor.example", CgiService.class);
    Map<String, String> param = new HashMap<>();
    param.put("AppId", mAppId);
    param.put("HostId", mac);
    param.put("DeviceToken", mFcmToken);
    param.put("Account", account);
    Call<ResponseBody> call = cgiService.unRegisterFcmService(new Gson().toJson(param));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        mRetryCount = 0;
        if (response.body() != null) {
          Log.v(TAG, "FCM unregister response : " + response.body().toString());
        } else if (response.errorBody() != null) {
          Log.v(TAG, "FCM unregister error : " + response.errorBody().toString());
        } else {
          Log.v(TAG, "FCM unregister failed anyway...");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Trace: the first failure sees 0 and retries with 1, then with 2 and 3; a failure that
        // sees 3 stops and resets the counter, so there are at most four attempts.
        if (mRetryCount < 3) {
          Log.v(TAG, "FCM unregister retry " + mRetryCount);
          mRetryCount++;
          doUnRegister(context, mac, account);
        } else {
          Log.v(TAG, "FCM unregister failed for all retry...");
          mRetryCount = 0;
        }
      }
    });
  }

  /***
   * 清除此 app 在推播伺服器上的所有註冊 (GCM 與 FCM)。
   */
  public void doClean(final Context context) {
    utilGcm.doClean(context, mAppId);
    // The clean request carries only the app id and token, with no host or account, so it covers
    // every registration of this token.
    if (isFcmTokenNull(context)) return ;
    CgiService cgiService = RetrofitFactory.createRetrofit("https://apns.vendor.example", CgiService.class);
    Map<String, String> param = new HashMap<>();
    param.put("AppId", mAppId);
    param.put("DeviceToken", mFcmToken);
    Call<ResponseBody> call = cgiService.removeFcmService(new Gson().toJson(param));
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        mRetryCount = 0;
        if (response.body() != null) {
          Log.v(TAG, "FCM clean response : " + response.body().toString());
        } else if (response.errorBody() != null) {
          Log.v(TAG, "FCM clean error : " + response.errorBody().toString());
        } else {
          Log.v(TAG, "FCM clean failed anyway...");
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (mRetryCount < 3) {
          Log.v(TAG, "FCM clean retry " + mRetryCount);
          mRetryCount++;
          doClean(context);
        } else {
          Log.v(TAG, "FCM clean failed for all retry...");
          mRetryCount = 0;
        }
      }
    });
  }

  private void initDeviceInfo(String appName) {
    mModel = Build.MODEL;
    // An app name not matched in getAppId gives the text "-1" here, and that is what every request
    // sends as AppId.
    mAppId = String.valueOf(getAppId(appName));
    mDeviceType = "2";
  }

  // 有可能已經 first login 之後才 init 取得 device token
  private boolean isFcmTokenNull(Context context) {
    // The token may have been stored before this instance existed, so the preferences copy is read
    // when the memory copy is null.
    if (mFcmToken == null) mFcmToken = context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE).getString("token", null);
    return mFcmToken == null;
  }

  private int getAppId(String appName) {
    // Matching ignores case; any other name maps to -1.
    if (appName.equalsIgnoreCase("com.velveza.aidownload"))
      return 3;
    else if (appName.equalsIgnoreCase("as.arc.aicontrol"))
      return 5;
    else if (appName.equalsIgnoreCase("com.velveza.aisecure"))
      return 9;
    else
      return -1;
  }

}
