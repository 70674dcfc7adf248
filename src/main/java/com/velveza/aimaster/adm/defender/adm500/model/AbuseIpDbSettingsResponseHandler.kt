package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * Never reads the JSONObject, so any response content, even empty, is accepted.
 */
internal val abuseIpDbSettingsResponseHandler: suspend (JSONObject) -> Unit = {
    // No result fields to extract.
}
