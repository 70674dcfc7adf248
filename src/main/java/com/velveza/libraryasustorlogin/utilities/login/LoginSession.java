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

/**
 * Holds the current login as process-wide static state. The getters copy a field into a local
 * before null-checking it, so a concurrent reset to null between the check and the use does not
 * throw.
 */
public final class LoginSession {
    public static volatile LoginSession instance;

    public static NasLoginInfoEntity currentLoginInfo;
    public static NasInfoEntity currentNasInfo;
    public static LoginStrategy strategy;
    public static final ApiRequestContext reviveHelper = new ApiRequestContext(11);

    /**
     * Logged-in depends only on currentLoginInfo. currentNasInfo may still be null, for example
     * when no stored row matched.
     */
    public static boolean isLoggedIn() {
        return currentLoginInfo != null;
    }

    public static String getIpUrl() {
        LoginInfo loginInfo = LoginSession.currentLoginInfo;
        return loginInfo == null || loginInfo.getIpUrl() == null ? "http://0.0.0.0" : loginInfo.getIpUrl();
    }

    public static String getSid() {
        LoginInfo loginInfo = LoginSession.currentLoginInfo;
        return loginInfo == null || loginInfo.getSid() == null ? "" : loginInfo.getSid();
    }

    public static String getHostId() {
        NasLoginInfoEntity nasLoginInfoEntity = currentLoginInfo;
        return nasLoginInfoEntity == null || nasLoginInfoEntity.getHostId() == null ? "" : nasLoginInfoEntity.getHostId();
    }

    public static String getServerName() {
        NasLoginInfoEntity nasLoginInfoEntity = currentLoginInfo;
        return nasLoginInfoEntity == null || nasLoginInfoEntity.getServerName() == null ? "" : nasLoginInfoEntity.getServerName();
    }

    public static String getAccount() {
        NasLoginInfoEntity nasLoginInfoEntity = currentLoginInfo;
        return nasLoginInfoEntity == null || nasLoginInfoEntity.getAccount() == null ? "" : nasLoginInfoEntity.getAccount();
    }

    /**
     * Returns "" without a session. The account is read from the field a second time and passed as
     * null if the session was cleared in between.
     */
    public static String getDisplayKey() {
        NasLoginInfoEntity nasLoginInfoEntity = currentLoginInfo;
        if (nasLoginInfoEntity == null) return "";
        return ViewModelProviderHelper.joinKey(nasLoginInfoEntity.getHostId(),
                LoginSession.currentLoginInfo == null ? null : LoginSession.currentLoginInfo.getAccount());
    }
    
    public static String getNasHost() {
        NasInfoEntity nasInfo = currentNasInfo;
        if (nasInfo != null) {
            NasData data = nasInfo.getNasData();
            if (data != null && data.nasHost != null) {
                return data.nasHost;
            }
        }
        return "";
    }
    

    /**
     * Returns -1 when there is no NAS info, no data, or a port that is null or not a decimal int.
     * For example "8001" gives 8001 and "80a" gives -1. parseInt(null) also throws
     * NumberFormatException, which the catch absorbs.
     */
    public static int getNasPort() {
        String nasData;
        int nasPort = -1;
        try {
            NasInfoEntity nasInfo = currentNasInfo;
            if (nasInfo != null) {
                NasData data = nasInfo.getNasData();
                if (data != null) {
                    nasData = data.port;
                    nasPort = Integer.parseInt(nasData);
                }
            }
        } catch (Exception e) {
        }
        return nasPort;
    }

    public static String getVersion() {
        NasInfoEntity nasInfo = currentNasInfo;
        if (nasInfo != null) {
            String version = nasInfo.getVersion();
            if (version != null) {
                return version;
            }
        }
        return "";
    }

    /**
     * Requires both a session and NAS info. Only the text "true", in any case, counts, so null or
     * "yes" gives false.
     */
    public static boolean isSecureChannel() {
        return (currentLoginInfo != null && currentNasInfo != null &&
                currentNasInfo.getNasData() != null && currentNasInfo.getNasData().secureChannel != null)
                && Boolean.parseBoolean(currentNasInfo.getNasData().secureChannel);
    }

    /**
     * Unlike isSecureChannel, this does not require an active session.
     */
    public static boolean isRemoteAccess() {
        return (currentNasInfo != null && currentNasInfo.getNasData() != null &&
                currentNasInfo.getNasData().remoteAccess != null && Boolean.parseBoolean(currentNasInfo.getNasData().remoteAccess));
    }

    /**
     * Publishes the new session, then restarts SID revival and the status update task.
     * currentLoginInfo and strategy must be set first, because the timeout below reads
     * strategy.priority and the client reads getIpUrl().
     */
    public static void onLoginSuccess(Context context, LoginStatusEvent.LoginSuccess loginSuccess, LoginStrategy strategy1) {
        currentLoginInfo = loginSuccess.getLoginInfoEntity();
        strategy1.priority = loginSuccess.getLoginPriority();
        strategy = strategy1;

        NasInfoEntity nasInfoEntity = loginSuccess.getNasInfoEntity();
        // When the event carries no NAS info, the row is looked up through nasInfoDao by host id
        // and account. A null host id or account fails the checks below and throws.
        if (nasInfoEntity == null && currentLoginInfo != null) {
            NasInfoDao nasInfoDao = AppDatabaseProvider.getDatabase(context).nasInfoDao();
            String hostId = currentLoginInfo.getHostId();
            String account = currentLoginInfo.getAccount();
            nasInfoDao.getClass();
            RuntimeChecks.checkParameterNotNull(hostId, "hostId");
            RuntimeChecks.checkParameterNotNull(account, "account");
            nasInfoEntity = nasInfoDao.getNasInfo(hostId, account);
        }
        currentNasInfo = nasInfoEntity;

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
