/*
 * Treats any password-check success response as a pass, returning true without reading its
 * content.
 */
package com.velveza.libraryasustorlogin.ui.password.model

import org.json.JSONObject

internal class CheckPasswordSuccessBlock : suspend (JSONObject) -> Boolean {

    override suspend fun invoke(response: JSONObject): Boolean {
        return true
    }
}
