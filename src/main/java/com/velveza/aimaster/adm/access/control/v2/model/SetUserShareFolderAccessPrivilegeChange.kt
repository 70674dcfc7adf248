package com.velveza.aimaster.adm.access.control.v2.model

import org.json.JSONObject

/**
 * Returns the "priv_change" field of [json], or 0 when it is absent.
 */
internal suspend fun privilegeChangeOf(
    json: JSONObject
): Int = json.optInt("priv_change", 0)
