/*
 * Reads "cgi_version" as text, defaulting to "1.0.0", the same fallback the failure handler uses.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

class AutoBlackCgiVersionParser : suspend (JSONObject) -> String {
    override suspend fun invoke(doc: JSONObject): String =
        doc.optString("cgi_version", "1.0.0")
}
