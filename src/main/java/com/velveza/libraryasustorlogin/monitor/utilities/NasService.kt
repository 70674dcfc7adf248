package com.velveza.libraryasustorlogin.monitor.utilities

import unnamed.ApiPath
import unnamed.ApiPayload
import unnamed.ApiResponse
import unnamed.EncodedTag

interface NasService {
    /**
     * act defaults to the identify value, so callers supply only message. All constants here are
     * public.
     */
    @ApiPath(LOGIN_CGI)
    suspend fun identifyNas(@EncodedTag(ACT) act: String = ACT_IDENTIFY, @EncodedTag(MESSAGE) message: String):
        ApiResponse<ApiPayload>
    companion object {
        const val LOGIN_CGI = "portal/apis/login.cgi"
        const val ACT = "act"
        const val ACT_IDENTIFY = "identify"
        const val MESSAGE = "message"

        const val RESULT = "result"
    }
}
