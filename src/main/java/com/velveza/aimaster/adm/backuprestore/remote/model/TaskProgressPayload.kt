package com.velveza.aimaster.adm.backuprestore.remote.model

import org.json.JSONObject

/** The task progress response is handed on as it is. */
internal fun taskProgressPayload(json: JSONObject): JSONObject = json
