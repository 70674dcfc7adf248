/*
 * Runs NAS logins through ConnectionCenter and handles what comes after a successful one: storing
 * credentials, persisting login and NAS info, and fetching NAS settings. startLogin and
 * startSyncLogin both replace the shared connection field, and startSyncLogin reads its
 * proxyServer after login returns. A successful synchronous login then goes through credential
 * storage, saveNasLoginInfo (which writes to AppDatabaseProvider, LoginDatabase and
 * DatabaseSyncer) and an optional background loadNasDetailInfo job kept in syncJob. The check
 * methods turn a remote result into a LoginStatusEvent.
 */
package com.velveza.libraryasustorlogin.login.kt

import android.content.Context

import com.velveza.libraryasustorlogin.login.database.LoginDatabase
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.ConnectionCenter
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent.LoginFailed
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent.LoginSuccess
import com.velveza.libraryasustorlogin.login.kt.model.AppCentralServiceModel
import com.velveza.libraryasustorlogin.login.kt.model.LoginServiceModel
import com.velveza.libraryasustorlogin.login.kt.model.SettingsServiceModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import unnamed.AppDatabaseProvider
import unnamed.LoginApi
import unnamed.CredentialStore
import unnamed.DataResult
import com.velveza.libraryasustorlogin.share.DatabaseSyncer
import unnamed.Failure
import unnamed.LoginInfoUpdater
import unnamed.LoginStrategy
import unnamed.ServiceFactory
import unnamed.SettingsService

class LoginManager {

    /**
     * Replaced by each login call and read back for proxyServer; null until the first login.
     */
    private var connection: ConnectionCenter? = null
    /**
     * Latest loadNasDetailInfo job, kept so the next successful sync login can cancel it.
     */
    private var syncJob: Job? = null

    /**
     * Start to check the app install
     *
     * @param loginInfo, the login user info
     * @param token, the token
     */
    suspend fun checkAppInstall(loginInfo: NasLoginInfoEntity, token: String): LoginStatusEvent {
        val scope = loginInfo.ipUrl
        // The NAS address from ipUrl goes to the factory; the !! throws NullPointerException if no
        // service is returned.
        val c = ServiceFactory.createService(30, LoginApi::class.java, scope)!!
        // A DataResult maps to LoginEvent with the fixed code 3, a Failure to LoginFailed carrying
        // its error code and the login entity.
        return when (val i = AppCentralServiceModel(c).checkAppInstalled(loginInfo, token)) {
            is DataResult -> {
                LoginStatusEvent.LoginEvent(3)
            }

            is Failure -> {
                LoginStatusEvent.LoginFailed(i.errorCode, loginInfo)
            }
        }
    }

    /**
     * Start to check the user is authorized
     *
     * @param loginInfo, the login user info
     * @param token, the token
     */
    suspend fun checkUserAuthorized(loginInfo: NasLoginInfoEntity, token: String): LoginStatusEvent {
        val scope = loginInfo.ipUrl
        val c = ServiceFactory.createService(30, LoginApi::class.java, scope)!!
        // Same mapping as checkAppInstall, but success gives LoginEvent with code 2.
        return when (val i = AppCentralServiceModel(c).checkUserAuthorized(loginInfo, token)) {
            is DataResult -> {
                LoginStatusEvent.LoginEvent(2)
            }

            is Failure -> {
                LoginStatusEvent.LoginFailed(i.errorCode, loginInfo)
            }
        }
    }

    /**
     * Start to get the nas detail information
     *
     * @param nasLogin, the login user info
     */
    suspend fun loadNasDetailInfo(context: Context, nasLogin: NasLoginInfoEntity) {
        val scope = nasLogin.ipUrl
        // One service is shared by six settings calls made in order, each with a new
        // SettingsServiceModel and a LoginInfoUpdater given its own integer from 0 to 5.
        val svc = ServiceFactory.createService(30, SettingsService::class.java, scope)!!
        SettingsServiceModel(svc).getDdns(nasLogin, LoginInfoUpdater(context, nasLogin, 5))
        SettingsServiceModel(svc).getCloudId(
            nasLogin,
            LoginInfoUpdater(context, nasLogin, 2)
        )
        SettingsServiceModel(svc).getWanIp(
            nasLogin,
            LoginInfoUpdater(context, nasLogin, 4)
        )
        SettingsServiceModel(svc).getGeneral(
            nasLogin,
            LoginInfoUpdater(context, nasLogin, 1)
        )
        SettingsServiceModel(svc).getWow(nasLogin, LoginInfoUpdater(context, nasLogin, 0))
        SettingsServiceModel(svc).getNetworkInterface(
            nasLogin, LoginInfoUpdater(
                context, nasLogin, 3
            )
        )
    }

    /**
     * Check the session validity
     *
     * @param loginInfo, the login user info
     */
    suspend fun checkSessionValidity(loginInfo: NasLoginInfoEntity) {
        // Without both an address and a session id the check is skipped and no service is created.
        if (loginInfo.ipUrl == null || loginInfo.ipUrl == "" || loginInfo.sid == null || loginInfo.sid == "") {
            return
        }
        val scope = loginInfo.ipUrl
        val svcPassport: LoginApi? =
            ServiceFactory.createService(30, LoginApi::class.java, scope)
        // The callback is empty, so the outcome of the check is not passed back to the caller.
        LoginServiceModel(svcPassport!!).checkSessionValidity(loginInfo.sid) { }
    }

    /**
     * Save the nas login information to database
     *
     * @param context, context
     *
     * @param nasLogin, the login user info
     * @param nasInfo, the nas detail info
     */
    fun saveNasLoginInfo(context: Context, nasLogin: NasLoginInfoEntity, nasInfo: NasInfoEntity) {
        try {
            // modifyTime is stamped with the current epoch milliseconds as a string.
            val timezoneOffset: String = System.currentTimeMillis().toString()
            // The account is lowercased before the lookup, so the lookup and every row written
            // below use the lowercased name.
            nasLogin.account = nasLogin.account.lowercase(Locale.getDefault())
            nasLogin.modifyTime = timezoneOffset
            // Get exist login information
            val existLoginInfo: NasLoginInfoEntity? = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao().getNasLoginInfo(
                nasLogin.hostId,
                nasLogin.account
            )
            // For a new user the two AppDatabaseProvider writes run on an IO coroutine that is not
            // awaited, while the LoginDatabase write runs on the calling thread, so their order is
            // not fixed and this method may return before they finish.
            if (existLoginInfo == null) {
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabaseProvider.getDatabase(context)
                        .nasLoginInfoDao()
                        .replaceNasLoginInfo(listOf(nasLogin))
                    AppDatabaseProvider.getDatabase(context)
                        .nasInfoDao()
                        .replaceNasDetailInfo(listOf(nasInfo))
                }
                val loginInfoDao = LoginDatabase.getInstance(context).loginInfoDao()
                loginInfoDao.replaceLoginInfo(
                    listOf(nasLogin.migrateLoginInfoEntity())
                )
                // insertData runs on its own thread, which is also not awaited.
                Thread {
                    DatabaseSyncer().insertData(context, nasLogin.migrateLoginInfoEntity())
                }.start()
            } else {
                // Set password from exist login user
                nasLogin.password = existLoginInfo.password

                // Update the nas login info
                AppDatabaseProvider.getDatabase(context)
                    .nasLoginInfoDao()
                    .insertOrUpdate(nasLogin)

                // Insert or update the nas detail info
                if (AppDatabaseProvider.getDatabase(context)
                        .nasInfoDao()
                        .countNasDetailInfoByHostAndAccount(nasLogin.hostId, nasLogin.account) <= 0
                ) {
                    // With no detail row for this host and account the row is inserted through
                    // replace; otherwise it is updated by host and account.
                    AppDatabaseProvider.getDatabase(context)
                        .nasInfoDao()
                        .replaceNasDetailInfo(
                            listOf(
                                nasInfo
                            )
                        )
                } else {
                    AppDatabaseProvider.getDatabase(context)
                        .nasInfoDao()
                        .insertOrUpdateNasDetailInfoByHostAndAccount(nasInfo)
                }

                // Update the login info
                LoginDatabase.getInstance(context).loginInfoDao().insertOrUpdateLoginInfo(
                    nasLogin.migrateLoginInfoEntity()
                )

                // insertData here and updateData on the second thread both run for the same entity
                // with nothing ordering them, so DatabaseSyncer may see either call first; the
                // second thread captures only the application context.
                Thread {
                    DatabaseSyncer().insertData(
                        context,
                        nasLogin.migrateLoginInfoEntity()
                    )
                }.start()


                val applicationContext = context.applicationContext

                val thread =
                    Thread(
                        Runnable {
                            DatabaseSyncer().updateData(
                                applicationContext,
                                nasLogin.migrateLoginInfoEntity()
                            )
                        }
                    )
                thread.start()
            }
        } catch (ex: Exception) {
            // Exceptions thrown on the calling thread, such as from the DAO calls, are printed and
            // swallowed; failures inside the launched coroutine or threads are not caught here.
            ex.printStackTrace()
        }
    }

    /**
     * Start to do login task
     *
     * @param context, context
     * @param loginStrategy, strategy setting
     * @param loginInfo, the login information
     */
    fun startLogin(context: Context, loginInfo: NasLoginInfoEntity, loginStrategy: LoginStrategy): Flow<LoginStatusEvent> =
        flow {
            // Each collection replaces the shared connection and emits at most one event; nothing
            // is emitted if login returns null.
            connection = ConnectionCenter(context, loginInfo, loginStrategy)
            connection?.login(loginStrategy.priority)?.let { emit(it) }
        }

    /**
     * Start to do sync login task
     *
     * @param context, context
     * @param loginStrategy, strategy setting
     * @param nasLoginInfoEntity, the login information
     */
    fun startSyncLogin(
        context: Context,
        nasLoginInfoEntity: NasLoginInfoEntity,
        loginStrategy: LoginStrategy
    ): LoginStatusEvent {
        // Enable auto scanning NAS (applyAutoScan: NasServerUtils.applyAutoScanInfo, out of the build
        // with the LAN-scan classes; no caller sets the flag, so the entity goes as it is)
        connection = ConnectionCenter(context,
            nasLoginInfoEntity,
            loginStrategy
        )

        // runBlocking blocks the calling thread until login returns; a null result ends in the
        // fallback failure at the bottom.
        var bodyData: LoginStatusEvent? = null
        runBlocking {
            bodyData = connection?.login(loginStrategy.priority)
        }

        // Save login info to db
        if (bodyData is LoginSuccess) {
            // The proxy server from the connection is copied onto the caller's strategy, so the
            // caller sees it after this returns.
            loginStrategy.proxyServer = connection?.proxyServer
            // For non-passport logins the password is stored through CredentialStore under host id
            // and account, then blanked on the entity; for a known user saveNasLoginInfo copies
            // the stored password back onto this same object, which the returned event carries.
            val loginInfo = (bodyData as LoginSuccess).loginInfoEntity

            // Set user and password
            if (loginInfo != null && !loginInfo.usePassport) {
                // Clean up key before creating key
                CredentialStore.sync.init(context)

                // Save user login info
                CredentialStore.putSecret(
                    loginInfo.hostId,
                    loginInfo.account,
                    loginInfo.password
                )
            }

            // Clean up password, if success
            (bodyData as LoginSuccess).loginInfoEntity?.password = ""

            // Save the nas login information to db
            if (loginStrategy.saveNasInfo) {
                (bodyData as LoginSuccess).loginInfoEntity?.let { loginInfo ->
                    (bodyData as LoginSuccess).nasInfoEntity?.let { nasInfo ->
                        saveNasLoginInfo(
                            context = context,
                            nasLogin = loginInfo,
                            nasInfo = nasInfo
                        )
                    }
                }
            }

            // The detail load needs only the login entity, unlike the save above, which needs both
            // entities; cancellation is requested for any earlier job before the new one starts.
            if (loginStrategy.startSync) {
                (bodyData as LoginSuccess).loginInfoEntity?.let { loginInfo ->
                    // Cancel the previous sync job
                    syncJob?.cancel(null)

                    syncJob = CoroutineScope(Dispatchers.IO).launch {
                        loadNasDetailInfo(context, loginInfo)
                    }
                }
            }

            // Notify login success
            if (loginStrategy.notifySuccess) {
                // The shared session is reset before the success is reported to it.
                LoginSession.getInstance().reset()
                LoginSession.onLoginSuccess(context, (bodyData as LoginSuccess), loginStrategy)
            }

            // The returned LoginSuccess is rebuilt from the same three fields, so it shares the
            // entity objects changed above.
            return LoginSuccess(
                (bodyData as LoginSuccess).loginInfoEntity,
                (bodyData as LoginSuccess).nasInfoEntity,
                (bodyData as LoginSuccess).loginPriority
            )
        }
        // A LoginFailed is passed through unchanged; any other event, or null, becomes LoginFailed
        // with the fixed code 9200 and the entity the caller passed in.
        return if (bodyData is LoginFailed) {
            bodyData as LoginFailed
        } else {
            // Unexpected login failed
            LoginFailed(9200, nasLoginInfoEntity)
        }
    }
}
