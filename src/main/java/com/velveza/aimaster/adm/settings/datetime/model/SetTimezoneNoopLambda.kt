/*
 * Accepts a JSON object and does nothing, completing immediately.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import org.json.JSONObject

class SetTimezoneNoopLambda : suspend (JSONObject) -> Unit {
    override suspend fun invoke(json: JSONObject) {
    }
}
