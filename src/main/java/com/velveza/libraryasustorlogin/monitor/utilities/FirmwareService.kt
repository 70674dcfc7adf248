package com.velveza.libraryasustorlogin.monitor.utilities

import unnamed.ApiPath
import unnamed.ApiPayload
import unnamed.ApiResponse
import unnamed.EncodedTag

interface FirmwareService {
    /**
     * Both methods use the same path and differ only in their default act. Passing another act
     * turns one call into the other.
     */
    @ApiPath(FIRMWARE_STATUS_CGI)
    suspend fun getUpdatingStatus(
        @EncodedTag(ACT) act: String = ACT_GET_UPDATING_STATUS,
        @EncodedTag(SID) sid: String
    ): ApiResponse<ApiPayload>

    @ApiPath(FIRMWARE_STATUS_CGI)
    suspend fun resetUpdatingStatus(
        @EncodedTag(ACT) act: String = ACT_RESET_UPDATING_STATUS,
        @EncodedTag(SID) sid: String
    ): ApiResponse<ApiPayload>

    companion object{
        private const val FIRMWARE_STATUS_CGI = "portal/apis/settings/firmwarestatus.cgi"
        private const val ACT = "act"
        private const val ACT_GET_UPDATING_STATUS = "get_updating_status"
        private const val ACT_RESET_UPDATING_STATUS = "reset_updating_status"
        private const val SID = "sid"

        // These are public, unlike the request keys. PROGRESS has the same text as
        // EventService.PROGRESS but is a separate constant.
        const val REQUESTER = "requester"
        const val PHASE = "phase"
        const val PROGRESS = "progress"
    }
}
