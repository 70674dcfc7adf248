package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * Never reads its argument, so the response shape cannot cause a failure here.
 */
internal val autoBlackStatusResponseHandler: suspend (JSONObject) -> Unit = {
    // No result fields to extract.
}
