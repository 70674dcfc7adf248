/*
 * Checks that a NAS answers through a web relay URL and reports success as this task's id.
 * p2pObject must be set before identifyNas is called. baseUrl starts as a loopback address on the
 * entity's port and is replaced by the relay URL.
 */
package com.velveza.libraryasustorlogin.login.kt.connection

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.IdentifyTaskModel
import unnamed.ApiResult
import unnamed.ConnectionTask
import unnamed.DataResult
import unnamed.Failure
import javax.net.ssl.SSLHandshakeException

class WebRelayIdentifyTask(context: Context, private val nasLoginInfoEntity: NasLoginInfoEntity) :
    ConnectionTask() {

    var p2pObject: P2PObject? = null
    /**
     * Taken once from hashCode and returned in every success result.
     */
    val taskId = hashCode()

    var baseUrl: String = "http://%s:%s/".format("127.0.0.1", nasLoginInfoEntity.port)

    suspend fun identifyNas(): ApiResult {
        return try {
            // If p2pObject or its webRelayUrl is null, run is skipped and the elvis returns
            // Failure 9215.
            p2pObject?.webRelayUrl?.run {
                baseUrl = this

                when (val ir =
                    IdentifyTaskModel().identityConnection(nasLoginInfoEntity, this)) {
                    is DataResult -> {
                        DataResult(taskId)
                    }
                    is Failure -> {
                        // For example, code 5301 becomes DataResult(taskId), while any other code
                        // passes through unchanged.
                        when (ir.code) {
                            // These failure codes still count as an identified NAS
                            5301, 5303 -> {
                                DataResult(taskId)
                            }
                            else -> Failure(ir.code, ir.message)
                        }
                    }
                }
            } ?: Failure(9215, "Web relay url not found")

        } catch (e: VelvezaConnectionException) {
            Failure(e.errorCode, e.message)
        } catch (e: SSLHandshakeException) {
            // This message is the task id, not the exception text.
            Failure(9224, "$taskId")
        } catch (e: Exception) {
            Failure(8888, e.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }
    }
}
