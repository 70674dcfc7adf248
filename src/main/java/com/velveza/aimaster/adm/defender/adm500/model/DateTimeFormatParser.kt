/*
 * Reads date format, time format and GMT offset into a triple, each missing or non-numeric key
 * becoming 0.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import org.json.JSONObject

fun parseDateTimeFormat(json: JSONObject): Triple<Int, Int, Int> {
    val dateFormat = json.optInt("DateFormat", 0)
    val timeFormat = json.optInt("TimeFormat", 0)
    val localTimeGmtOffset = json.optInt("LocalTimeGmtOffset", 0)
    return Triple(dateFormat, timeFormat, localTimeGmtOffset)
}
