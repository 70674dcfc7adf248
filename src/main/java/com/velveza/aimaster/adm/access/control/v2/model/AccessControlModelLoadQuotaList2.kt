/*
 * Converts a JSONObject into a QuotaSettingContent by rendering it as JSON text and parsing it
 * with the parser from ViewModelProviderHelper.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.QuotaSettingContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadQuotaList2 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // The result is returned untyped as Any?, so callers must cast it to QuotaSettingContent.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(QuotaSettingContent::class.java, json.toString())

        return response
    }
}
