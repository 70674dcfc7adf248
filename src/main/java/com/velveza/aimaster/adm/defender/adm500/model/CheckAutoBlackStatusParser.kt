/*
 * Reads a response's "enable" flag as the status; a missing or non-boolean value gives false.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

class CheckAutoBlackStatusParser : suspend (JSONObject) -> Boolean {

    override suspend fun invoke(json: JSONObject): Boolean {
        return json.optBoolean("enable", false)
    }
}
