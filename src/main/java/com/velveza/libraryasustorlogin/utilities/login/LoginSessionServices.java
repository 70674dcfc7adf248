/*
 * Runs after login to wire up the session services from state that LoginSession keeps in statics
 * (currentLoginInfo, strategy) and in the InstanceHolder singleton. start first makes sure the
 * LoginStatusHandler exists and wraps it in a fresh LoginResultHolder. It then swaps the
 * background revive job, re-posts the handler's update task for the new login, and registers a
 * peer listener. The order matters: the holder's connection must wrap the handler before the
 * revive job is launched against that holder.
 */
package com.velveza.libraryasustorlogin.utilities.login;

import android.content.Context;
import android.os.Handler;
import com.velveza.libraryasustordatachannel.model.RtcRepository;
import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import com.velveza.libraryasustorlogin.utilities.VelvezaSSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.InstanceHolder;
import unnamed.LoginResultHolder;
import unnamed.LoginStrategy;
import unnamed.NasTrustManager;
import unnamed.PeerConnectionListener;
import unnamed.LoginApi;
import unnamed.RetryInterceptor;
import unnamed.ServiceFactory;
import unnamed.UpdateHandler;

import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo;
import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.getIpUrl;
import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.strategy;

/**
 * What LoginSession.onLoginSuccess runs once currentNasInfo is set: the LoginStatusHandler
 * singleton, a new relay session in InstanceHolder and, when the login has an address, a ReviveSid
 * job on a LoginApi client (300 s timeouts at priority 3 or higher, else 60 s) in place of the
 * previous one; then the update task and, for loopback logins, the WebRTC peer listener.
 */
final class LoginSessionServices {

    static void start(Context context) {
        // The check and the set happen inside one lock on the class, so two concurrent starts end
        // up sharing a single handler instead of each creating one.
        LoginStatusHandler loginStatusHandler; synchronized (LoginStatusHandler.class) { loginStatusHandler = LoginStatusHandler.Companion.getInstance(); if (loginStatusHandler == null) { loginStatusHandler = new LoginStatusHandler(); LoginStatusHandler.Companion.setInstance(loginStatusHandler); } }
        // The application context is stored so that the singleton does not keep a reference to
        // whatever activity context the caller passed in.
        loginStatusHandler.appContext = context.getApplicationContext();
        InstanceHolder holder = InstanceHolder.getInstance();
        LoginResultHolder parameters = new LoginResultHolder(loginStatusHandler);
        // The generation is reset and the connection replaced on every start, before any job reads
        // the holder.
        holder.generation = 0;
        holder.connection = parameters;
        // Without a current login or its address, this whole block is skipped, and any revive job
        // already in holder.store keeps running.
        if (currentLoginInfo != null && currentLoginInfo.getIpUrl() != null) {
            String ipUrl = LoginSession.getIpUrl();
            // higher login priorities get a longer timeout
            int timeout = 60;
            LoginStrategy loginStrategy = strategy;
            // The same value is used for the connect, read and write timeouts. A priority of 3
            // gives 300 s for each; a priority of 2 or a null strategy gives 60 s.
            if (loginStrategy != null && loginStrategy.priority >= 3) {
                timeout = 300;
            }
            Retrofit.Builder targetApi = new Retrofit.Builder();
            targetApi.baseUrl(ipUrl);
            NasTrustManager trustManager = new NasTrustManager(0);
            SSLSocketFactory sslSocketFactory = VelvezaSSLSocketFactory.createSSLSocketFactory(trustManager);
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            long seconds = timeout;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(seconds, timeUnit);
            clientBuilder.readTimeout(seconds, timeUnit);
            clientBuilder.writeTimeout(seconds, timeUnit);
            // OkHttp needs the trust manager that matches the socket factory, so the same
            // NasTrustManager instance feeds both.
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            clientBuilder.addInterceptor(new RetryInterceptor(3));
            ConnectionPool scheduledQueueHolder2 = ServiceFactory.defaultTimeout;
            // The static pool from ServiceFactory is reused, so this client shares its connections
            // with the other clients that use that pool.
            clientBuilder.connectionPool(scheduledQueueHolder2);
            targetApi.client(clientBuilder.build());
            targetApi.addConverterFactory(GsonConverterFactory.create());
            Object create = targetApi.build().create(LoginApi.class);
            // The old job is cancelled before the new one is stored, so only one revive loop at a
            // time works against this holder.
            Job previousJob = holder.store;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            final LoginApi cgiService = (LoginApi) create;
            // The job runs on the IO dispatcher in a new scope that is tied to no lifecycle.
            // Keeping it in holder.store is the only way a later start can cancel it.
            holder.store = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReviveSidKt.reviveSid(scope, cgiService, holder, cont));
        }

        LoginInfo loginInfo = currentLoginInfo;
        if (loginInfo != null) {
            holder.generation = 0;
            getIpUrl();
            UpdateHandler updateHandler = loginStatusHandler.updateHandler;
            if (updateHandler != null) {
                Runnable updateTask = updateHandler.updateTask;
                // Any queued run of the task is removed before the new login is set and the task
                // is posted, so it runs once, with the new entity.
                updateHandler.loginInfo = null;
                Handler handler = updateHandler.mainHandler;
                if (handler != null) {
                    handler.removeCallbacks(updateTask);
                }
                updateHandler.loginInfo = (NasLoginInfoEntity) loginInfo;
                if (handler != null) {
                    handler.post(updateTask);
                }
            }
            String rtcPeerId = loginInfo.getRtcPeerId();
            // An empty peer id skips the listener. The listener is given the status handler and
            // the caller's own context, not the application context.
            if (rtcPeerId.length() > 0) {
                String loginIpUrl = loginInfo.getIpUrl();
                // peer connections are tunnelled through the local loopback address
                if (loginIpUrl != null && loginIpUrl.contains("127.0.0.1")) {
                    RtcRepository repository = RtcRepository.INSTANCE;
                    repository.mappedPeerListener(loginInfo.getRtcPeerId(), new PeerConnectionListener(loginStatusHandler, context));
                }
            }
        }
    }
}
