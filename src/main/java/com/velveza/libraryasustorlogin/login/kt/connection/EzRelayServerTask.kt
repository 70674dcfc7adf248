/*
 * Asks the cloud-ID directory, through TunnelTaskModel, for a NAS's connection details and writes
 * them into the shared loginInfo entity. After the task's delay it copies the sid, ports, WAN and
 * first LAN address, and the identify message and passport into that entity, which
 * ConnectionCenter later reads to retry the NAS directly. Every outcome, including thrown
 * exceptions and errors, comes back as an ApiResult.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.TunnelTaskModel
import javax.net.ssl.SSLHandshakeException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.FeatureUtils
import unnamed.TaskBase

class EzRelayServerTask(val loginInfo: NasLoginInfoEntity) : TaskBase() {

    /**
     * Taken once at construction and used as the success payload and as the message of the SSL
     * handshake failure.
     */
    private val hashValue = hashCode()
    var p2pObject: P2PObject? = null
    suspend fun getConnectionInfo(): ApiResult = try {
        // Tasks launched together therefore start in the order of their delays.
        if (delayMillis > 0) delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
        with(loginInfo) {
            val result =
                TunnelTaskModel.connectToEzConnectServer(cloudId, serial, qrSerial)
            if (result is DataResult) {
                // get P2PObject
                p2pObject = result.data as P2PObject?
                p2pObject?.let { obj ->
                    obj.infos?.let { info ->
                        val sHttps = if (info.adm_https == 0) "" else info.adm_https.toString()
                        val sHttp = if (info.adm_http == 0) "" else info.adm_http.toString()
                        p2pSid = info.p2p_sid
                        portHttp = sHttp
                        portHttps = sHttps
                        wanIp = info.wan_ip
                        when {
                            // Only the first LAN address is used, joined from a one-element array.
                            !info.lan_ip.isNullOrEmpty() && info.lan_ip?.firstOrNull()?.ip != null -> {
                                val ipArray = FeatureUtils.join(arrayOf(info.lan_ip?.firstOrNull()?.ip.toString()))
                                this@with.ipArray = ipArray
                            }
                        }
                        info.identify?.let {
                            val message = it.message?:""
                            val passport = it.passport?:""
                            identifyMessage = message
                            identifyPassport = passport
                        }
                    }
                    DataResult(hashValue)
                } ?: {
                    Failure(9001, "no p2p object")
                }()
            } else {
                result
            }
        }
    } catch (e: VelvezaConnectionException) {
        Failure(e.errorCode, e.message)
    } catch (e: SSLHandshakeException) {
        Failure(9224, "$hashValue")
    } catch (e: Exception) {
        Failure(8888, e.message)
    } catch (e: Error) {
        Failure(8888, e.message)
    }
}
