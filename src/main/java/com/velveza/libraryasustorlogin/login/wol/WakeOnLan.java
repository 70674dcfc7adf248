/*
 * Wakes a NAS described by a LoginInfoEntity. After the user confirms a dialog, it sends magic
 * packets to the entity's MAC addresses and may then run TaskWOW. TaskWOW is a background task
 * that logs into a remote wake service, fetches the account's device list, and either asks the
 * service to wake each device or hands each device to a status receiver. The static context must
 * be set by wake_on_lan or getStatusTaskWOW before a task runs, because haveInternet reads it on
 * the background thread. In doInBackground, the login POST yields a user and token that become the
 * Authorization header for the device GET and the wake PUTs; getConnection builds every request
 * and getResult reads each body.
 */
package com.velveza.libraryasustorlogin.login.wol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NasTrustManager;

public class WakeOnLan {
    private final static String TAG = WakeOnLan.class.getSimpleName();
    /**
     * Gates only the Log.v output; the LogTool.e calls in the wake loop are written regardless of
     * this flag.
     */
    private static boolean mDebugMode = true;
    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive; TaskWOW needs it to reach the connectivity service.
     */
    private static Context context;

    /**
     * Stores the application context for later tasks, but passes the caller's own context to the
     * dialog, since an AlertDialog needs a window-bearing context.
     */
    public static void wake_on_lan(Context context, LoginInfoEntity mServer) {
        WakeOnLan.context = context.getApplicationContext();
        showWOLDialog(context, mServer);
    }


    private static void showWOLDialog(final Context context, final LoginInfoEntity loginInfoEntity) {
        // The MAC list is parsed once, when the dialog is built, so the click handler sends to the
        // addresses as they were at that moment.
        final String[] macs = ParsingTool.convertStringToArray(loginInfoEntity.getMacArray());

        new AlertDialog.Builder(context)
                .setTitle(R.string.confirmation)
                .setMessage(context.getString(R.string.wake_on_lan))
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A Handler built here binds to the click thread's looper, so the
                        // zero-delay post runs after onClick returns, on that same thread,
                        // including the MagicPacket.send call.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    MagicPacket.send(macs);
                                    // Also wake through the WOW service when enabled, or always for the AiData app
                                    if ((loginInfoEntity.getEnableWow() != null && Boolean.parseBoolean(loginInfoEntity.getEnableWow()))
                                            || context.getPackageName().equalsIgnoreCase("com.velveza.aidata.phone")) {
                                        // The thread-pool executor lets this task run alongside
                                        // other AsyncTasks instead of queuing behind them on the
                                        // default serial executor.
                                        new TaskWOW(loginInfoEntity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        if (mDebugMode) Log.v(TAG, "WOW not enabled...");
                                    }
                                } catch (Exception e) {
                                    // Any failure in sending packets or starting the task is only
                                    // printed, so the dialog closes with no feedback to the user.
                                    e.printStackTrace();
                                }
                            }
                        }, 0);

                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing todo
                    }
                }).show();
    }

    /**
     * Builds but does not start a task; the caller sets a receiver and executes it. With
     * isCheckStatusOnly true, the task reports devices instead of waking them.
     */
    public static TaskWOW getStatusTaskWOW(Context context, LoginInfoEntity mServer, boolean isCheckStatusOnly) {
        WakeOnLan.context = context.getApplicationContext();
        return new TaskWOW(mServer, isCheckStatusOnly);
    }

    /**
     * The result string is null when there is no network or no usable credentials, and "" once a
     * login was attempted, whatever its outcome; onPostExecute is not overridden here.
     */
    public static class TaskWOW extends AsyncTask<Void, Void, String> {

        /**
         * These codes are the device states reported by the service and are used only by
         * checkState to label log lines; code 4 has no constant.
         */
        private final static int STATE_OFFLINE = 0;
        private final static int STATE_ONLINE = 1;
        private final static int STATE_SLEEPING = 2;
        private final static int STATE_WAKING = 3;
        private final static int STATE_OFF = 5;
        private LoginInfoEntity mServer;
        private boolean isCheckStatusOnly = false;
        /**
         * Called from doInBackground, so the receiver runs on the background thread and must hop
         * to the main thread before touching views.
         */
        private onStatusReceiver mStatusReceiver = null;

        public TaskWOW(LoginInfoEntity mServer) {
            this.mServer = mServer;
            this.isCheckStatusOnly = false;
        }

        public TaskWOW(LoginInfoEntity mServer, boolean isCheckStatusOnly) {
            this.mServer = mServer;
            this.isCheckStatusOnly = isCheckStatusOnly;
        }

        public void setStatusReceiver(onStatusReceiver mStatusReceiver) {
            this.mStatusReceiver = mStatusReceiver;
        }

        @Override
        protected String doInBackground(Void... params) {

            // Stops before any request when no active network is connected or connecting; this
            // needs the static context to have been set.
            if (!haveInternet()) {
                if (mDebugMode) Log.v(TAG, "WOW failed due to no network available");
                return null;
            }

            // The wake service: the setting "wow.service.url" (scheme and host) points it elsewhere.
            String mServiceURL = System.getProperty("wow.service.url", "https://" + "orbweb.me");
            // Both endpoints are derived by appending fixed paths to the service base, so
            // overriding the base moves login and device listing together.
            String mLoginURL = mServiceURL + "/api/v1/member/login/";
            String mDeviceURL = mServiceURL + "/api/v1/device/";
            String loginResult;
            String deviceResult;

            HttpURLConnection mHttpURLConnection;

            // username : serial@velveza.com
            // password : xx:xx:xx:xx:xx:xx
            String mUsername = this.mServer.getWowUserName();
            String mPassword = this.mServer.getWowPwd();
            // Stored credentials win; only when either is null or empty are both rebuilt, from the
            // serial and the MAC list.
            if (mUsername == null || mPassword == null || mUsername.equalsIgnoreCase("") || mPassword.equalsIgnoreCase("")) {
                if (mDebugMode) Log.v(TAG, "failed to get username or pwd");
                mUsername = buildWowUserName(mServer);
                mPassword = buildWowPwd(mServer);
            }

            // Building yields "" when the serial or the MAC list is missing, so this second check
            // ends the task before any request is made.
            if (mUsername == null || mPassword == null || mUsername.equalsIgnoreCase("") || mPassword.equalsIgnoreCase("")) {
                if (mDebugMode) Log.v(TAG, "WOW failed due to no username or pwd");
                return null;
            }

            Map<String, Object> mParams = new HashMap<String, Object>();
            mParams.put("username", mUsername);
            // Lowercased with Locale.ROOT so hex letters match whatever the device locale is; for
            // example "AA:BB" becomes "aa:bb".
            mParams.put("password", mPassword.toLowerCase(Locale.ROOT));
            // Sends a form body username=...&password=...; getQuery does not URL-encode the
            // values.
            mHttpURLConnection = getConnection("POST", mLoginURL, mParams, null);

            // getResult yields null on any read failure, including an error status, which makes
            // getInputStream throw; that skips everything below.
            loginResult = getResult(mHttpURLConnection);
            if (mDebugMode) Log.v(TAG, "mLoginResult : " + (loginResult != null ? "received" : "null"));
            try {
                if (loginResult != null) {

                    JSONObject mLoginResultJson = new JSONObject(loginResult);
                    boolean mLoginSuccess = mLoginResultJson.optBoolean("success");

                    if (mLoginSuccess) {
                        String mUser = mLoginResultJson.optString("user");
                        String mToken = mLoginResultJson.optString("token");

                        // For example user "7" and token "abc" give "7:abc", which is then
                        // Base64-encoded without line breaks so the header stays on one line.
                        String mTokenKey = mUser + ":" + mToken;

                        String mAuthtoken = "Token " + Base64.encodeToString(mTokenKey.getBytes(), Base64.NO_WRAP);

                        mHttpURLConnection = getConnection("GET", mDeviceURL, null, mAuthtoken);

                        deviceResult = getResult(mHttpURLConnection);
                        if (mDebugMode) Log.v(TAG, "mDeviceResult : " + deviceResult);

                        if (deviceResult != null) {
                            JSONObject mDeviceResultJson = new JSONObject(deviceResult);
                            boolean mDeviceSuccess = mDeviceResultJson.optBoolean("success");
                            if (mDeviceSuccess) {
                                JSONArray mDeviceArray = mDeviceResultJson.optJSONArray("devices");
                                if (mDeviceArray != null) {
                                    // Each entry in "devices" is handled in turn; an exception on
                                    // one entry reaches the outer catch and skips the remaining
                                    // entries.
                                    for (int i = 0; i < mDeviceArray.length(); i++) {
                                        JSONObject mObjectWOW = mDeviceArray.optJSONObject(i);
                                        ItemWOW mItemWOW = new ItemWOW(mObjectWOW);
                                        if (!isCheckStatusOnly) {
                                            // Makes up to four PUTs and stops at the first HTTP
                                            // 200. The 250 ms pause also follows the last failure,
                                            // so four failures cost about one second of sleep plus
                                            // request time.
                                            for (int mRetry = 0; mRetry < 4; mRetry++) {
                                                LogTool.e(TAG, "Try to wake up device : " + mItemWOW.getPk() + ", due to state : " + checkState(mItemWOW.getState()));
                                                // The wake endpoint can be overridden with the
                                                // "wow.wake.url" system property, separately from
                                                // the login and device base.
                                                String URL_Wow = System.getProperty("wow.wake.url", "https://wow.orbweb.me/wow/");
                                                Map<String, Object> mParamsPut = new HashMap<String, Object>();
                                                mParamsPut.put("ka", mItemWOW.getWowAlive());
                                                mParamsPut.put("wup", mItemWOW.getWowPattern());
                                                // The PUT body is JSON carrying the device's
                                                // keep-alive and wake-pattern values from its device
                                                // entry.
                                                mHttpURLConnection = getConnection("PUT", URL_Wow, mParamsPut, mAuthtoken);
                                                int mWakeResponseCode;
                                                try {
                                                    // Reading the code waits for the response;
                                                    // disconnect in finally releases the connection even
                                                    // when this throws, and the exception then ends the
                                                    // device loop.
                                                    mWakeResponseCode = mHttpURLConnection.getResponseCode();
                                                } finally {
                                                    mHttpURLConnection.disconnect();
                                                }
                                                LogTool.e(TAG, "mWakeResponseCode : " + mWakeResponseCode);

                                                if (mWakeResponseCode == HttpURLConnection.HTTP_OK) {
                                                    LogTool.e(TAG, "Device wake up success ...");
                                                    break;
                                                } else {
                                                    LogTool.e(TAG, "Device wake up failed : " + mItemWOW.getPk());
                                                }
                                                try {
                                                    Thread.sleep(250);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        } else {
                                            // In status mode no request is made; each device entry
                                            // produces one callback, and none are made when no
                                            // receiver is set.
                                            if (mStatusReceiver != null) {
                                                mStatusReceiver.onStatusReceive(mServer, mItemWOW);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (mDebugMode) Log.v(TAG, "Failed to get device list");
                            }
                        } else {
                            if (mDebugMode) Log.v(TAG, "mDeviceResult null");
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns "" whether or not login, listing or waking succeeded, so callers cannot tell
            // those outcomes apart from the result.
            return "";
        }


        /**
         * Sends the given string as a PUT body through OkHttp and returns the status code only for
         * a 2xx response; any other status or an IOException gives -1.
         */
        private int getWOWResponseCode(String wowURL, String wowAuthtoken, String wowKaWup) {
            int mWakeResponseCode = -1;
            OkHttpClient client;
            MediaType mediaType = MediaType.parse("Authorization; " + wowAuthtoken);
            RequestBody body = RequestBody.create(wowKaWup, mediaType);

            client = new OkHttpClient.Builder()
                    .connectTimeout(600, TimeUnit.SECONDS)
                    .readTimeout(200, TimeUnit.SECONDS)
                    .writeTimeout(600, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(wowURL)
                    .put(body)
                    .build();

            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    mWakeResponseCode = response.code();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return mWakeResponseCode;
        }

        /**
         * Returns the serial with a fixed mail-domain suffix appended, or "" when the serial is
         * null or empty.
         */
        public String buildWowUserName(LoginInfoEntity mServer) {
            String mWowSerial = "";
            if (mServer.getSerial() == null || mServer.getSerial().equalsIgnoreCase("")) {
                if (mDebugMode) Log.v(TAG, "build WOW username failed");
                return "";
            } else {
                if (mDebugMode) Log.v(TAG, "WOW build username");
                mWowSerial = mServer.getSerial() + "@velveza.com";
            }
            return mWowSerial;
        }

        /**
         * Joins every MAC except the all-zero one with ":". For example ["00:11:22:33:44:55",
         * "00:00:00:00:00:00", "aa:bb:cc:dd:ee:ff"] gives "00:11:22:33:44:55:aa:bb:cc:dd:ee:ff".
         * It returns "" when the list is missing or holds only zero addresses.
         */
        public String buildWowPwd(LoginInfoEntity mServer) {
            String mWowPwd = "";
            if (mServer.getMacArray() == null || mServer.getMacArray().equals("")) {
                if (mDebugMode) Log.v(TAG, "build WOW password failed");
                return "";
            } else {
                if (mDebugMode) Log.v(TAG, "WOW build password");
                String[] mMacList = ParsingTool.convertStringToArray(mServer.getMacArray());
                for (int i = 0; i < mMacList.length; i++) {
                    if (!mMacList[i].equalsIgnoreCase("00:00:00:00:00:00")) {
                        if (mWowPwd.equals("")) {
                            mWowPwd = mMacList[i];
                        } else {
                            mWowPwd = mWowPwd + ":" + mMacList[i];
                        }
                    }
                }
            }
            return mWowPwd;
        }

        public boolean haveInternet() {

            // context is the static field, so calling this before wake_on_lan or getStatusTaskWOW
            // has set it throws a NullPointerException.
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();

            if (info == null || !info.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        }

        /**
         * Joins pairs as name=value with "&" between them, in list order, without encoding; an
         * empty list gives "". The order comes from HashMap iteration, which is unspecified.
         */
        private String getQuery(List<NameValuePair> params)
                throws UnsupportedEncodingException {
            StringBuilder result = new StringBuilder();
            boolean first = true;
            for (NameValuePair pair : params) {
                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(pair.getName());
                result.append("=");
                result.append(pair.getValue());
            }
            return result.toString();
        }

        /**
         * Reads the body line by line and appends "\n" after each line, so a non-null result
         * always ends with a newline. It returns null on an IOException and disconnects the
         * connection in every case.
         */
        public static String getResult(HttpURLConnection mHttpURLConnection) {
            String mReturnResult = null;
            try {
                InputStream is = mHttpURLConnection.getInputStream();
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(is, "utf-8"));
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                mReturnResult = new String(sb.toString().getBytes(), "UTF-8");
                is.close();
                mHttpURLConnection.disconnect();
                return mReturnResult;

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mHttpURLConnection.disconnect();
            }
            return mReturnResult;
        }

        /**
         * Installs a TLS context built on NasTrustManager as the process-wide default socket
         * factory, affecting every HttpsURLConnection opened afterwards, not just this task's.
         */
        @SuppressLint("TrulyRandom")
        public final void trustAllHosts() {
            try {
                TrustManager[] trustManagers = new TrustManager[]{new NasTrustManager(0)};
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, trustManagers, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Opens a connection, adds the Authorization header when a token is given, sets 10 s
         * timeouts, writes a body for POST or PUT, then connects. It returns null if the URL is
         * malformed or opening fails; after a later IOException it returns the partly used
         * connection.
         */
        private HttpURLConnection getConnection(String method, String URL,
                                                Map<String, Object> params, String authToken) {
            HttpURLConnection mHttpURLConnection = null;
            URL serverURL;
            try {
                serverURL = new URL(URL);
                mHttpURLConnection = (HttpURLConnection) serverURL.openConnection();
                if (URL.startsWith("https")) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) serverURL
                            .openConnection();
                    mHttpURLConnection = httpsURLConnection;
                } else {
                    mHttpURLConnection = (HttpURLConnection) serverURL
                            .openConnection();
                }

                if (authToken != null) {
                    mHttpURLConnection.addRequestProperty("Authorization", authToken);
                }
                mHttpURLConnection.setReadTimeout(10000);
                mHttpURLConnection.setConnectTimeout(10000);
                // Redirects are not followed, so a 3xx reply is what the caller sees; in the wake
                // loop it counts as a failed attempt.
                mHttpURLConnection.setInstanceFollowRedirects(false);
                mHttpURLConnection.setRequestMethod(method);
                // GET requests send no body; a POST body is written only when params is non-null.
                if (method.equalsIgnoreCase("POST")) {
                    mHttpURLConnection.setDoInput(true);
                    mHttpURLConnection.setDoOutput(true);
                    mHttpURLConnection.setUseCaches(false);

                    if (params != null) {
                        List<NameValuePair> p = new ArrayList<NameValuePair>();
                        for (Map.Entry<String, Object> e : params.entrySet()) {
                            String name = e.getKey().toString();
                            String value = e.getValue().toString();
                            BasicNameValuePair mheader = new BasicNameValuePair(
                                    name, value);
                            p.add(mheader);
                        }

                        OutputStream os = mHttpURLConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, "UTF-8"));
                        writer.write(getQuery(p));
                        writer.flush();
                        writer.close();
                        os.close();
                    }
                } else if (method.equalsIgnoreCase("PUT")) {
                    String ka = "";
                    String wup = "";
                    // PUT callers must pass params; only keys "ka" and "wup" are used, matched
                    // case-insensitively, and a missing key becomes "".
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        String name = e.getKey().toString();
                        String value = e.getValue().toString();
                        if (name.equalsIgnoreCase("ka")) {
                            ka = value;
                        } else if (name.equalsIgnoreCase("wup")) {
                            wup = value;
                        }
                    }

                    mHttpURLConnection.setDoOutput(true);
                    mHttpURLConnection.setRequestMethod("PUT");
                    // No charset is given, so this writer uses the platform default encoding,
                    // unlike the UTF-8 writer used for POST.
                    OutputStreamWriter out = new OutputStreamWriter(
                            mHttpURLConnection.getOutputStream());
                    out.write(buildKaWupJson(ka, wup));
                    out.close();
                }

                mHttpURLConnection.connect();
                // With debug on, getResponseCode runs here and completes the request before the
                // caller reads the connection.
                if (mDebugMode) Log.v(TAG, "Connection response code : " + mHttpURLConnection.getResponseCode());

            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (ProtocolException e) {
                e.printStackTrace();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return mHttpURLConnection;
        }

        /**
         * Returns {"ka":"<ka>","wup":"<wup>"} built by string concatenation; for ka "1" and wup
         * "2" that is {"ka":"1","wup":"2"}. The Gson output of the local class is only logged.
         */
        private String buildKaWupJson(String ka, String wup) {

            class ItemKaWup {
                String ka;
                String wup;

                public void setKa(String ka) {
                    this.ka = ka;
                }

                public void setWup(String wup) {
                    this.wup = wup;
                }

            }

            ItemKaWup mItem = new ItemKaWup();
            mItem.setKa(ka);
            mItem.setWup(wup);

            String mGsonResult = new Gson().toJson(mItem);

            if (mDebugMode) Log.v(TAG, "ka : " + ka);
            if (mDebugMode) Log.v(TAG, "wup : " + wup);

            if (mDebugMode) Log.v(TAG, "gson KaWupResult : " + mGsonResult);

            String mKaWupResult = "{\"ka\":\"" + ka + "\",\"wup\":\"" + wup + "\"}";

            if (mDebugMode) Log.v(TAG, "KaWupResult : " + mKaWupResult);
            return mKaWupResult;
        }

        /**
         * Implemented by status callers to receive each device entry together with the server it
         * belongs to; see getStatusTaskWOW.
         */
        public interface onStatusReceiver {
            public void onStatusReceive(LoginInfoEntity server, ItemWOW mItemWOW);
        }


        /**
         * Maps a state code to its constant's name for log text; any unlisted code, such as 4,
         * keeps the initial "STATE_OFFLINE".
         */
        public String checkState(int state) {
            String mState = "STATE_OFFLINE";
            switch (state) {
                case STATE_OFFLINE:
                    mState = "STATE_OFFLINE";
                    break;
                case STATE_ONLINE:
                    mState = "STATE_ONLINE";
                    break;
                case STATE_SLEEPING:
                    mState = "STATE_SLEEPING";
                    break;
                case STATE_WAKING:
                    mState = "STATE_WAKING";
                    break;
                case STATE_OFF:
                    mState = "STATE_OFF";

                    break;
            }
            return mState;
        }
    }

}
