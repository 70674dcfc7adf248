/*
 * Bridges WebRTC callbacks to an RtcPeerConnection: incoming signalling messages and delivered
 * stats reports are each handed, with the stored connection, to a static dispatcher. It holds no
 * state beyond the connection.
 */
package unnamed;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustordatachannel.model.RtcPeerConnection$open$3;
import com.velveza.libraryasustordatachannel.model.RtcWebSocket;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class RtcConnectionListener implements RtcWebSocket.SignalMessageListener, RTCStatsCollectorCallback {
    public final RtcPeerConnection connection;

    public RtcConnectionListener(RtcPeerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onSignalMessage(String message) {
        RtcPeerConnection.dispatchSignalMessage(this.connection, message);
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
        // Stats go to the RtcPeerConnection$open$3 helper, not to RtcPeerConnection itself.
        RtcPeerConnection$open$3.dispatchStats(this.connection, report);
    }
}
