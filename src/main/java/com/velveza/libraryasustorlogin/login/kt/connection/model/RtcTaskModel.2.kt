/*
 * Builds a connection to a device in two suspended steps. First it opens an RtcWebSocket to the
 * signal server and waits for its first signal. Only if that signal succeeds does it open an
 * RtcPeerConnection over the same socket and wait for its first callback. The socket sits in a
 * shared field so the callbacks can close it. The call returns DataResult(taskId) or the first
 * Failure met.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import android.content.Context
import com.velveza.libraryasustordatachannel.data.ConnectionData
import com.velveza.libraryasustordatachannel.model.RtcPeerConnection
import com.velveza.libraryasustordatachannel.model.RtcWebSocket
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RtcTaskModel(
    private val context: Context,
) {
    /**
     * Each call to makeConnection replaces this with a new socket.
     */
    private var webSocket: RtcWebSocket? = null

    suspend fun makeConnection(
        taskId: Int,
        connectionData: ConnectionData
    ): ApiResult {
        val signalResult: ApiResult = suspendCoroutine { continuation ->
            var hasResult = false
            RtcWebSocket(connectionData).also { webSocket = it }.setSignalListener(
                object : RtcWebSocket.SignalListener {
                    override fun onOpen() {
                        // do nothing
                    }

                    override fun onSignal(serverMessage: ServerMessage) {
                        if (hasResult) {
                            return
                        }
                        hasResult = true
                        if (serverMessage.isSuccess) {
                            continuation.resume(DataResult(Unit))
                        } else {
                            // Failure 9216 ends the call before any peer connection is tried, and
                            // the socket is closed right after.
                            continuation.resume(Failure(9216, "Signal server not connected"))
                            webSocket?.close()
                        }
                    }
                }
            )
            // The listener is set before the socket opens, so the first signal has somewhere to
            // go.
            webSocket?.open()
        }
        return when (signalResult) {
            is DataResult -> {
                val peerResult: ApiResult = suspendCoroutine { continuation ->
                    var hasResult = false
                    webSocket?.let {
                        val rtcPeerConnection = RtcPeerConnection(context, it, connectionData)
                        rtcPeerConnection.open(
                            false,
                            object : RtcPeerConnection.Callback {
                                override fun onSuccess() {
                                    if (hasResult) {
                                        return
                                    }
                                    hasResult = true
                                    continuation.resume(DataResult(Unit))
                                    // Once the peer step is settled, either way, the signalling
                                    // socket is closed.
                                    webSocket?.close()
                                }

                                override fun onFailure(failure: Failure) {
                                    if (hasResult) {
                                        return
                                    }
                                    hasResult = true
                                    continuation.resume(failure)
                                    webSocket?.close()
                                }
                            }
                        )
                    } ?: run {
                        hasResult = true
                        continuation.resume(Failure(9216, "Signal server not connected"))
                    }
                }
                // The Unit success becomes the taskId, so the caller can tell which task finished.
                when (peerResult) {
                    is DataResult -> DataResult(taskId)
                    is Failure -> peerResult
                }
            }
            is Failure -> signalResult
        }
    }
}
