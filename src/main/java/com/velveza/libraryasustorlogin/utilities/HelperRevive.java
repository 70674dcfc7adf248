/*
 * Keeps a server session alive by sending a "revive" request for a stored session id every three
 * minutes on the main looper. startRevive stores the URL and sid, then schedules the first run.
 * Each run enqueues the Retrofit call, and its callbacks schedule the next run after a true
 * success flag, a read or JSON error, or a network failure. An unsuccessful HTTP status or a false
 * success flag ends the loop.
 */
package com.velveza.libraryasustorlogin.utilities;

import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.cgi.LoginService;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelperRevive {
    /**
     * 3 × 60 × 1000 = 180000 ms. The wait is counted from the previous callback, or from
     * startRevive, not from when the last call was sent.
     */
    private long mDelayMillis = 3 * 60 * 1000;
    private Handler mHandler;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // mUrl and mSid are read on every run, so values stored by a later startRevive are
            // used from the next request on.
            Call<ResponseBody> call = RetrofitFactory.createRetrofit(mUrl, LoginService.class)
                    .reviveSession("revive", mSid);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            String responseString = response.body().string();
                            JSONObject jsonResult = new JSONObject(responseString);
                            if (jsonResult.optBoolean("success", false)) {
                                mHandler.postDelayed(mRunnable, mDelayMillis);
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        mHandler.postDelayed(mRunnable, mDelayMillis);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mHandler.postDelayed(mRunnable, mDelayMillis);
                }
            });
        }
    };
    private String mUrl;
    private String mSid;
    /**
     * Shared instance created lazily by double-checked locking. volatile makes the fully
     * constructed object visible to other threads.
     */
    private volatile static HelperRevive mInstance;

    public static HelperRevive getInstance() {
        if (mInstance == null) {
            synchronized (HelperRevive.class) {
                if (mInstance == null) {
                    mInstance = new HelperRevive();
                }
            }
        }

        return mInstance;
    }

    public void startRevive(String url, String sid) {
        mUrl = url;
        mSid = sid;
        // mHandler must exist before mRunnable runs, because the callbacks reschedule through it.
        // startRevive is the only place it is set.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(mRunnable, mDelayMillis);
    }
}
