/*
 * Turns a JSONObject response into an AppListContent by rendering it back to JSON text and parsing
 * that with the parser from ViewModelProviderHelper.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.AppListContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadAppList3 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // The result is returned as Any?, so callers have to cast it to AppListContent themselves.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(AppListContent::class.java, json.toString())

        return response
    }
}
