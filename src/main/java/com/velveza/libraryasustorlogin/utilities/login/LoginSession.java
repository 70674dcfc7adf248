/*
 * Holds the current NAS login as static state shared by the whole app. onLoginSuccess stores the
 * login entity, the strategy with its priority, and the NAS detail, taken from the event or else
 * loaded from the database by host id and account, and then starts LoginSessionServices. The
 * static getters read those fields and return a fallback ("", -1, false or a placeholder address)
 * when nothing is set. Apart from getDisplayKey, the string getters never return null. reset
 * clears all three fields. getInstance lazily creates the one LoginSession object, but the login
 * data lives in static fields, not in that object.
 */
package com.velveza.libraryasustorlogin.utilities.login;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppDatabaseProvider;
import unnamed.LoginStrategy;
import unnamed.NasData;
import unnamed.NasInfoDao;
import unnamed.ViewModelProviderHelper;

public final class LoginSession {
    /**
     * volatile so a thread taking the unlocked fast path in getInstance sees the object only after
     * another thread has fully assigned it.
     */
    public static volatile LoginSession instance;

    /**
     * Set by onLoginSuccess and cleared by reset. Being non-null is what isLoggedIn reports, and
     * the login getters fall back to defaults while it is null.
     */
    public static NasLoginInfoEntity currentLoginInfo;
    /**
     * NAS detail for the current login, taken from the success event or looked up in the database.
     * It may stay null when neither has it.
     */
    public static NasInfoEntity currentNasInfo;
    /**
     * Strategy of the current login; onLoginSuccess writes the event's priority into it before
     * storing it.
     */
    public static LoginStrategy strategy;
    // Callers use only reviveHelper.getLoginManager(), which the Companion below gives.
    public static final Companion reviveHelper = new Companion();

    /** What LoginSession.reviveHelper hands out: the session object, created once on first use. */
    public static final class Companion {
        /**
         * Both Companion methods return the same shared object from the static getInstance.
         */
        public LoginSession getLoginManager() {
            return LoginSession.getInstance();
        }

        public LoginSession getInstance() {
            return LoginSession.getInstance();
        }
    }

    /**
     * Double-checked lazy creation of LoginSession.instance under the class lock. The fast path
     * returns an existing session without locking.
     */
    public static LoginSession getInstance() {
        // Reading the volatile field once into a local lets the unlocked path check and return the
        // same reference.
        LoginSession current = instance;
        if (current == null) {
            synchronized (LoginSession.class) {
                // Re-read under the lock because another thread may have created the instance
                // after the first check; without this a second object could replace the first.
                current = instance;
                if (current == null) {
                    current = new LoginSession();
                    instance = current;
                }
            }
        }
        return current;
    }

    /** The current login, null when none (LoginContainerActivity.checkSecuritySettings reads it). */
    public static NasLoginInfoEntity getCurrentLoginInfo() {
        return currentLoginInfo;
    }

    /** The current NAS detail, null when none (LoginContainerActivity.checkSecuritySettings reads it). */
    public static NasInfoEntity getCurrentNasInfo() {
        return currentNasInfo;
    }

    /** Called by LoginManager.startSyncLogin: forgets the previous login before a new one is set. */
    public void reset() {
        // After this isLoggedIn is false and every getter returns its fallback until
        // onLoginSuccess runs again.
        currentLoginInfo = null;
        currentNasInfo = null;
        strategy = null;
    }

    /** Makes sure the session object exists before per-login keys are read. */
    public static LoginSession ensureInitialized() {
        // Returns the shared instance only; no login field is set here.
        return getInstance();
    }

    public static boolean isLoggedIn() {
        return currentLoginInfo != null;
    }

    public static String getIpUrl() {
        LoginInfo loginInfo = LoginSession.currentLoginInfo;
        return loginInfo == null || loginInfo.getIpUrl() == null ? "http://0.0.0.0" : loginInfo.getIpUrl();
    }

    /** The same address as getIpUrl(), under the name the part models call. */
    public static String getIpUrl2() {
        return getIpUrl();
    }

    public static String getSid() {
        LoginInfo loginInfo = LoginSession.currentLoginInfo;
        // Empty string when logged out or when the login carries no sid.
        return loginInfo == null || loginInfo.getSid() == null ? "" : loginInfo.getSid();
    }

    /** The session id, under the name the older screens call. */
    public static String getSessionId() {
        return getSid();
    }

    public static String getCurrentSid() {
        return getSid();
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

    public static String getDisplayKey() {
        NasLoginInfoEntity nasLoginInfoEntity = currentLoginInfo;
        // Empty when logged out. Otherwise host id and account are joined by
        // ViewModelProviderHelper.joinKey, and either part may be passed as null.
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
    

    public static int getNasPort() {
        String nasData;
        // -1 is returned when there is no NAS detail or data. It is also returned when port is
        // null or not numeric, because parseInt throws and the empty catch keeps the default.
        // Example: "8000" gives 8000, "abc" gives -1.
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

    public static boolean isSecureChannel() {
        NasInfoEntity nasInfo = currentNasInfo;
        NasData data = nasInfo == null ? null : nasInfo.getNasData();
        // True only with a login, NAS data and a secureChannel string that Boolean.parseBoolean
        // reads as true, ignoring case; "yes" or null gives false.
        return (currentLoginInfo != null && data != null && data.secureChannel != null)
                && Boolean.parseBoolean(data.secureChannel);
    }

    public static boolean isRemoteAccess() {
        NasInfoEntity nasInfo = currentNasInfo;
        NasData data = nasInfo == null ? null : nasInfo.getNasData();
        // Unlike isSecureChannel, no current login is required; only the NAS data is read.
        return (data != null && data.remoteAccess != null && Boolean.parseBoolean(data.remoteAccess));
    }

    public static void onLoginSuccess(Context context, LoginStatusEvent.LoginSuccess loginSuccess, LoginStrategy strategy1) {
        currentLoginInfo = loginSuccess.getLoginInfoEntity();
        // The event's priority is written into the caller's strategy object itself, which is then
        // kept as the session strategy.
        strategy1.priority = loginSuccess.getLoginPriority();
        strategy = strategy1;

        NasInfoEntity nasInfoEntity = loginSuccess.getNasInfoEntity();
        // The database is read only when the event has no NAS detail and a login is present.
        if (nasInfoEntity == null && currentLoginInfo != null) {
            NasInfoDao nasInfoDao = AppDatabaseProvider.getDatabase(context).nasInfoDao();
            String hostId = currentLoginInfo.getHostId();
            String account = currentLoginInfo.getAccount();
            nasInfoDao.getClass();
            // These throw a NullPointerException if the stored login has a null host id or
            // account, before the DAO is called.
            Intrinsics.checkNotNullParameter(hostId, "hostId");
            Intrinsics.checkNotNullParameter(account, "account");
            nasInfoEntity = nasInfoDao.getNasInfo(hostId, account);
        }
        // Null when the event had none and the database has no match; the NAS getters then return
        // their defaults.
        currentNasInfo = nasInfoEntity;

        // The start of SID revival, the status update task and the peer listener (the rest of this
        // method) is in LoginSessionServices.start(context), which a new address also runs.
        LoginSessionServices.start(context);
    }
}
