/*
 * Maintains one signalling connection over a WebSocket and reports its events to two optional
 * listeners. The URL is the connection data's signal-server host, then its client ID, then
 * "?no_turn=1". The client and request are built lazily on the first open(), which starts the
 * upgrade handshake and stores the socket. send() and close() silently do nothing until open() has
 * stored a socket. Incoming text goes to the message listener; open, close and failure events
 * update isOpen and reach the signal listener, with any failure reported as code 9223.
 */
package com.velveza.libraryasustordatachannel.model

import com.velveza.libraryasustordatachannel.data.ConnectionData
import java.net.ProtocolException
import java.util.Collections
import java.util.Random
import java.util.concurrent.TimeUnit
import okhttp3.Protocol
import org.json.JSONObject
import unnamed.c53
import unnamed.cj4
import unnamed.cr0
import unnamed.ec4
import unnamed.fj4
import unnamed.gj3
import unnamed.hj3
import unnamed.j26
import unnamed.j5
import unnamed.jc4
import unnamed.kv5
import unnamed.l26
import unnamed.mr3
import unnamed.nj6
import unnamed.nr6
import unnamed.pc4
import unnamed.qc4
import unnamed.s12
import unnamed.td2
import unnamed.u66
import unnamed.vd2
import unnamed.w66
import unnamed.yg4
import unnamed.yj5

class RtcWebSocket(
    val data: ConnectionData
) {
    /**
     * Both listeners may stay null; each callback is then skipped without error.
     */
    private var mListener: SignalListener? = null
    private var mSignalMessageListener: SignalMessageListener? = null
    /**
     * Becomes true only in onOpen and false in onClosed or onFailure, so it lags behind close(),
     * which changes nothing itself.
     */
    var isOpen: Boolean = false
    private var mWebSocket: j26? = null

    /**
     * Idle connections are kept for 300 seconds; this pool is handed to the client builder below.
     */
    private val connectionPool = cr0(300L, TimeUnit.SECONDS)
    /**
     * Parts are joined with no separator, so the host value must already end with whatever
     * precedes the client ID.
     */
    private val mPath: String = data.signalServerHost + data.clientID + "?no_turn=1"
    /**
     * Built once, on first use in open(); the interceptor and pool given here apply to every call
     * this client makes.
     */
    private val mClient: hj3 by lazy {
        gj3().run {
            z = w66.b("interval", 60L)
            a(60L)
            y = w66.b("timeout", 60L)
            d(60L)
            c.add(WebSocketInterceptor())
            b(connectionPool)
            hj3(this)
        }
    }

    private val mRequest: yg4 by lazy {
        j5(18).run {
            F(mPath)
            yg4(this)
        }
    }

    fun close() {
        // Passes close code 1000 with a fixed reason; isOpen stays as it is until onClosed
        // arrives.
        mWebSocket?.let { (it as qc4).b(1000, "Socket close") }
    }

    fun open() {
        val client = mClient
        val request = mRequest
        val listener = object : l26() {
            override fun onOpen(webSocket: j26, response: cj4) {
                isOpen = true
                mListener?.onSignalled()
            }

            override fun onMessage(webSocket: j26, text: String) {
                mSignalMessageListener?.onSignalMessage(text)
            }

            override fun onClosed(webSocket: j26, code: Int, reason: String) {
                isOpen = false
                // A close with code -1 only clears isOpen and is not reported to the listener.
                if (code != -1) {
                    mListener?.onError(code)
                }
            }

            override fun onFailure(webSocket: j26, t: Throwable, response: cj4?) {
                isOpen = false
                // Every transport failure maps to 9223, the same code the interceptor puts on its
                // synthetic responses, so listeners cannot tell them apart by code.
                mListener?.onError(9223)
            }
        }
        // The socket object exists before the handshake starts and is stored in mWebSocket even
        // when the check below rejects the request.
        val webSocket = qc4(client.C, request, listener, Random(), client.y, client.A, client.z)
        // Checks the caller's lazily built request; the extension header added further down is not
        // seen by this check. A rejection is passed to qc4.c rather than thrown from open().
        if (request.c.a("Sec-WebSocket-Extensions") != null) {
            qc4.c(webSocket, ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6)
        } else {
            val builder = client.a()
            builder.e = u66()
            val protocols = qc4.x.toMutableList()
            val priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
            // These checks throw from open() itself; e.g. a list holding both H2_PRIOR_KNOWLEDGE
            // and HTTP_1_1 fails the second check.
            if (!protocols.contains(priorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
            }
            if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
            }
            if (protocols.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            // SPDY_3 is dropped silently instead of rejected.
            protocols.remove(Protocol.SPDY_3)
            if (protocols != builder.s) {
                builder.C = null
            }
            builder.s = Collections.unmodifiableList(protocols)
            val httpClient = hj3(builder)
            val requestBuilder = request.a()
            // Upgrade headers for the handshake; the key comes from the socket object so the
            // server's reply can be matched against it.
            requestBuilder.x("Upgrade", "websocket")
            requestBuilder.x("Connection", "Upgrade")
            requestBuilder.x("Sec-WebSocket-Key", webSocket.g)
            requestBuilder.x("Sec-WebSocket-Version", "13")
            requestBuilder.x("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = yg4(requestBuilder)
            val call = ec4(httpClient, upgradeRequest, true)
            webSocket.h = call
            call.e(mr3(webSocket, upgradeRequest))
        }
        mWebSocket = webSocket
    }

    /**
     * Drops the message when open() has not run yet.
     */
    fun send(msg: String) {
        val webSocket = mWebSocket ?: return
        val realWebSocket = webSocket as qc4
        val bytes = kv5.g(msg)
        // Locking on the socket makes the size check and the enqueue one step, so two senders
        // cannot both pass the limit.
        synchronized(realWebSocket) {
            // The message is dropped with no notice when flag u or r is set.
            if (realWebSocket.u || realWebSocket.r) {
                return
            }
            // queue the message unless the outgoing queue would exceed 16 MiB
            if (realWebSocket.q + bytes.d() <= 16777216L) {
                // E.g. with 16,000,000 bytes queued, a 1,000,000-byte message gives 17,000,000,
                // which is over 16,777,216, so the socket is closed with code 1001 and the message
                // is lost.
                realWebSocket.q += bytes.d().toLong()
                realWebSocket.p.add(pc4(bytes))
                realWebSocket.e()
                return
            }
            realWebSocket.b(1001, null)
        }
    }

    fun setSignalListener(listener: SignalListener?) {
        mListener = listener
    }

    fun setSignalMessageListener(listener: SignalMessageListener) {
        mSignalMessageListener = listener
    }

    /**
     * Turns any exception thrown while the chain proceeds into a synthetic response with status
     * 9223 and a JSON error body, so callers get a response instead of an exception.
     */
    class WebSocketInterceptor : vd2 {
        override fun intercept(chain: td2): cj4 {
            val updatedRequest = yg4((chain as jc4).e.a())
            return try {
                chain.b(updatedRequest)
            } catch (e: Exception) {
                val message = e.message ?: "unable to proceed request!"
                val body = buildExceptionBody(e = e)
                // The synthetic response carries no headers.
                val headers = s12(ArrayList<String>(20).toTypedArray())
                cj4(
                    updatedRequest, Protocol.HTTP_1_1, message, 9223, null, headers, body,
                    null, null, null, null, 0L, 0L, null, yj5.P
                )
            }
        }

        /**
         * Builds, e.g., {"error_code":9223,"error_msg":"timeout"}; the same fallback message is
         * used when the exception has none.
         */
        private fun buildExceptionBody(code: Int = 9223, e: Exception): fj4 {
            val errorMsg = e.message ?: "unable to proceed request!"
            val jObj = JSONObject().run {
                put("error_code", code)
                put("error_msg", errorMsg)
            }
            var mediaType: c53? = null
            try {
                // If parsing fails, mediaType stays null.
                mediaType = nj6.a("application/json; charset=utf-8")
            } catch (ignored: IllegalArgumentException) {
                // the body is sent without a media type
            }
            return nr6.a(jObj.toString(), mediaType)
        }
    }

    interface SignalListener {
        fun onSignalled()
        fun onError(code: Int)
    }

    interface SignalMessageListener {
        fun onSignalMessage(message: String)
    }
}
