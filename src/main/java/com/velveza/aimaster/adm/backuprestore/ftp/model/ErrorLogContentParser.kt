package com.velveza.aimaster.adm.backuprestore.ftp.model

import org.json.JSONObject

/**
 * Parses the `content` string from the response.
 */
internal val errorLogContentParser: suspend (JSONObject) -> String = {
        content: JSONObject ->
    content.optString("content")
}
