/*
 * Takes a start-task JSON response, and its body does no work on it.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import org.json.JSONObject

internal fun completeStartTask(json: JSONObject) {
}
