package com.velveza.connection.kt

import org.json.JSONObject

/**
 * The failure handlers ResponseParserTool uses: `default` throws a
 * VelvezaConnectionException for the code (so parse returns Failure(code, message));
 * `defaultByParams(handler)` reads error_code/error_msg from the response and hands them to handler.
 */
object ResponseHandler {
    @JvmField
    val default: suspend (Int, String) -> Any? = { code, message -> ErrorCodeThrower()(code, message) }

    @JvmStatic
    fun defaultByParams(handler: suspend (Int, String) -> Any?): suspend (JSONObject) -> Any? = ErrorJsonHandler(handler)
}
