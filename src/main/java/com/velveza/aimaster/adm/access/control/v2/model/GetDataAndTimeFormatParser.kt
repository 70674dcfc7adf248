/*
 * Reads the date format, time format and GMT offset from a JSON object into a Triple, in that
 * order.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import org.json.JSONObject

private fun parseGetDataAndTimeFormatData(jsonObject: JSONObject): Triple<Int, Int, Int> {
    // A missing or non-numeric key reads as 0.
    val dateFormat = jsonObject.optInt("DateFormat", 0)
    val timeFormat = jsonObject.optInt("TimeFormat", 0)
    val localTimeGmtOffset = jsonObject.optInt("LocalTimeGmtOffset", 0)
    return Triple(dateFormat, timeFormat, localTimeGmtOffset)
}
