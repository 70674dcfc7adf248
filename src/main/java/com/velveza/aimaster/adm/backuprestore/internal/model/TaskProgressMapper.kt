/*
 * Hands back the same progress JSON object it receives, unchanged.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import org.json.JSONObject

internal fun mapTaskProgress(json: JSONObject): JSONObject = json
