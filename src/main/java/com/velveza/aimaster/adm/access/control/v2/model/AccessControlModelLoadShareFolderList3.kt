/*
 * Converts a JSONObject into a ShareFolderListContent by serializing it to a JSON string and
 * parsing that with the parser from ViewModelProviderHelper.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.ShareFolderListContent
import kotlin.coroutines.Continuation
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

class AccessControlModelLoadShareFolderList3 : BinaryFunction<JSONObject, Continuation<Any?>?, Any?> {
    override fun apply(
        json: JSONObject,
        continuation: Continuation<Any?>?
    ): Any? {
        // Whatever the parser returns is handed back as Any?, so callers cast it to
        // ShareFolderListContent.
        val response = ViewModelProviderHelper
            .jsonParser(Unit)
            .fromJson(ShareFolderListContent::class.java, json.toString())

        return response
    }
}
