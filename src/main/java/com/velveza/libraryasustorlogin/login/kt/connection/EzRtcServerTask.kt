/*
 * Fetches a NAS's peer-to-peer connection details from the connect server after an optional delay,
 * using the cloud id, serial and QR serial held in `nasLoginInfo`. On a data result it keeps the
 * returned `P2PObject` in `p2pObject` and copies its session id, ports, WAN IP, first LAN IP and
 * identify fields into the same `nasLoginInfo` entity, which the caller then reads. Other results
 * pass through unchanged, and thrown exceptions and errors become `Failure` values.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.TunnelTaskModel
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.FeatureUtils
import unnamed.TaskBase

class EzRtcServerTask(val nasLoginInfo: NasLoginInfoEntity) : TaskBase() {
	private val taskId = hashCode()
	var p2pObject: P2PObject? = null

	suspend fun getConnectionInfo(): ApiResult {
		return try {
			if (delayMillis > 0) {
				delay(delayMillis.toDuration(DurationUnit.MILLISECONDS))
			}

			val cloudId = nasLoginInfo.cloudId
			val serial = nasLoginInfo.serial
			val qrSerial = nasLoginInfo.qrSerial

			val result = TunnelTaskModel.connectToEzConnectServer(cloudId, serial, qrSerial)

			if (result is DataResult) {
				// If the data is null, the `?:` branch below returns Failure 9001.
				p2pObject = result.data as P2PObject?

				p2pObject?.let {
					val infos = it.infos
					if (infos != null) {
						val nasPortHttp = infos.adm_http
						// A port of 0 is stored as an empty string: adm_http 8000 gives "8000",
						// adm_http 0 gives "".
						var portHttp = if (nasPortHttp != 0) nasPortHttp.toString() else ""
						val nasPortHttps = infos.adm_https
						var portHttps = if (nasPortHttps != 0) nasPortHttps.toString() else ""

						nasLoginInfo.p2pSid = infos.p2p_sid
						nasLoginInfo.portHttp = portHttp
						nasLoginInfo.portHttps = portHttps
						nasLoginInfo.wanIp = infos.wan_ip

						val lanIp = infos.lan_ip
						if (lanIp != null) {
							if (lanIp.isNotEmpty()) {
								// Only the first LAN entry's ip is kept, joined as a one-element
								// array.
								if (infos.lan_ip?.firstOrNull()?.ip != null) {
									nasLoginInfo.ipArray =
										FeatureUtils.join(arrayOf(infos.lan_ip?.firstOrNull()?.ip.toString()))
								}
							}
						}

						if (infos.identify != null) {
							nasLoginInfo.identifyMessage = infos.identify?.message.orEmpty()
							nasLoginInfo.identifyPassport = infos.identify?.passport.orEmpty()
						}
					}

					// Success carries only `taskId`, so callers read the connection details from
					// `p2pObject` and `nasLoginInfo`.
					return DataResult(taskId)

				} ?: return Failure(9001, "no p2p object")
			}

			// Failures and other non-data results from the model are returned as they are.
			result
		} catch (e: VelvezaConnectionException) {
			Failure(e.getErrorCode(), e.message)
		} catch (e: SSLHandshakeException) {
			// Handshake failures carry `taskId` as their message.
			Failure(9224, "$taskId")
		} catch (e: Exception) {
			Failure(8888, e.message)
		} catch (e: Error) {
			// `Error` is caught as well, so this method returns a `Failure` for it too.
			Failure(8888, e.message)
		}
	}
}
