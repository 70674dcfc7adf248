package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

/**
 * The argument is unused; calling this has no effect beyond completing.
 */
internal val apiKeyTestResponseHandler: suspend (JSONObject) -> Unit = {
    // No result fields to extract.
}
