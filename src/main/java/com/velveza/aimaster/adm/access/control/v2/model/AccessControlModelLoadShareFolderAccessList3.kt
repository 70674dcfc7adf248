/*
 * Turns a JSONObject response into a ShareFolderAccessContent: the object is written back out as a
 * JSON string and parsed with the ViewModelProviderHelper parser.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderAccessContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadShareFolderAccessList3 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // The parsed value leaves this method typed as Any?, so callers cast it to
        // ShareFolderAccessContent.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(ShareFolderAccessContent::class.java, json.toString())

        return response
    }
}
