/*
 * Reads date format, time format and GMT offset from a response into a triple, defaulting each
 * missing key to 0.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.model

import org.json.JSONObject

internal val dataAndTimeFormatParser:
    suspend (JSONObject) -> Triple<Int, Int, Int> = { content: JSONObject ->
    val dateFormat = content.optInt("DateFormat", 0)
    val timeFormat = content.optInt("TimeFormat", 0)
    val gmtOffset = content.optInt("LocalTimeGmtOffset", 0)
    Triple(dateFormat, timeFormat, gmtOffset)
}
