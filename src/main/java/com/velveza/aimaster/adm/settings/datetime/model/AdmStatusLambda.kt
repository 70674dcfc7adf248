/*
 * Accepts the status response and ignores it, so invoking it has no effect.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import org.json.JSONObject

class AdmStatusLambda : suspend (JSONObject) -> Unit {
    override suspend fun invoke(p1: JSONObject) {
    }
}
