package com.velveza.libraryasustordatachannel.model

import java.util.concurrent.ConcurrentHashMap

/**
 * The registry of WebRTC relay peers that LoginStatusHandler and LoginSessionServices use,
 * keyed by peer id. The relay cloud is not reachable here, so it keeps the bookkeeping only:
 * which listener belongs to which peer id.
 */
object RtcRepository {

    private val peerListeners = ConcurrentHashMap<String, RtcPeerConnection.PeerListener>()

    /** Registers the listener for a peer id; a later call for the same id replaces it. */
    fun mappedPeerListener(peerId: String, listener: RtcPeerConnection.PeerListener) {
        peerListeners[peerId] = listener
    }

    /** Forgets the listener of a peer id (nothing happens for an unknown id). */
    fun removePeerListener(peerId: String) {
        peerListeners.remove(peerId)
    }

    /** Closes the peer: its listener is removed and told the peer closed. */
    fun closePeer(peerId: String) {
        peerListeners.remove(peerId)?.onPeerClosed(peerId)
    }
}
