package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * The JSONObject argument is never read; completing without throwing is the whole result.
 */
internal val autoBlackSettingsResponseHandler: suspend (JSONObject) -> Unit = {
    // No result fields to extract.
}
