/*
 * Opens a connection to a NAS through `RtcTaskModel` and exposes it through a local proxy server
 * whose address is kept in `proxyUrl`. `makeConnection` tries the model first. If that fails, it
 * falls back to a `WebRelayIdentifyTask` in mode 4 and takes that task's base URL and mode. Set
 * `p2pObject` before calling `createProxyServer`, because it chooses the port from `p2pObject`.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import android.content.Context
import com.velveza.libraryasustordatachannel.data.ConnectionData
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.RtcTaskModel
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.TaskBase

class RtcTask(private val context: Context, private val nasLoginInfo: NasLoginInfoEntity) :
	TaskBase() {
	private val taskId = hashCode()
	private val rtcModel = RtcTaskModel(context)
	var p2pObject: P2PObject? = null
	/**
	 * Read from the model once, on first use, and shared by the proxy setup and `makeConnection`.
	 */
	private val connectionData by lazy<ConnectionData> {
		rtcModel.connectionData
	}

	var proxyUrl: String = String.format("http://%s:%s/", "127.0.0.1", nasLoginInfo.port)

	fun createProxyServer(): VelvezaProxyServer {
		val velvezaProxyServer = VelvezaProxyServer()
		val forceSSL =
			if (p2pObject != null && p2pObject!!.infos != null) {
				// adm_https 0 makes `forceSSL` true, which selects `portHttp` without SSL. With no
				// `p2pObject` or no infos, `portHttps` with SSL is used.
				p2pObject!!.infos.adm_https == 0
			} else {
				false
			}

		val useSSL = !forceSSL
		val localPort = if (forceSSL) "${nasLoginInfo.portHttp}" else "${nasLoginInfo.portHttps}"

		velvezaProxyServer.setRtcPeerId(connectionData.rtcPeerId)
		velvezaProxyServer.bindSocketPort(localPort)
		// A null server URL leaves the previous `proxyUrl` in place.
		proxyUrl = velvezaProxyServer.getServerUrl(useSSL, localPort) ?: proxyUrl

		return velvezaProxyServer
	}

	suspend fun makeConnection(): ApiResult {
		val result = rtcModel.makeConnection(taskId, connectionData)

		if (result is DataResult) {
			return result
		}

		val webRelayIdentifyTask = WebRelayIdentifyTask(context, nasLoginInfo)

		// The relay task gets the same `p2pObject` and delay.
		webRelayIdentifyTask.p2pObject = p2pObject
		webRelayIdentifyTask.mode = 4
		webRelayIdentifyTask.delayMillis = delayMillis

		val ir = webRelayIdentifyTask.identifyNas()

		if (ir is DataResult) {
			proxyUrl = webRelayIdentifyTask.baseUrl
			// This task's `mode` becomes whatever mode the relay task ended with.
			mode = webRelayIdentifyTask.mode

			return DataResult(taskId)
		}

		return ir
	}
}
