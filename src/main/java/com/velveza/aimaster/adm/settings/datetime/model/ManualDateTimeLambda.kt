/*
 * When the save response sets restart_lighttpd, waits three seconds, then polls the ADM status and
 * throws a connection exception carrying the Failure's code and message.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.delay
import org.json.JSONObject
import unnamed.Failure

class ManualDateTimeLambda(
    private val dateTimeModel: DateTimeModel,
) : suspend (JSONObject) -> Unit {
    override suspend fun invoke(json: JSONObject) {
        if (!json.optBoolean("restart_lighttpd")) {
            return
        }

        // Give the web server time to restart before polling the ADM status.
        delay(3000L)

        val result = dateTimeModel.pollingAdmStatus()
        // Any result that is not a Failure lets the call return normally.
        if (result is Failure) {
            throw VelvezaConnectionException(result.code, result.message)
        }
    }
}
