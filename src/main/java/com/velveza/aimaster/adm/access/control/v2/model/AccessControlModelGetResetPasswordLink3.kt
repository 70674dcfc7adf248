/*
 * Turns a JSON response into ResetPasswordLinkResult with the parser chosen for the given result.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.ResetPasswordLinkResult
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

private fun parseGetResetPasswordLinkData(
    result: Any?,
    jsonData: JSONObject
): Any {
    // The object is turned back into a string because parse takes text.
    return ViewModelProviderHelper.createParser(result)
        .parse(ResetPasswordLinkResult::class.java, jsonData.toString())
}
