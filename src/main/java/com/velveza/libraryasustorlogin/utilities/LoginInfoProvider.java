/*
 * Holds the current login record for the process and answers questions about it, with fallbacks
 * when no record or field is set. Every getter reads the one shared entity. reviveSid asks the
 * server to renew the session and falls back to reLogin on any failure. reLogin reloads the stored
 * record for the same host and account and logs in again, replacing the current record on success.
 * An isRetrying flag makes reLogin return early while an earlier attempt is still pending. logout
 * asks LoginManager to log out and then clears the record.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.content.Context;
import android.widget.Toast;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.cgi.LoginService;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInfoProvider {
    private static volatile LoginInfoProvider instance;
    private LoginInfoEntity mCurrentLoginInfo;
    /**
     * Stays true from the start of a reLogin attempt until one of its exits resets it. When a
     * stored record is found, it is cleared only inside the login callbacks.
     */
    private boolean isRetrying = false;

    private LoginInfoProvider() {
    }

    public static LoginInfoProvider getInstance() {
        if (instance == null) {
            synchronized (LoginInfoProvider.class) {
                if (instance == null) {
                    instance = new LoginInfoProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Null before a record is set and after logout.
     */
    public LoginInfoEntity getCurrentLoginInfo() {
        return mCurrentLoginInfo;
    }

    public void setCurrentLoginInfo(LoginInfoEntity loginInfo) {
        mCurrentLoginInfo = loginInfo;
    }

    /**
     * String getters return "" for a missing record or field, so callers can compare or
     * concatenate without null checks.
     */
    public String getSid() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getSid() == null) {
            return "";
        }
        return mCurrentLoginInfo.getSid();
    }

    public String getIpUrl() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getIpUrl() == null) {
            // With no record, the IP URL falls back to a fixed placeholder address, so callers get
            // a parseable URL instead of null.
            return "http://0.0.0.0";
        }
        return mCurrentLoginInfo.getIpUrl();
    }

    public String getAccount() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getAccount() == null) {
            return "";
        }
        return mCurrentLoginInfo.getAccount();
    }

    public String getServerName() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getServerName() == null) {
            return "";
        }
        return mCurrentLoginInfo.getServerName();
    }

    public String getModel() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getModel() == null) {
            return "";
        }
        return mCurrentLoginInfo.getModel();
    }

    public boolean isSupportSleepMode() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getCanSuspend() == null) {
            return false;
        }
        // parseBoolean is true only for "true" in any letter case; any other stored text counts as
        // unsupported.
        return Boolean.parseBoolean(mCurrentLoginInfo.getCanSuspend());
    }

    public String getDescription() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getDescription() == null) {
            return "";
        }
        return mCurrentLoginInfo.getDescription();
    }

    public String getVersion() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getVersion() == null) {
            return "";
        }
        return mCurrentLoginInfo.getVersion();
    }

    /**
     * Drops the last dotted segment, removes the remaining dots and parses what is left. For
     * example, "4.2.6" becomes "4.2", then "42", then 42. It returns -1 with no record or version.
     * A version with no dot makes substring throw StringIndexOutOfBoundsException, and non-digit
     * text makes parseInt throw NumberFormatException.
     */
    public int getADMVersion() {
        int result = -1;
        if (mCurrentLoginInfo != null && mCurrentLoginInfo.getVersion() != null) {
            String versionString = mCurrentLoginInfo.getVersion();
            int lastPoint = versionString.lastIndexOf(".");
            String temp = versionString.substring(0, lastPoint).replace(".", "");
            result = Integer.parseInt(temp);
        }

        return result;
    }

    public String getHostId() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getHostId() == null) {
            return "";
        }
        return mCurrentLoginInfo.getHostId();
    }

    public String getAppVersion() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getAppVersion() == null) {
            return "";
        }
        return mCurrentLoginInfo.getAppVersion();
    }

    public String getP2pSid() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getP2pSid() == null) {
            return "";
        }
        return mCurrentLoginInfo.getP2pSid();
    }

    public String getUserId() {
        if (mCurrentLoginInfo == null) {
            return "";
        }
        // Host id and account are joined with no separator. Unlike the other getters, a null field
        // is not replaced and shows up as the text "null".
        return mCurrentLoginInfo.getHostId() + mCurrentLoginInfo.getAccount();
    }

    public boolean isSupportOneTouchBackup() {
        if (mCurrentLoginInfo == null || mCurrentLoginInfo.getHasOtBackup() == null) {
            return false;
        }
        return Boolean.parseBoolean(mCurrentLoginInfo.getHasOtBackup());
    }

    public void reviveSid(Context context) {
        if (context == null) {
            return;
        }
        // Without a current record there is no sid to renew, so it goes straight to reLogin. A
        // successful revive changes nothing.
        if (mCurrentLoginInfo == null) {
            reLogin(context);
            return;
        }

        Call<ResponseBody> call = RetrofitFactory.createRetrofit(mCurrentLoginInfo.getIpUrl(), LoginService.class)
                .reviveSession("revive", mCurrentLoginInfo.getSid());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    // Every other outcome leads to reLogin: an HTTP error, an empty body, a false
                    // or missing success flag, an unreadable body, or a network failure.
                    if (!response.isSuccessful() || response.body() == null) {
                        reLogin(context);
                    } else {
                        String responseString = response.body().string();
                        JSONObject jsonResult = new JSONObject(responseString);
                        if (!jsonResult.optBoolean("success", false)) {
                            reLogin(context);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    reLogin(context);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                reLogin(context);
            }
        });
    }

    public void reLogin(Context context) {
        if (context == null) {
            return;
        }
        // A call made while an attempt is pending is dropped, not queued.
        if (isRetrying) {
            return;
        }
        isRetrying = true;
        if (mCurrentLoginInfo == null) {
            isRetrying = false;
            Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
            return;
        }
        LoginDatabase loginDatabase = LoginDatabase.getInstance(context);
        // The stored record for the current host id and account, not the in-memory one, is what
        // gets passed to startLogin.
        LoginInfoEntity oldLoginInfo = loginDatabase.LoginDao().getLoginInfo(mCurrentLoginInfo.getHostId(), mCurrentLoginInfo.getAccount());
        if (oldLoginInfo != null) {
            new LoginManager().startLogin(context, oldLoginInfo, true, new LoginManager.LoginStatusListener() {
                @Override
                public void onSuccess(LoginInfoEntity newLoginInfo) {
                    // The new record replaces the current one, so getSid and the other getters
                    // return the renewed session from now on.
                    mCurrentLoginInfo = newLoginInfo;
                    isRetrying = false;
                }

                @Override
                public void onFailed(int errorCode, LoginInfoEntity connectResult) {
                    isRetrying = false;
                    Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onStatusChange(int status) {

                }
            });
        } else {
            // With no stored record, nothing is shown to the user and the flag is simply reset.
            isRetrying = false;
        }
    }

    public void logout() {
        LoginManager mLoginManager = new LoginManager();
        // The current record, which may already be null, is passed to doLogout before it is
        // cleared.
        mLoginManager.doLogout(mCurrentLoginInfo);
        mCurrentLoginInfo = null;
    }
}
