/*
 * Turns a JSON document into CaptureStatus by writing it back to text and binding its fields with
 * a new Gson each call.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.packet.data.CaptureStatus

import org.json.JSONObject

import com.google.gson.Gson

class CaptureStatusParser : suspend (JSONObject) -> CaptureStatus? {
    override suspend fun invoke(doc: JSONObject): CaptureStatus? =
        Gson().fromJson(doc.toString(),
            CaptureStatus::class.java)
}
