/*
 * Returns the msg field, or an empty string when that field is absent.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import org.json.JSONObject

internal fun mapErrorLogMessage(json: JSONObject): String = json.optString("msg")
