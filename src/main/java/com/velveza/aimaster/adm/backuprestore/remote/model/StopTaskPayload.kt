package com.velveza.aimaster.adm.backuprestore.remote.model

import org.json.JSONObject

/** Nothing is read from the stop task response. */
internal fun stopTaskPayload(json: JSONObject) = Unit
