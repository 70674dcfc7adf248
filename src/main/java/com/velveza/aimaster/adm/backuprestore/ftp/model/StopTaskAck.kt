/*
 * Ignores the response object passed in and returns Unit unread.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.model

import org.json.JSONObject

internal val stopTaskAck: suspend (JSONObject) -> Unit = { }
