/*
 * Fetches and resets the firmware-update status of a NAS through FirmwareService, returning an
 * ApiResult instead of throwing. Both methods build a service against the login's ipUrl, send the
 * login's sid, and pass the response through ResponseParserTool.parseDefault. The reset path first
 * reads the stored NAS record from the local database and continues only when its flag is "true".
 * Caught exceptions become LoadFailure codes.
 */
package com.velveza.libraryasustorlogin.monitor.model

import android.app.Application
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.utilities.FirmwareService
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import unnamed.AppDatabaseProvider
import unnamed.LoadFailure
import unnamed.ApiResult
import unnamed.ServiceFactory

class NasFirmwareUpdateModel {

    suspend fun getFirmwareUpdateStatus(loginInfo: NasLoginInfoEntity): ApiResult {
        return try {
            val service = ServiceFactory.createService(
                10,
                FirmwareService::class.java,
                loginInfo.ipUrl?.takeIf { it.isNotEmpty() } ?: "http://0.0.0.0"
            )
            val sid = loginInfo.getSid()
            // parseAdmUpdateStatus turns the parsed response into the status result, while the
            // reset call below passes the value through unchanged.
            ResponseParserTool.parseDefault(
                service.getUpdatingStatus(sid = sid)
            ) { parseAdmUpdateStatus(it) }
        } catch (e: VelvezaConnectionException) {
            // Keeps the exception's own code and message, which includes the 5302 and 9202 thrown
            // in resetUpdateStatus.
            LoadFailure(e.errorCode, e.message)
        } catch (e: CancellationException) {
            // Cancellation comes back as a 9014 failure rather than being rethrown.
            LoadFailure(9014, "Exception:$e")
        } catch (e: SocketTimeoutException) {
            // Timeouts, unknown hosts and connect failures all share code 9000. Any other
            // Exception reaches the last branch as 9013, so that branch must stay last.
            LoadFailure(9000, "Exception:$e")
        } catch (e: UnknownHostException) {
            LoadFailure(9000, "Exception:$e")
        } catch (e: ConnectException) {
            LoadFailure(9000, "Exception:$e")
        } catch (e: Exception) {
            LoadFailure(9013, "Exception:$e")
        }
    }

    suspend fun resetUpdateStatus(application: Application, loginInfo: NasLoginInfoEntity): ApiResult {
        return try {
            //check admin or not first
            val nasInfo = AppDatabaseProvider.getDatabase(application.applicationContext).nasInfoDao()
                .getNasInfo(loginInfo.hostId, loginInfo.account)
            // A missing row and a row with null nasData both end in 5302, before any network call
            // is made.
            val nasData = nasInfo?.nasData
                ?: throw VelvezaConnectionException(5302, "NAS information is missing!")
            // Only the exact string "true" passes. Any other value is rejected with 9202.
            if (nasData.flag != "true") {
                throw  VelvezaConnectionException(9202, "this user is not administrator.")
            }
            val service = ServiceFactory.createService(
                10,
                FirmwareService::class.java,
                loginInfo.ipUrl?.takeIf { it.isNotEmpty() } ?: "http://0.0.0.0"
            )
            val sid = loginInfo.getSid()
            ResponseParserTool.parseDefault(
                service.resetUpdatingStatus(sid = sid)
            ) { it }
        } catch (e: VelvezaConnectionException) {
            LoadFailure(e.errorCode, e.message)
        } catch (e: CancellationException) {
            LoadFailure(9014, "Exception:$e")
        } catch (e: SocketTimeoutException) {
            LoadFailure(9000, "Exception:$e")
        } catch (e: UnknownHostException) {
            LoadFailure(9000, "Exception:$e")
        } catch (e: ConnectException) {
            LoadFailure(9000, "Exception:$e")
        } catch (e: Exception) {
            LoadFailure(9013, "Exception:$e")
        }

    }
}
