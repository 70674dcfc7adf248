/*
 * Retrofit service for the firmware status endpoint. Its two suspending GETs share the
 * firmwarestatus.cgi path and differ only in the default act value: one reads the updating status
 * and the other resets it, each sending a session id. Responses come back as raw bodies.
 */
package com.velveza.libraryasustorlogin.monitor.utilities

import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Query

interface FirmwareService {
    @GET(FIRMWARE_STATUS_CGI)
    suspend fun getUpdatingStatus(
        @Query(ACT) act: String = ACT_GET_UPDATING_STATUS,
        @Query(SID) sid: String
    ): Response<ResponseBody>

    /**
     * Same path as getUpdatingStatus, so the act default alone selects the reset action.
     */
    @GET(FIRMWARE_STATUS_CGI)
    suspend fun resetUpdatingStatus(
        @Query(ACT) act: String = ACT_RESET_UPDATING_STATUS,
        @Query(SID) sid: String
    ): Response<ResponseBody>

    companion object{
        private const val FIRMWARE_STATUS_CGI = "portal/apis/settings/firmwarestatus.cgi"
        private const val ACT = "act"
        private const val ACT_GET_UPDATING_STATUS = "get_updating_status"
        private const val ACT_RESET_UPDATING_STATUS = "reset_updating_status"
        private const val SID = "sid"

        const val REQUESTER = "requester"
        const val PHASE = "phase"
        const val PROGRESS = "progress"
    }
}
