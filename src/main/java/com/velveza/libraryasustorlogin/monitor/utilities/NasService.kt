/*
 * Retrofit service with one suspending GET to login.cgi that sends an identify act and a
 * caller-supplied message, and returns the raw, unparsed body.
 */
package com.velveza.libraryasustorlogin.monitor.utilities

import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Query

interface NasService {
    @GET(LOGIN_CGI)
    suspend fun identifyNas(@Query(ACT) act: String = ACT_IDENTIFY, @Query(MESSAGE) message: String):
        Response<ResponseBody>
    companion object {
        const val LOGIN_CGI = "portal/apis/login.cgi"
        const val ACT = "act"
        const val ACT_IDENTIFY = "identify"
        const val MESSAGE = "message"

        const val RESULT = "result"
    }
}
