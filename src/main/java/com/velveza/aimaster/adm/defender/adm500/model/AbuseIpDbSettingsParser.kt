/*
 * Turns a JSON document into AbuseIpDbSettings by writing it back to text and binding its fields
 * with a new Gson each call.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings

import org.json.JSONObject

import com.google.gson.Gson

class AbuseIpDbSettingsParser :
    suspend (JSONObject) -> AbuseIpDbSettings? {
    override suspend fun invoke(doc: JSONObject): AbuseIpDbSettings? =
        Gson().fromJson(doc.toString(),
            AbuseIpDbSettings::class.java)
}
