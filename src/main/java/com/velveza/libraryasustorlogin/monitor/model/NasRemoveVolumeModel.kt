/*
 * Reads the parsed progress of a volume removal in one request: it builds an event service for the
 * current LoginSession address, makes one long-polling call with the session id, and parses the
 * reply with parseRemoveVolumeProgress. The return type is Any because the result is either the
 * parser's output or a Failure, so callers must check its type.
 */
package com.velveza.libraryasustorlogin.monitor.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.monitor.utilities.EventService
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import unnamed.Failure
import unnamed.ServiceFactory

class NasRemoveVolumeModel {

    // Polls the event service once and maps connection errors to Failure codes.
    suspend fun getRemoveVolumeProgress(): Any{
        return try {
            // The service is rebuilt on every call, so the address is re-read from LoginSession
            // each time.
            val eventService = ServiceFactory.createService(
                3,
                EventService::class.java,
                LoginSession.getIpUrl()
            )
            val serviceObj = eventService.eventsLongPolling(
                sid = LoginSession.getSid(), timer = 1, stamp = "0"
            )

            ResponseParserTool.parseDefault(serviceObj) { data -> parseRemoveVolumeProgress(data) }
        } catch (e: VelvezaConnectionException) {
            // Library connection errors keep the code and message they already carry.
            Failure(e.errorCode, e.message)
        } catch (e: CancellationException) {
            // This handler comes before the generic Exception one, so cancellation gets 9014
            // instead of 9013.
            Failure(9014, "Exception:$e")
        } catch (e: SocketTimeoutException) {
            // Timeouts, unknown hosts and refused connections all share code 9000, so callers can
            // treat them as one group.
            Failure(9000, "Exception:$e")
        } catch (e: UnknownHostException) {
            Failure(9000, "Exception:$e")
        } catch (e: ConnectException) {
            Failure(9000, "Exception:$e")
        } catch (e: Exception) {
            // Any other exception falls through to 9013.
            Failure(9013, "Exception:$e")
        }
    }
}
