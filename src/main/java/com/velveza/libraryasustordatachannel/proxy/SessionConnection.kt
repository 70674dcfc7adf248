/*
 * Relays bytes between one local TCP socket and one session multiplexed over a WebRTC data
 * channel, using credit-based flow control in both directions. onConnectionAccept either reuses
 * the peer's channel for the port or opens a new one, and then sends an init message. The first
 * empty-payload message from the NAS adds credit and starts readFromRequest on an IO coroutine.
 * Each outgoing chunk spends mNasRcvBufferSize credit, while each incoming payload is written to
 * the socket and answered with an empty data frame that returns its size as credit. closeSession
 * and onChannelClosed both close the streams, the socket and the reader job.
 */
package com.velveza.libraryasustordatachannel.proxy

import android.util.Log
import com.velveza.libraryasustordatachannel.model.RtcDataChannel
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustordatachannel.proxy.model.SessionConnectionModel
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One instance serves each accepted socket, and sessionId is both its listener key on the shared
 * channel and the id passed to every frame the model builds.
 */
class SessionConnection(
    private val rtcPeerId: String,
    private val sessionId: UShort,
    private val socket: Socket
) : RtcDataChannel.ChannelListener {
    companion object {
        private const val TAG = "SessionConnection"

        /**
         * 8,388,608 is 8 × 1024 × 1024: the default window initSession advertises and the cap on
         * mClientRcvBufferSize.
         */
        const val RESPONSE_BUFFER_SIZE_8M = 8_388_608
        /**
         * Read chunk sizes that readFromRequest picks from the remaining NAS credit.
         */
        const val REQUEST_BUFFER_SIZE_4K = 4096
        const val REQUEST_BUFFER_SIZE_8K = 8192
        const val REQUEST_BUFFER_SIZE_16K = 16384
        const val REQUEST_BUFFER_SIZE_32K = 32768
    }

    private val mSessionConnectionModel by lazy { SessionConnectionModel() }
    @Volatile
    private var mNasRcvBufferSize: Int = 0
    /**
     * Local receive window: incoming payloads shrink it, and credit returned through
     * sendRequestSessionData grows it.
     */
    private var mClientRcvBufferSize: Int = 0

    private val mInputStream by lazy { socket.getInputStream() }
    private val mOutputStream by lazy { socket.getOutputStream() }

    private var mRtcDataChannel: RtcDataChannel? = null
    private var mChannelJob: Job? = null

    @Volatile
    private var isSessionOpened = false

    private var mTotalSendRequest = 0L
    private var mTotalRcvResponse = 0L

    fun onConnectionAccept(port: String) {
        Log.d(TAG, "Connection accept ($sessionId)")
        // Channels are shared per peer under the name "tunnel-" + port; a reused channel is
        // already open so init is sent now, while a new one sends init from onChannelOpen.
        RtcRepository.getChannel(rtcPeerId, "tunnel-" + port)?.let {
            mRtcDataChannel = it
            it.registerChannelListener(sessionId, this)
            initSession()
        } ?: let {
            mRtcDataChannel = RtcDataChannel("tunnel-" + port, rtcPeerId).apply {
                registerChannelListener(sessionId, this@SessionConnection)
            }
            mRtcDataChannel?.open()
        }

        // Watches the local socket and closes the session once it is closed
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Loops until the socket reports closed; closeSession does nothing if the session
                // was never opened or is already closed.
                while (!socket.isClosed){}
                closeSession("Detected socket closed")
            } catch (e: Exception) {
                Log.w("onConnectionAccept", "error : ${e.message}")
            }
        }
    }

    /**
     * Synchronized together with the isSessionOpened check, so only the first caller sends the
     * close frame and tears down.
     */
    @Synchronized
    private fun closeSession(outsideCloseCause:String = "") {
        if (isSessionOpened) {
            Log.d(
                TAG,
                "Close session ($sessionId) with cause : $outsideCloseCause, up : $mTotalSendRequest, down : $mTotalRcvResponse"
            )
            isSessionOpened = false
            mRtcDataChannel?.let {
                it.unRegisterChannelListener(sessionId)
                it.sendMsgToChannel(
                    mSessionConnectionModel.buildCloseSessionDataBytes(
                        sessionId
                    )
                )
            }
            mNasRcvBufferSize = 0
            mClientRcvBufferSize = 0
            closeConnection()
        }
    }

    override fun getId(): UShort {
        return sessionId
    }

    /**
     * bufferSize -1 means the NAS closed the session, an empty payload is a credit grant, and any
     * other frame is response data.
     */
    override fun onMessage(msg: ByteArray) {
        try {
            val remoteData = mSessionConnectionModel.parseSessionData(msg)

            if (remoteData.sessionId == remoteData.sessionId) {
                when {
                    // Any payload carried with the close is forwarded to the socket before
                    // teardown.
                    remoteData.bufferSize == -1 -> {
                        if (remoteData.payloadData.isNotEmpty())
                            sendResponseSessionData(remoteData.payloadData)
                        closeSession("Session Closed from NAS")
                    }

                    remoteData.payloadData.isEmpty() -> {
                        // For example, a grant of 8388608 after init sets credit to 8388608, opens
                        // the session and starts the reader.
                        synchronized(this) { mNasRcvBufferSize += remoteData.bufferSize }
                        Log.w(
                            TAG,
                            "Nas buffer size restore (${remoteData.sessionId}), buffer : $mNasRcvBufferSize, with ${remoteData.bufferSize} added"
                        )
                        if (!isSessionOpened) {
                            Log.w(
                                TAG,
                                "Session initialized : (${remoteData.sessionId})"
                            )
                            isSessionOpened = true
                            // Cancels any earlier reader so only one job reads the socket.
                            mChannelJob?.cancel()
                            mChannelJob =
                                CoroutineScope(Dispatchers.IO).launch {
                                    readFromRequest()
                                }
                        }
                    }

                    isSessionOpened -> {
                        // Data frames can carry credit too, which is added before the payload is
                        // forwarded.
                        synchronized(this) { mNasRcvBufferSize += remoteData.bufferSize }
                        if (mClientRcvBufferSize >= remoteData.payloadData.size) {
                            mClientRcvBufferSize -= remoteData.payloadData.size
                        } else {
                            Log.w(
                                TAG,
                                "Client buffer size ($mClientRcvBufferSize) less than payload size : ${remoteData.payloadData.size} (${remoteData.sessionId})"
                            )
                        }
                        sendResponseSessionData(remoteData.payloadData)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If parsing throws, the raw message bytes are written to the socket unchanged.
            sendResponseSessionData(msg)
        }
    }

    override fun onChannelOpen(channelID: String) {
        mRtcDataChannel?.let {
            Log.w(TAG, "Data channel $channelID open")
            // Registers the new channel so later sessions on this peer and port reuse it through
            // getChannel.
            RtcRepository.insertDataChannel(rtcPeerId, it)
            initSession()
        }
    }

    /**
     * The channel itself went away, so no close frame is sent and only the local side is shut
     * down.
     */
    override fun onChannelClosed(channelID: String) {
        mRtcDataChannel?.let {
            Log.w(TAG, "Data channel $channelID closed")
            RtcRepository.removeDataChannel(rtcPeerId, it)
            isSessionOpened = false
            mRtcDataChannel = null
            mNasRcvBufferSize = 0
            mClientRcvBufferSize = 0
            closeConnection()
        }
    }

    private fun initSession(nasBufferSize: Int = RESPONSE_BUFFER_SIZE_8M) {
        val initData =
            mSessionConnectionModel.buildInitialSessionDataBytes(sessionId, nasBufferSize)
        // The default 8M gives a window of 8388608, and any larger request is capped at 8388608.
        mClientRcvBufferSize =
            if (nasBufferSize > RESPONSE_BUFFER_SIZE_8M) RESPONSE_BUFFER_SIZE_8M else nasBufferSize
        mRtcDataChannel?.sendMsgToChannel(initData)
    }

    private fun closeConnection() {
        // Each close is attempted independently and its failure is ignored, so one failing step
        // does not skip the rest.
        if (!socket.isClosed) {
            try {
                mInputStream.close()
            } catch (e: Exception) {
            }
            try {
                mOutputStream.close()
            } catch (e: Exception) {
            }
            try {
                socket.close()
            } catch (e: Exception) {
            }
            try {
                mChannelJob?.cancel()
            } catch (e: Exception) {
            }
        }
    }

    private fun readFromRequest() {
        try {
            if (!socket.isClosed) {
                do {
                    // Read chunk size follows the remaining NAS receive buffer
                    val bufferSize = when {
                        // Example: credit 20000 gives a 16K buffer, and credit 3000 falls through
                        // to 4K.
                        mNasRcvBufferSize >= REQUEST_BUFFER_SIZE_32K -> REQUEST_BUFFER_SIZE_32K
                        mNasRcvBufferSize >= REQUEST_BUFFER_SIZE_16K -> REQUEST_BUFFER_SIZE_16K
                        mNasRcvBufferSize >= REQUEST_BUFFER_SIZE_8K -> REQUEST_BUFFER_SIZE_8K
                        else -> REQUEST_BUFFER_SIZE_4K
                    }
                    val buffer = ByteArray(bufferSize)
                    val size = mInputStream.read(buffer, 0, buffer.size)
                    if (size > 0) {
                        // With credit 3000 and a 4000-byte read, the loop polls every 100 ms until
                        // credit reaches 4000; if the session closes first, the chunk is not sent.
                        if (mNasRcvBufferSize < size) {
                            // Wait until the NAS has room for this chunk
                            while (isSessionOpened && !socket.isClosed) {
                                if (mNasRcvBufferSize >= size) {
                                    sendRequestSessionData(buffer.copyOf(size))
                                    break
                                }
                                Thread.sleep(100)
                            }
                        } else {
                            sendRequestSessionData(buffer.copyOf(size))
                        }
                    } else if (size == -1) {
                        // Closing a socket's input stream closes the socket as well, which ends
                        // this loop and lets the watcher in onConnectionAccept run closeSession.
                        mInputStream.close()
                        break
                    }
                } while (!socket.isClosed)
            }
        } catch (e: Exception) {
            Log.w(TAG, "readFromRequest error : ${e.message}")
            e.printStackTrace()
            // Any read or send failure ends the session, with the exception message as the cause.
            closeSession(e.message.toString())
        }
    }

    /**
     * extraClientBufferSize returns local window credit to the NAS in the same frame, and an empty
     * buffer deducts no NAS credit.
     */
    private fun sendRequestSessionData(buffer: ByteArray, extraClientBufferSize: Int = 0) {
        mTotalSendRequest += buffer.size
        val bytes =
            mSessionConnectionModel.buildSessionDataBytes(sessionId, buffer, extraClientBufferSize)
        synchronized(this) { mNasRcvBufferSize -= buffer.size }
        mRtcDataChannel?.sendMsgToChannel(bytes)
        mClientRcvBufferSize += extraClientBufferSize
    }

    private fun sendResponseSessionData(buffer: ByteArray?) {
        mTotalRcvResponse += buffer?.size ?: 0
        if (!socket.isClosed) {
            if (buffer != null) {
                try {
                    mOutputStream.write(buffer)
                    mOutputStream.flush()
                    // Acknowledges the written bytes, so a 1000-byte payload produces an empty
                    // frame carrying 1000 credit and adds 1000 to mClientRcvBufferSize.
                    sendRequestSessionData(ByteArray(0), buffer.size)
                } catch (e: Exception) {
                    // A write failure means the local client is gone, so the session is closed
                    // toward the NAS.
                    closeSession(e.message.toString())
                }
            }
        }
    }

}
