package com.velveza.aimaster.adm.backuprestore.remote.model

import org.json.JSONObject

/** Nothing is read from the start task response. */
internal fun startTaskPayload(json: JSONObject) = Unit
