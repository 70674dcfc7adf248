package com.velveza.connection.kt

import org.json.JSONObject
import unnamed.SqliteUtils

/** Reads the error code and message from a response and hands them to [error]. */
class ErrorJsonHandler(private val error: suspend (Int, String) -> Any?) : suspend (JSONObject) -> Any? {
    override suspend fun invoke(json: JSONObject): Any? {
        // A response lacking error_code is handled as code 9999.
        val errorCode = json.optInt("error_code", 9999)
        // Without error_msg, the code's default message is used.
        val errorMessage = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
        return error(errorCode, errorMessage)
    }
}
