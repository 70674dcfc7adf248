/*
 * Turns signalling callbacks into a single result on eventSink: success carries connectionData,
 * and an error sends failure 9223 whatever the incoming code.
 */
package unnamed

import com.velveza.libraryasustordatachannel.data.ConnectionData
import com.velveza.libraryasustordatachannel.model.RtcWebSocket
import com.velveza.libraryasustorlogin.login.kt.connection.model.RtcTaskModel

import kotlin.jvm.internal.Ref

class ConnectionSignalListener(
    model: RtcTaskModel,
    @JvmField val signalled: Ref.BooleanRef,
    @JvmField val eventSink: ConnectionEventSink,
    @JvmField val connectionData: ConnectionData
) : RtcWebSocket.SignalListener {

    override fun onSignalled() {
        // The flag is checked and set before sending, so any listener sharing this Ref also stays
        // silent.
        if (signalled.element) return
        signalled.element = true
        eventSink.send(DataResult.Success(connectionData))
    }

    override fun onError(code: Int) {
        if (signalled.element) return
        signalled.element = true
        eventSink.send(DataResult.Failure(9223, null))
    }

}
