package com.velveza.libraryasustorlogin.monitor.model

import org.json.JSONObject

/**
 * Parse remove_volume progress from maintenance data; -1 when no volume is being removed.
 */
internal fun parseRemoveVolumeProgress(json: JSONObject): Int {
    val maintenance = json.optJSONObject("maintenance")
    return if (maintenance != null && maintenance.optString("function") == "remove_volume") {
        // A missing progress reads as 0, which still differs from the -1 returned when no volume
        // is being removed.
        maintenance.optInt("progress", 0)
    } else {
        -1
    }
}
