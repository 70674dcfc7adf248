/*
 * Reads "time" as a Long, falling back to the current time in epoch seconds.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

class AdmSystemTimestampParser : suspend (JSONObject) -> Long {
    override suspend fun invoke(doc: JSONObject): Long =
        doc.optLong("time", System.currentTimeMillis() / 1000)
}
