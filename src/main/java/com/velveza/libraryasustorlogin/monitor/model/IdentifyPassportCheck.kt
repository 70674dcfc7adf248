package com.velveza.libraryasustorlogin.monitor.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

import org.json.JSONObject

/**
 * Verifies that the answering NAS reports the stored identify passport.
 * Throws on detection that another NAS is answering at this address.
 */
fun verifyIdentifyPassport(loginInfo: NasLoginInfoEntity, json: JSONObject) {
    // No stored passport, or an empty one, skips the check entirely.
    val expected = loginInfo.identifyPassport?.takeIf { it.isNotEmpty() } ?: return
    // A missing result reads as empty, which never matches a stored passport.
    val actual = json.optString("result", "")
    if (expected != actual) {
        throw VelvezaConnectionException(
            9210,
            "Multiple NAS on this network segment are using the same port."
        )
    }
}
