/*
 * Turns a JSON document into AutoBlackListContent by writing it back to text and letting a new
 * Gson instance bind its fields.
 */
package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackListContent

import org.json.JSONObject

import com.google.gson.Gson

class AutoBlackListParser :
    suspend (JSONObject) -> AutoBlackListContent? {
    override suspend fun invoke(doc: JSONObject): AutoBlackListContent? =
        Gson().fromJson(doc.toString(),
            AutoBlackListContent::class.java)
}
