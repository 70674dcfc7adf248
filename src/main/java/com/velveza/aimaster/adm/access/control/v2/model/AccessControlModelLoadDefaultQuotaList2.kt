/*
 * Converts a JSONObject into a DefaultQuotaListContent: the object is written back out as a JSON
 * string and parsed with the ViewModelProviderHelper parser.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.DefaultQuotaListContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadDefaultQuotaList2 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // The parsed object leaves this method typed as Any?, so callers cast it to
        // DefaultQuotaListContent.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(DefaultQuotaListContent::class.java, json.toString())

        return response
    }
}
