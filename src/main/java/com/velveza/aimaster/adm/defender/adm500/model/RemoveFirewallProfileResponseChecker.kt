package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * Accepts every response as it is, so this never throws.
 */
internal suspend fun checkRemoveFirewallProfileResponse(json: JSONObject) {
    // Nothing in this response needs checking.
}
