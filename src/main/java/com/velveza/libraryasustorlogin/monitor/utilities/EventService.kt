/*
 * Declares a Retrofit service for the event endpoint. Its one suspending GET long-polls events.cgi
 * with a session id, an optional timer and a stamp, and returns the raw response body for the
 * caller to parse. The public companion constants are visible outside the interface, and STAMP
 * also serves as the query key.
 */
package com.velveza.libraryasustorlogin.monitor.utilities

import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Query

@Suppress("SpellCheckingInspection")
interface EventService {

    @GET(EVENT_CGI)
    suspend fun eventsLongPolling(
        @Query(ACT) act: String = ACT_LONG_POLLING,
        @Query(SID) sid: String,
        @Query(TIMER) timer: Int?,
        @Query(STAMP) stamp: String
    ): Response<ResponseBody>

    companion object {
        private const val EVENT_CGI = "portal/apis/events.cgi"
        private const val ACT = "act"
        private const val ACT_LONG_POLLING = "longpolling"
        private const val SID = "sid"
        private const val TIMER = "timer"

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
