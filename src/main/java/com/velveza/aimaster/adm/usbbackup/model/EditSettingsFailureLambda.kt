/*
 * Builds a Failure from an error code and message, renumbering code 5401 and keeping every other
 * code as it is. invoke fills a fresh arity-3 instance from its arguments and evaluates it
 * immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import unnamed.Failure
import unnamed.ThreeArgFunction

internal class EditSettingsFailureLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    ThreeArgFunction<Any?, Any?, Any?, Any?> {
    var code = 0

    var message: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var errorType = code
        // Maps the server error code to the app's settings error code
        return Failure(
            when (errorType) {
                // So 5401 with message m gives Failure(54010, m), and 5402 gives Failure(5402, m).
                5401 -> 54010
                else -> errorType
            }, message
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Throws if p1 is null or not a Number. p2 may be null and becomes the Failure's message.
        val errorCode = (p1 as Number).toInt()
        val errorMessage = p2 as String?
        val completion = p3 as Continuation<Any?>

        return EditSettingsFailureLambda(3, completion).let { lambda ->
            lambda.code = errorCode
            lambda.message = errorMessage
            lambda.invokeSuspend(Result.success(Unit))
        }
    }
}
