/*
 * Turns a JSON document into AutoBlackSettings by writing it back to text and binding its fields
 * with a new Gson each call.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings

import org.json.JSONObject

import com.google.gson.Gson

class AutoBlackSettingsParser :
    suspend (JSONObject) -> AutoBlackSettings? {
    override suspend fun invoke(doc: JSONObject): AutoBlackSettings? =
        Gson().fromJson(doc.toString(),
            AutoBlackSettings::class.java)
}
