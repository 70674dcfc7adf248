/*
 * Turns a JSONObject response into a GroupListContent by serializing it to a string and parsing
 * that with the ViewModelProviderHelper parser.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.GroupListContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadGroupList3 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // Whatever the parser yields is returned as Any?, so callers cast it to GroupListContent.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(GroupListContent::class.java, json.toString())

        return response
    }
}
