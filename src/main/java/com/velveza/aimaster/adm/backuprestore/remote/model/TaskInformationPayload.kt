package com.velveza.aimaster.adm.backuprestore.remote.model

import org.json.JSONObject

/** The task information response is handed on as it is. */
internal fun taskInformationPayload(json: JSONObject): JSONObject = json
