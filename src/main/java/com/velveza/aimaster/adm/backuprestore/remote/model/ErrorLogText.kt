package com.velveza.aimaster.adm.backuprestore.remote.model

import org.json.JSONObject

/** Read the error log text from the response. */
internal fun errorLogText(json: JSONObject): String = json.optString("text")
