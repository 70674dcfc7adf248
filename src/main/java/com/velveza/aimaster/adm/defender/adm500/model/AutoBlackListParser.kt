package com.velveza.aimaster.adm.defender.adm500.model

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackListContent

import org.json.JSONObject

import unnamed.ViewModelProviderHelper

class AutoBlackListParser :
    suspend (JSONObject) -> AutoBlackListContent? {
    /**
     * The object is converted back to a string for the shared parser, which may return null.
     */
    override suspend fun invoke(doc: JSONObject): AutoBlackListContent? =
        ViewModelProviderHelper.jsonParser(Unit).parse(AutoBlackListContent::class.java,
            doc.toString())
}
