/*
 * Fetches the capture status and a system timestamp concurrently, then stamps the timestamp onto
 * the parsed status. statusRequest builds the API client from the login session and hands the
 * response to a parser and a failure handler.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.AdmDefenderApi
import unnamed.ServiceFactory

suspend fun AdmDefenderModel.captureStatusResult(scope: CoroutineScope): ApiResult {
    return try {
        // Both requests start before either is awaited, so they overlap.
        val timestampDeferred = scope.async { getAdmSystemTimestamp() }
        val statusDeferred = scope.async { statusRequest() }

        // A timestamp failure returns at once, without awaiting the already started status
        // request.
        when (val timestampResult = timestampDeferred.await()) {
            is DataResult -> {
                val timestamp = (timestampResult.data as Number).toLong()
                when (val statusResult = statusDeferred.await()) {
                    is DataResult -> {
                        val status = statusResult.data as CaptureStatus
                        // Mutates the parsed status in place, so statusResult carries the
                        // timestamp.
                        status.admSystemTimestamp = timestamp
                        statusResult
                    }
                    is Failure -> statusResult
                }
            }
            is Failure -> timestampResult
        }
    } catch (e: Exception) {
        // Any exception, including a failed cast of either result's data, becomes Failure 9000.
        Failure(9000, e.message)
    }
}

private suspend fun statusRequest(): ApiResult {
    val context = LoginSession.reviveHelper
    val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AdmDefenderApi::class.java, null)!!
    context.loginManager
    val sid = LoginSession.getSid()
    val response = api.getCaptureStatus("get_capture_status", sid)

    return ResponseParserTool.parseWithHandler(
        response,
        CaptureStatusFailure(),
        CaptureStatusParser()
    )
}
