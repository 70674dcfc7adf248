/*
 * Builds the login request and the ordered list of connection attempts used to reach a NAS
 * described by one stored NasLoginInfoEntity. createLoginConnection turns the entry into a login
 * form and wraps it in a LoginTask for a chosen base URL. buildTasks collects ConnectionTask
 * candidates in list order: local addresses from buildP1Tasks, then tasks for the host the user
 * typed, then wider-reach candidates from buildP2Tasks, EzRtcServerTask and EzRelayServerTask,
 * each gated by the level passed as value. Every change to an entry is made on a clone, so the
 * loginInfo field itself is only read. The companion helpers selectPort, buildUrl and ddns shape
 * every URL.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.EzRelayServerTask
import com.velveza.libraryasustorlogin.login.kt.connection.EzRtcServerTask
import com.velveza.libraryasustorlogin.login.kt.connection.GeneralTask
import com.velveza.libraryasustorlogin.login.kt.connection.LoginTask
import com.velveza.libraryasustorlogin.login.kt.data.ExtraConfigData
import java.util.Locale
import unnamed.AppUtils
import unnamed.ConnectionTask
import unnamed.CredentialStore
import unnamed.FeatureUtils
import kotlinx.coroutines.coroutineScope

/**
 * Holds the Android context and the stored login entry that every builder reads from.
 */
class ConnectionCenterModel(
    private val context: Context,
    private val loginInfo: NasLoginInfoEntity,
) {

    /**
     * Builds the form fields for an act=login request. The account is lowercased with the default
     * locale. When the stored entry has no passport, the password comes from CredentialStore,
     * keyed by hostId and account, and two-step auth is requested. If the store returns an empty
     * string, the entry's own password is used instead. Otherwise the passport is sent and
     * two-step auth is turned off.
     */
    fun createLoginConnection(url: String): LoginTask {
        // Works on a clone, so usePassport is set only on the copy handed to LoginTask.
        val loginInfo = loginInfo.clone()
        loginInfo.usePassport = !(loginInfo.passport == null || loginInfo.passport!!.isEmpty())
        val account = loginInfo.account.lowercase(Locale.getDefault())

        val loginForm = hashMapOf<String, String>()
        loginForm["act"] = "login"
        loginForm["account"] = account
        loginForm["stay"] = "yes"

        if (this.loginInfo.passport.isNullOrEmpty()) {
            // The store is initialised with the context before the secret lookup that follows.
            CredentialStore.sync.init(context)
            val token = CredentialStore.getSecret(loginInfo.hostId, account)
            loginForm["password"] = token.ifEmpty { loginInfo.password.orEmpty() }
            loginForm["two-step-auth"] = "true"
        } else {
            loginForm["passport"] = this.loginInfo.passport.orEmpty()
            loginForm["two-step-auth"] = "false"
        }

        // The verifycode field appears only when the stored entry carries a code. Otherwise it is
        // left out of the form entirely.
        if (!this.loginInfo.verifyCode.isNullOrEmpty()) {
            loginForm["verifycode"] = this.loginInfo.verifyCode!!
        }
        return LoginTask(context, loginInfo, loginForm, url)
    }

    suspend fun buildP1Tasks(): ArrayList<ConnectionTask> {
        val tasks = arrayListOf<ConnectionTask>()
        try {
            val httpPrefix = if (loginInfo.isUseHttps) "https://" else "http://"
            val portNumber = selectPort(loginInfo)

            val loginInfo = loginInfo.clone()

            // ipv4Local
            if (loginInfo.ipArray != null) {
                val ipsList = FeatureUtils.split(loginInfo.ipArray)
                val iterator = ipsList.iterator()
                while (iterator.hasNext()) {
                    val ip = iterator.next()
                    // skip the unassigned address
                    if ("0.0.0.0" != ip) {
                        val ipUrl = buildUrl(httpPrefix, ip, portNumber)
                        loginInfo.ipUrl = ipUrl
                        val generalTask = GeneralTask(loginInfo, ipUrl).apply {
                            priority = 1
                            delay = 0
                        }
                        tasks.add(generalTask)
                    }
                }
            }

            val savedConnectInfo = coroutineScope({
                return@coroutineScope NasLoginInfoEntity()
            })

            // ipv6Local
            if (savedConnectInfo?.ipv6LocalArray != null) {
                val ips = FeatureUtils.split(savedConnectInfo.ipv6LocalArray)
                if (ips != null) {
                    for (ip in ips) {
                        if (ip != "null") {
                            val ipUrl = buildUrl(httpPrefix, ip, portNumber)
                            loginInfo.ipUrl = ipUrl
                            tasks.add(
                                GeneralTask(loginInfo, ipUrl).apply {
                                    priority = 1
                                    delay = 0
                                }
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
        return tasks
    }

    suspend fun buildP2Tasks(extra: ExtraConfigData?): ArrayList<ConnectionTask> {
        val tasks = arrayListOf<ConnectionTask>()

        try {
            val httpPrefix = if (loginInfo.isUseHttps) "https://" else "http://"
            val portNumber = selectPort(loginInfo)

            //general info
            val loginInfo = loginInfo.clone()

            //ipv4
            if (loginInfo.wanIp != null && loginInfo.wanIp.isNotEmpty() && "0.0.0.0" != loginInfo.wanIp) {
                val ipUrl = buildUrl(httpPrefix, loginInfo.wanIp, portNumber)
                tasks.add(
                    GeneralTask(loginInfo, ipUrl).apply {
                        priority = 2
                        delay = extra?.wanDelay ?: 0

                    }
                )
            }

            val savedConnectInfo = coroutineScope({
                return@coroutineScope NasLoginInfoEntity()
            })

            //ipv6Wan
            if (savedConnectInfo?.ipv6GlobalArray != null) {
                val ips = FeatureUtils.split(savedConnectInfo.ipv6GlobalArray)
                if (ips != null) {
                    for (ip in ips) {
                        if (ip != "null") {
                            val ipUrl = buildUrl(httpPrefix, ip, portNumber)
                            loginInfo.ipUrl = ipUrl
                            tasks.add(
                                GeneralTask(loginInfo, ipUrl).apply {
                                    priority = 2
                                    delay = extra?.ipv6Delay ?: 0
                                }
                            )
                        }
                    }
                }
            }

            //ddns url
            val generalInfo1 = this.loginInfo.clone()
            if (generalInfo1.ddns != null && generalInfo1.ddns.isNotEmpty()) {
                val ipUrl = buildUrl(httpPrefix, generalInfo1.ddns, portNumber)
                tasks.add(
                    GeneralTask(generalInfo1, ipUrl).apply {
                        priority = 2
                        delay = extra?.ddnsDelay ?: 0
                    }
                )
            }

            //cloud id url
            if (!this.loginInfo.cloudId.isNullOrEmpty()) {
                val generalInfo2 = this.loginInfo.clone()
                // For cloudId abc, the host is abc plus the built-in suffix. When the ddns.domain
                // property is example.net, the host becomes abc.example.net instead.
                val ipUrl = buildUrl(httpPrefix, generalInfo2.cloudId + ddns(".myasustor.com"), portNumber)
                generalInfo2.ipUrl = ipUrl
                tasks.add(
                    GeneralTask(generalInfo2, ipUrl).apply {
                        priority = 2
                        delay = extra?.ddnsDelay ?: 0
                    }
                )
            }
        } catch (e: Exception) {
            e.message
        }
        return tasks
    }

    /**
     * Returns candidates in list order. Local tasks come first, then tasks for the typed host,
     * then the priority-2 tasks, a tunnel task and a relay task as value reaches 2, 3 and 4. At
     * level 1, only local tasks and a typed host that matches a stored local address are produced.
     */
    suspend fun buildTasks(value: Int): ArrayList<ConnectionTask> {
        val tasks = arrayListOf<ConnectionTask>()

        tasks.addAll(buildP1Tasks())

        val extra: ExtraConfigData? = null
        if (null == extra || false == extra.disableUserTask) {
            val tempUserTask = arrayListOf<ConnectionTask>()

            // userTask
            try {
                // general data
                if (loginInfo.port != null) {
                    val httpPrefix = if (loginInfo.isUseHttps) "https://" else "http://"
                    val generalInfo = loginInfo.clone()

                    if (generalInfo.host != null && generalInfo.host.isNotEmpty()) {
                        val inputHost = generalInfo.host

                        // The typed host counts as local only when it is an IP literal that also
                        // appears in the stored local list of the same family. Such a host gets a
                        // priority-1 task at every level.
                        val isIpv6Type = AppUtils.isIpv6Address(inputHost)
                        val isIpv6 = isIpv6Type && loginInfo.ipv6LocalArray != null
                                && FeatureUtils.split(loginInfo.ipv6LocalArray)?.contains(inputHost) == true


                        val isIpv4Type = AppUtils.isIpv4Address(inputHost)
                        val isIpv4 = isIpv4Type && loginInfo.ipArray != null
                                && FeatureUtils.split(loginInfo.ipArray)?.contains(inputHost) == true

                        if (isIpv6 || isIpv4) {
                            val ipUrl = buildUrl(httpPrefix, inputHost, loginInfo.port)
                            tempUserTask.add(
                                GeneralTask(generalInfo, ipUrl).apply {
                                    priority = 1
                                    delay = extra?.ipv4Delay ?: 0
                                }
                            )
                        } else {
                            // Otherwise the host is treated as a DDNS name when it is not an IP
                            // literal and differs from the stored ddns value.
                            val isDdnsType =
                                !isIpv6Type && !isIpv4Type && loginInfo.ddns != inputHost
                            // True for a DDNS name that lacks the ddns() suffix. From level 2,
                            // such a name is tried both as typed and with the suffix appended. For
                            // example, typing mynas yields one task for mynas and one for mynas
                            // plus the suffix.
                            val isInputMyVelveZa = isDdnsType && !inputHost.lowercase()
                                .endsWith(ddns(".myasustor.com"))

                            if (isInputMyVelveZa) {
                                if (value >= 2) {
                                    val ipUrl = buildUrl(httpPrefix, inputHost, loginInfo.port)
                                    tempUserTask.add(
                                        GeneralTask(generalInfo, ipUrl).apply {
                                            priority = 2
                                            delay = extra?.ddnsDelay ?: 0
                                        }
                                    )

                                    val inputDDNS = String.format(
                                        "%s%s",
                                        inputHost,
                                        ddns(".myasustor.com")
                                    )
                                    val inputDDNSUrl = buildUrl(httpPrefix, inputDDNS, loginInfo.port)
                                    tempUserTask.add(
                                        GeneralTask(generalInfo, inputDDNSUrl).apply {
                                            priority = 2
                                            delay = extra?.ddnsDelay ?: 0
                                        }
                                    )
                                    if (value >= 3) {
                                        // The tunnel and relay tasks for the typed name share
                                        // generalInfo, whose cloudId is set to the typed host.
                                        generalInfo.cloudId = inputHost
                                        tempUserTask.add(
                                            EzRtcServerTask(generalInfo).apply {
                                                priority = 3
                                            }
                                        )
                                    }
                                    if (value >= 4) {
                                        generalInfo.cloudId = inputHost
                                        tempUserTask.add(
                                            EzRelayServerTask(generalInfo).apply {
                                                priority = 4
                                            }
                                        )
                                    }
                                }
                            } else {
                                // This branch covers IP literals missing from the stored lists, a
                                // host equal to the stored ddns, and names that already end in the
                                // suffix. Each is tried once as typed, from level 2.
                                if (value >= 2) {
                                    val ipUrl = buildUrl(httpPrefix, inputHost, loginInfo.port)
                                    tempUserTask.add(
                                        GeneralTask(generalInfo, ipUrl).apply {
                                            priority = 2
                                            delay = extra?.ddnsDelay ?: 0
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.message
            }

            // add sub list from user task
            tasks.addAll(tempUserTask)
        }

        // for standard Priority
        if (null == extra || false == extra.fixedPriority) {
            // These gates are cumulative: level 4 adds the priority-2, tunnel and relay tasks
            // together.
            if (value >= 2) {
                tasks.addAll(
                    buildP2Tasks(extra)
                )
            }
            if (value >= 3) {
                // The tunnel and relay tasks use their own clones, so the cloudId assigned to
                // generalInfo for the typed host does not carry over to them.
                val plainConnectionGeneralInfo = loginInfo.clone()
                val tunnelTask = EzRtcServerTask(plainConnectionGeneralInfo).apply {
                    delay = extra?.tunnelDelay ?: 0
                }
                tasks.addAll(arrayListOf(tunnelTask))
            }
            if (value >= 4) {
                val plainConnectionGeneralInfo = loginInfo.clone()
                val relayTask = EzRelayServerTask(plainConnectionGeneralInfo).apply {
                    delay = extra?.relayDelay ?: 0
                }
                tasks.addAll(arrayListOf(relayTask))
            }
        } else {
            when (value) {
                2 -> {
                    tasks.addAll(
                        buildP2Tasks(extra)
                    )
                }

                3 -> {
                    val plainConnectionGeneralInfo = loginInfo.clone()
                    val tunnelTask = EzRtcServerTask(plainConnectionGeneralInfo).apply {
                        delay = extra.tunnelDelay.toLong()
                    }
                    tasks.addAll(arrayListOf(tunnelTask))
                }

                4 -> {
                    val plainConnectionGeneralInfo = loginInfo.clone()
                    val tunnelTask = EzRelayServerTask(plainConnectionGeneralInfo).apply {
                        delay = extra.relayDelay.toLong()
                    }
                    tasks.addAll(arrayListOf(tunnelTask))
                }
            }
        }

        return tasks
    }


    companion object {
        /** The DDNS suffix a cloud ID is tried under: the setting ddns.domain replaces the code's own. */
        fun ddns(suffix: String): String = System.getProperty("ddns.domain")?.let { ".$it" } ?: suffix

        /**
         * For HTTPS, a non-empty portHttps wins, then the general port, then 8001. For example, an
         * empty portHttps with port 9000 gives 9000, and with both null it gives 8001.
         */
        fun selectPort(loginInfo: NasLoginInfoEntity): String {
            return if (loginInfo.isUseHttps) {
                val portHttps = loginInfo.portHttps
                if (!portHttps.isNullOrEmpty()) portHttps else loginInfo.port ?: "8001"
            } else {
                // an empty http port falls back to the general port, a missing one to the default
                val portHttp = loginInfo.portHttp
                if (portHttp != "") portHttp ?: "8000" else loginInfo.port ?: "8000"
            }
        }

        fun buildUrl(httpPrefix: String, ip: String, port: String?): String {
            return if (AppUtils.isIpv6Address(ip)) {
                "$httpPrefix[$ip]:$port/"
            } else {
                "$httpPrefix$ip:$port/"
            }
        }
    }
}
