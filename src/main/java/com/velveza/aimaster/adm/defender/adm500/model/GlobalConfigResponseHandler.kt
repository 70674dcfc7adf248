package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * Empty body: nothing is parsed, so no JSON exception can arise here.
 */
internal val globalConfigResponseHandler: suspend (JSONObject) -> Unit = {
    // No result fields to extract.
}
