/*
 * Throws VelvezaConnectionException whenever the JSON has a warn_code key; otherwise it returns
 * with no effect.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONObject

internal suspend fun checkRemoveAutoBlackListIpResponse(json: JSONObject) {
    if (json.has("warn_code")) {
        // A warn_code value that cannot be read as an int falls back to 57013.
        val warnCode = json.optInt("warn_code", 57013)
        throw VelvezaConnectionException(warnCode, "user ip will be blocked!")
    }
}
