/*
 * Throws VelvezaConnectionException whenever the JSON has a warn_code key; otherwise it returns
 * with no effect.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONObject

internal suspend fun checkRemoveAbuseIpDbIpResponse(json: JSONObject) {
    if (json.has("warn_code")) {
        // A warn_code value that cannot be read as an int falls back to 57014.
        val warnCode = json.optInt("warn_code", 57014)
        throw VelvezaConnectionException(warnCode, "user ip will be blocked!")
    }
}
