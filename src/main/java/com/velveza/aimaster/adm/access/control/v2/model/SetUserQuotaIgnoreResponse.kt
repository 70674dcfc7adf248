package com.velveza.aimaster.adm.access.control.v2.model

import org.json.JSONObject

/**
 * Ignores the JSON response of the user quota request.
 */
internal suspend fun setUserQuotaIgnoreResponse(json: JSONObject) {
    // Intentionally no-op.
}
