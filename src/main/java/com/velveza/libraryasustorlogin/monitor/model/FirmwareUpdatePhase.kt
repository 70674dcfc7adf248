package com.velveza.libraryasustorlogin.monitor.model

import org.json.JSONObject

/**
 * Projects the ADM firmware-update `phase` value onto a status string; any non-zero phase counts
 * as an in-progress ADM update.
 */
fun firmwareUpdateStatus(json: JSONObject): String =
    if (json.optInt("phase") != 0) "ADM_UPDATE" else "NONE"
