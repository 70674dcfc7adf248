package com.velveza.libraryasustorlogin.monitor.model

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus

import org.json.JSONObject

/**
 * Parses a firmware update status JSON object into AdmUpdateStatus.
 * Each phase adds a quarter of its own progress to the total.
 */
internal fun parseAdmUpdateStatus(json: JSONObject): AdmUpdateStatus {
    val phase = json.optInt("phase")
    // A missing progress becomes NaN, and toInt turns NaN into 0, so only the phase offset
    // remains.
    val progress = json.optDouble("progress")
    val requester = json.optString("requester")
    // Phases 1 and 2 share the 0 offset; for example, phase 6 at 40 gives 10 + 75 = 85.
    val totalProgress = when (phase) {
        1, 2 -> (progress / 4).toInt()
        4 -> (progress / 4).toInt() + 25
        5 -> (progress / 4).toInt() + 50
        6 -> (progress / 4).toInt() + 75
        else -> 0 // Default case for phase 0, 3, or invalid
    }
    return AdmUpdateStatus(phase = phase, progress = progress, totalProgress = totalProgress, requester = requester)
}
