/*
 * Turns the error JSON from checkUserPassword into a failure object. Missing fields get defaults:
 * error_code falls back to 9999, and error_msg falls back to the text SqliteUtils returns for that
 * code. apply2 creates a new instance holding the JSON and runs it immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.Failure
import unnamed.PasswordInvalidFailure
import unnamed.SqliteUtils

/**
 * Parser lambda for [AccessControlModel.checkUserPassword].
 *
 * Error code 5401 is mapped to 54018. When the error code is 5013 the parser
 * returns a [PasswordInvalidFailure] with the extra `invalid_type` and
 * `pwd_min_size` values; all other codes produce a [Failure].
 */
internal class CheckUserPasswordParser(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    BinaryFunction<Any, Any, Any?> {

    @JvmField
    var json: JSONObject? = null
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        val json = json
        when (label) {
            0 -> {
                result.getOrThrow()
                // optInt also returns the 9999 fallback when error_code holds a value that cannot
                // be read as a number.
                val errorCode = json!!.optInt("error_code", 9999)
                val errorMsg = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
                val mapped = when (errorCode) {
                    5401 -> 54018
                    else -> errorCode
                }
                // Only an original code of 5013 reaches this branch, because the 5401 rewrite
                // never produces 5013. For {"error_code":5013,"invalid_type":2} the result is a
                // PasswordInvalidFailure with invalid_type 2, pwd_min_size 0 (optInt returns 0 for
                // a missing key) and code 5013.
                if (mapped == 5013) {
                    PasswordInvalidFailure(
                        errorMsg,
                        json.optInt("invalid_type"),
                        json.optInt("pwd_min_size"),
                        errorCode
                    )
                } else {
                    // For example, {"error_code":5401,"error_msg":"x"} yields Failure(54018, "x").
                    Failure(mapped, errorMsg)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply2(p1: Any?, p2: Any?): Any? = run {
        val c = create(p1, p2 as Continuation<Any?>) as CheckUserPasswordParser
        c.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = CheckUserPasswordParser(2, completion as Continuation<Any?>)
        c.json = value as JSONObject?
        return c
    }
}
