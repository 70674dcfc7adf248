/*
 * Exposes remote ports as listeners on TUNNEL_IP. Each remote port string gets a server socket on
 * a system-chosen port, recorded in three maps under that string, plus an IO coroutine that
 * accepts connections. An accepted socket goes to a new SessionConnection with a fresh index only
 * while RtcRepository reports the peer set through setRtcPeerId as CONNECTED; otherwise it is
 * closed at once. shutdownProxy cancels the loops, closes the servers and empties the maps, which
 * are plain HashMaps without locking.
 */
package com.velveza.libraryasustordatachannel.proxy

import com.velveza.libraryasustordatachannel.model.RtcRepository
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection

class VelvezaProxyServer {
    companion object {
        const val TUNNEL_IP = "127.0.0.1"
    }

    /**
     * Incremented under this object's lock; as a Short it wraps from 32767 to -32768.
     */
    internal var mSessionIndex: Short = 0
    private val mBindJobMap = hashMapOf<String, Job>()
    private val mPortMap = hashMapOf<String, Int>()
    private val mServerMap = hashMapOf<String, ServerSocket>()
    /**
     * Read on every accepted connection, so it should be set before a port is bound.
     */
    private var mRtcPeerId: String = ""

    fun setRtcPeerId(id: String) {
        mRtcPeerId = id
    }

    fun getPortMap(): HashMap<String, Int> {
        return mPortMap
    }

    private fun bindServer(server: ServerSocket, remotePortNum: String): Job {
        // Runs in a new scope tied to nothing else; only the returned job or closing the server
        // stops it, because a blocked accept() does not react to cancellation.
        return CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            while (this.isActive) {
                try {
                    val socket = server.accept()
                    // The peer state is checked per connection, so a later change applies from the
                    // next accepted socket on.
                    val peerState = RtcRepository.getPeerState(mRtcPeerId)
                    if (peerState == PeerConnection.PeerConnectionState.CONNECTED) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val index = synchronized(this@VelvezaProxyServer) { ++mSessionIndex }
                            SessionConnection(
                                peerId = mRtcPeerId,
                                sessionIndex = index,
                                acceptedSocket = socket
                            ).onConnectionAccept(remotePortNum)
                        }
                    } else {
                        runCatching { socket.close() }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any error, including the one thrown when shutdownProxy closes the server,
                    // ends this port's loop for good.
                    break
                }
            }
        }
    }

    fun bindSocketPort(remotePortNum: String) {
        /* only bind port when it hasn't already been bound */
        if (mPortMap.containsKey(remotePortNum))
            return

        // Resets the global HTTPS defaults on every new binding.
        BypassSSLCert.bypassLocalhostSSL(true)

        /* bind to 0 for a random, unused port */
        val server = ServerSocket()
        server.bind(
            InetSocketAddress(TUNNEL_IP, 0)
        )
        // E.g. remote port "443" might map to local port 40123; getServerUrl reads this entry.
        mPortMap[remotePortNum] = server.localPort
        mServerMap[remotePortNum] = server
        val job = bindServer(server, remotePortNum)
        if (mBindJobMap.containsKey(remotePortNum)) {
            mBindJobMap[remotePortNum]?.cancel()
            mBindJobMap.remove(remotePortNum)
        }
        mBindJobMap[remotePortNum] = job
    }

    fun getServerUrl(https: Boolean, remotePortNum: String): String? {
        var serverAddr: String? = null
        if (mPortMap.containsKey(remotePortNum)) {
            val protocol = if (https)
                "https"
            else
                "http"
            serverAddr = java.lang.String.format(protocol + "://%s:%s/", TUNNEL_IP, mPortMap[remotePortNum])
        }
        return serverAddr
    }

    fun shutdownProxy() {
        for ((_, job) in mBindJobMap) {
            if (job.isActive)
                job.cancel()
        }
        mBindJobMap.clear()
        for ((_, server) in mServerMap) {
            // Closing each server makes its pending accept() throw, which ends that port's loop.
            runCatching { server.close() }
        }
        mServerMap.clear()
        mPortMap.clear()
    }
}
