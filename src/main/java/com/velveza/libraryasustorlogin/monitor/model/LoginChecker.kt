/*
 * Queries a NAS over HTTP for event long-polling, firmware update status and identity, returning
 * an ApiResult rather than throwing. Each method resolves the entity's address, builds a service
 * with ServiceFactory, makes one call and hands the response to ResponseParserTool.parseDefault
 * with a body mapper. Exceptions are turned into Failure codes: 9000 for timeouts and unreachable
 * hosts, 9014 for cancellation and 9013 for anything else. The methods share no state and can be
 * called in any order.
 */
package com.velveza.libraryasustorlogin.monitor.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.utilities.EventService
import com.velveza.libraryasustorlogin.monitor.utilities.FirmwareService
import com.velveza.libraryasustorlogin.monitor.utilities.NasService
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

class LoginChecker {
    suspend fun pollEvents(entity: NasLoginInfoEntity,
                           timeout: Int,
                           subscribe: String): ApiResult {
        try {
            // Accepts only 1 to 300 seconds; a timeout of 0 or 301 throws here and the first catch
            // turns it into Failure(9000, "timeout is not in range.").
            if (timeout < 1 || timeout >= 301) {
                throw VelvezaConnectionException(9000, "timeout is not in range.")
            }
            // An empty or missing address falls back to a placeholder host
            val url = entity.ipUrl.takeIf { !it.isNullOrEmpty() } ?: "http://0.0.0.0"
            // The client waits 10 seconds longer than the timer sent to the server, so a 60 second
            // poll gets a 70 second client timeout.
            val api = ServiceFactory.createService(timeout + 10, EventService::class.java, url)
            val result = api.eventsLongPolling(
                sid = entity.sid ?: "",
                timer = timeout,
                stamp = subscribe
            )

            // On success the parsed body goes through parseEventStatus; parseDefault decides which
            // responses reach the mapper.
            return ResponseParserTool.parseDefault(result) { body -> parseEventStatus(body) }
        } catch (e: VelvezaConnectionException) {
            return Failure(e.errorCode, e.message)
        } catch (e: CancellationException) {
            // Cancellation is returned as a Failure with code 9014 instead of being rethrown to
            // the caller.
            return Failure(9014, "Exception:$e")
        } catch (e: SocketTimeoutException) {
            return Failure(9000, "Exception:$e")
        } catch (e: UnknownHostException) {
            return Failure(9000, "Exception:$e")
        } catch (e: ConnectException) {
            return Failure(9000, "Exception:$e")
        } catch (e: SSLHandshakeException) {
            // Only pollEvents gives handshake failures their own code; the other two methods
            // report them as 9013.
            return Failure(9020, "Exception:$e")
        } catch (e: Exception) {
            return Failure(9013, "Exception:$e")
        }
    }

    suspend fun checkFirmwareUpdateStatus(entity: NasLoginInfoEntity): ApiResult {
            try {
                val url = entity.ipUrl.takeIf { !it.isNullOrEmpty() } ?: "http://0.0.0.0"
                // Uses a fixed 10 second timeout, unlike the caller-supplied values in the other
                // two methods.
                val api = ServiceFactory.createService(
                    10,
                    FirmwareService::class.java, url
                )
                val result = api.getUpdatingStatus(
                    sid = entity.sid ?: ""
                )
                return ResponseParserTool.parseDefault(result) { body -> firmwareUpdateStatus(body) }
            } catch (e: VelvezaConnectionException) {
                return Failure(e.errorCode, e.message)
            } catch (e: CancellationException) {
                return Failure(9014, "Exception:$e")
            } catch (e: SocketTimeoutException) {
                return Failure(9000, "Exception:$e")
            } catch (e: UnknownHostException) {
                return Failure(9000, "Exception:$e")
            } catch (e: ConnectException) {
                return Failure(9000, "Exception:$e")
            } catch (e: Exception) {
                return Failure(9013, "Exception:$e")
            }
        }

suspend fun identifyNas(entity: NasLoginInfoEntity, timeout: Int): ApiResult {
    try {
        val url = entity.ipUrl.takeIf { !it.isNullOrEmpty() } ?: "http://0.0.0.0"
        // The caller's timeout is passed through unchanged, without the range check that
        // pollEvents applies.
        val api = ServiceFactory.createService(timeout, NasService::class.java, url)

        val result = api.identifyNas(
            message = entity.identifyMessage ?: ""
        )
        // The mapper returns the entity itself, so a successful result carries the same entity
        // after verifyIdentifyPassport has run on it.
        return ResponseParserTool.parseDefault(result) { body -> verifyIdentifyPassport(entity, body); entity }
    } catch (e: VelvezaConnectionException) {
        return Failure(e.errorCode, e.message)
    } catch (e: CancellationException) {
        return Failure(9014, "Exception:$e")
    } catch (e: SocketTimeoutException) {
        return Failure(9000, "Exception:$e")
    } catch (e: UnknownHostException) {
        return Failure(9000, "Exception:$e")
    } catch (e: ConnectException) {
        return Failure(9000, "Exception:$e")
    } catch (e: Exception) {
        return Failure(9013, "Exception:$e")
    }
}
}
