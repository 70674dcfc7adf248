package com.velveza.libraryasustorlogin.ui.password.model

import org.json.JSONObject

/**
 * Suspend function type, so it can serve as a response handler.
 */
internal class ChangePasswordBlock : suspend (JSONObject) -> Unit {

    override suspend fun invoke(response: JSONObject) {
        // The response needs no handling here
    }
}
