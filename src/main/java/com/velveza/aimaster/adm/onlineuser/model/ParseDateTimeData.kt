/*
 * Reads date format, time format and GMT offset from JSON; a missing key becomes 0 through optInt.
 */
package com.velveza.aimaster.adm.onlineuser.model

import org.json.JSONObject

internal suspend fun parseDateTimeData(json: JSONObject): Triple<Int, Int, Int> {
    return Triple(
        json.optInt("DateFormat"),
        json.optInt("TimeFormat"),
        json.optInt("LocalTimeGmtOffset")
    )
}
