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
import kotlinx.coroutines.c;
import unnamed.ApiRequestContext;
import unnamed.AppDatabaseProvider;
import unnamed.VelvezaTrustManager;
import unnamed.CacheConfig;
import unnamed.ClientBuilder;
import unnamed.ClientHolder;
import unnamed.ConverterFactories;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherProvider;
import unnamed.FontTable;
import unnamed.HttpClientFactory;
import unnamed.InstanceHolder;
import unnamed.LoginResultHolder;
import unnamed.LoginStrategy;
import unnamed.NasData;
import unnamed.NasInfoDao;
import unnamed.ParamUtils;
import unnamed.PeerConnectionListener;
import unnamed.PortalApi4;
import unnamed.RequestInterceptor;
import unnamed.RuntimeChecks;
import unnamed.ScheduledQueueHolder;
import unnamed.ScopeContexts;
import unnamed.ScopeUtils;
import unnamed.SslUtils;
import unnamed.StringSearchUtils;
import unnamed.TaskRunnable5;
import unnamed.UpdateHandler;
import unnamed.ViewModelProviderHelper;
import unnamed.WorkerDispatcher;

import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo;
import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.getIpUrl;
import static com.velveza.libraryasustorlogin.utilities.login.LoginSession.strategy;

/**
 * Moved out of LoginSession unchanged (lines of LoginSession.onLoginSuccess after currentNasInfo is
 * set, and the reviveHelper field), so that LoginSession compiles while what these lines call
 * (LoginStatusHandler, ReviveSid, ApiRequestContext, InstanceHolder, UpdateHandler, RtcRepository,
 * PeerConnectionListener, the obfuscated HTTP client names) is out of the build. When they compile,
 * put these lines back at the end of LoginSession.onLoginSuccess. LoginSession now declares reviveHelper
 * as its own Companion (the callers use only getLoginManager()); the field line below is the original.
 */
final class LoginSessionServices {
    public static final ApiRequestContext reviveHelper = new ApiRequestContext(11);

    static void start(Context context) {
        LoginStatusHandler loginStatusHandler = LoginStatusHandler.sharedLock.getInstance();
        loginStatusHandler.appContext = context.getApplicationContext();
        InstanceHolder holder = InstanceHolder.lock.acquire();
        LoginResultHolder parameters = (LoginResultHolder) loginStatusHandler.relayTypeChangeListener.getValue();
        // The holder starts a new session at generation 0 with the current relay parameters.
        holder.generation = 0;
        holder.connection = parameters;
        if (currentLoginInfo != null && currentLoginInfo.getIpUrl() != null) {
            String ipUrl = LoginSession.getIpUrl();
            ScheduledQueueHolder scheduledQueueHolder = CacheConfig.timeout;
            // higher login priorities get a longer timeout
            int timeout = 60;
            LoginStrategy loginStrategy = strategy;
            // Priority 3 or higher gets 300 s; anything lower gets 60 s. For example, priority 2
            // yields 60-second connect, read and write timeouts.
            if (loginStrategy != null && loginStrategy.priority >= 3) {
                timeout = 300;
            }
            FontTable targetApi = new FontTable(3);
            targetApi.baseUrl(ipUrl);
            VelvezaTrustManager trustManager = new VelvezaTrustManager(0);
            SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(trustManager);
            ClientBuilder clientBuilder = ((HttpClientFactory) ClientHolder.defaultClient.getValue()).newBuilder();
            long seconds = timeout;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(seconds);
            RuntimeChecks.checkParameterNotNull(timeUnit, "unit");
            // The read timeout goes straight into the field after checkDuration, instead of
            // through a setter like the connect and write timeouts.
            clientBuilder.readTimeoutMillis = ParamUtils.checkDuration("timeout", seconds);
            clientBuilder.writeTimeout(seconds);
            RuntimeChecks.checkNotNull(sslSocketFactory);
            clientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            clientBuilder.addInterceptor(new RequestInterceptor(2));
            ScheduledQueueHolder scheduledQueueHolder2 = CacheConfig.timeout;
            clientBuilder.setQueueHolder(scheduledQueueHolder2);
            targetApi.client = new HttpClientFactory(clientBuilder);
            targetApi.addConverter(ConverterFactories.create());
            Object create = targetApi.build().create(PortalApi4.class);
            c previousJob = holder.store;
            // Any revive job from an earlier login is signalled before its reference in
            // holder.store is overwritten.
            if (previousJob != null) {
                previousJob.i(null);
            }
            WorkerDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
            holder.store = CoroutineBuilders.launch(ScopeUtils.createScope(ScopeContexts.backgroundContext), null, null, new ReviveHelper$reviveSid$1$1((PortalApi4) create, holder, null), 3);
        }

        LoginInfo loginInfo = currentLoginInfo;
        if (loginInfo != null) {
            // Reset on every successful login, so revive state from a prior session is not carried
            // over.
            reviveHelper.reset();
            getIpUrl();
            UpdateHandler updateHandler = loginStatusHandler.updateHandler;
            if (updateHandler != null) {
                TaskRunnable5 updateTask = (TaskRunnable5) updateHandler.updateTask;
                // The old pending update is removed and loginInfo swapped before reposting. This
                // way a queued run never sees the previous session, and the task runs once with
                // the new info.
                updateHandler.loginInfo = null;
                Handler handler = (Handler) updateHandler.handler;
                if (handler != null) {
                    handler.removeCallbacks(updateTask);
                }
                updateHandler.loginInfo = loginInfo;
                if (handler != null) {
                    handler.post(updateTask);
                }
            }
            String rtcPeerId = loginInfo.getRtcPeerId();
            // getRtcPeerId() must be non-null here; an empty id means no peer mapping. The
            // listener is registered only when the login URL contains the loopback address.
            if (rtcPeerId.length() > 0) {
                String loginIpUrl = loginInfo.getIpUrl();
                // peer connections are tunnelled through the local loopback address
                if (StringSearchUtils.contains(loginIpUrl, "127.0.0.1", false)) {
                    RtcRepository repository = RtcRepository.INSTANCE;
                    repository.mappedPeerListener(loginInfo.getRtcPeerId(), new PeerConnectionListener(loginStatusHandler, context));
                }
            }
        }
    }
}
