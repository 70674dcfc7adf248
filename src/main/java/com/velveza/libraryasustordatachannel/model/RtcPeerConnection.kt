package com.velveza.libraryasustordatachannel.model

/**
 * One WebRTC peer of the relay, as PeerConnectionListener and RtcRepository use it.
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
