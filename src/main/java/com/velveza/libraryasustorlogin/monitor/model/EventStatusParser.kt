package com.velveza.libraryasustorlogin.monitor.model

import com.velveza.libraryasustorlogin.monitor.data.EventStatusResponse

import org.json.JSONObject

/**
 * Maps the event-status poll payload into the typed monitor response.
 */
fun parseEventStatus(json: JSONObject): EventStatusResponse = EventStatusResponse(
    stamp = json.optString("stamp", "0"),
    halt = json.optString("halt", "NONE"),
    admUpdateEventCount = json.optInt("adm_update"),
    function = json.optJSONObject("maintenance")?.optString("function")
)
