package com.velveza.libraryasustorlogin.monitor.utilities

import unnamed.ApiPath
import unnamed.ApiPayload
import unnamed.ApiResponse
import unnamed.EncodedTag

@Suppress("SpellCheckingInspection")
interface EventService {

    /**
     * Every call goes to one path. act selects the operation and has a default, so callers pass
     * only sid, timer and stamp. timer may be null.
     */
    @ApiPath(EVENT_CGI)
    suspend fun eventsLongPolling(
        @EncodedTag(ACT) act: String = ACT_LONG_POLLING,
        @EncodedTag(SID) sid: String,
        @EncodedTag(TIMER) timer: Int?,
        @EncodedTag(STAMP) stamp: String
    ): ApiResponse<ApiPayload>

    companion object {
        private const val EVENT_CGI = "portal/apis/events.cgi"
        private const val ACT = "act"
        private const val ACT_LONG_POLLING = "longpolling"
        private const val SID = "sid"
        private const val TIMER = "timer"

        // Unlike the request keys above, these are public, so code outside this interface can use
        // them.
        const val STAMP = "stamp"
        const val HALT = "halt"
        const val SHUT_DOWN = "shutdown"
        const val REBOOT = "reboot"
        const val SUSPEND = "suspend"
        const val MAINTENANCE = "maintenance"
        const val PROGRESS = "progress"
        const val FUNCTION = "function"
        const val ADM_UPDATE = "adm_update"
        const val REMOVE_VOLUME = "remove_volume"

    }
}
