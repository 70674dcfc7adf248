/*
 * Builds a Failure from an error response's error_code, using 9999 if it is absent, plus a
 * message.
 */
package com.velveza.libraryasustorlogin.ui.password.model

import org.json.JSONObject
import unnamed.Failure
import unnamed.SqliteUtils

internal class CheckPasswordErrorBlock : suspend (JSONObject) -> Failure {

    override suspend fun invoke(response: JSONObject): Failure {
        val errorCode = response.optInt("error_code", 9999)
        // Code 5013 carries the full response JSON as its message; other codes use error_msg, else
        // SqliteUtils' text for the code.
        if (errorCode == 5013) {
            return Failure(errorCode, response.toString())
        }
        return Failure(
            errorCode,
            response.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
        )
    }
}
