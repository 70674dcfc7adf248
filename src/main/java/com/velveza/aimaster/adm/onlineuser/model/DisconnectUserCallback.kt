package com.velveza.aimaster.adm.onlineuser.model

import org.json.JSONObject

internal suspend fun disconnectUserCallback(json: JSONObject) {
    // The response body is not needed; success alone is reported.
}
