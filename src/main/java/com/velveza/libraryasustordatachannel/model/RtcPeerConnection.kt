package com.velveza.libraryasustordatachannel.model

/**
 * Written from its callers (PeerConnectionListener, RtcRepository): one WebRTC peer of the relay.
 * Only the listener type the login code registers per peer id is here.
 */
class RtcPeerConnection {

    /** Told when the peer of a logged-in NAS opens, closes or fails. */
    interface PeerListener {
        fun onPeerOpen(peerID: String)
        fun onPeerClosed(peerID: String)
        fun onError(code: Int)
    }
}
