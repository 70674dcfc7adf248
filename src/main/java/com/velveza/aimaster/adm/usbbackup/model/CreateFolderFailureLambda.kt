/*
 * Turns an error code and message into a Failure, renumbering three codes and passing every other
 * code through unchanged. invoke copies its arguments into a fresh instance and evaluates it
 * straight away rather than suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import unnamed.Failure
import unnamed.ThreeArgFunction

internal class CreateFolderFailureLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    ThreeArgFunction<Any?, Any?, Any?, Any?> {
    var code = 0

    var message: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var errorType = code

        // Maps server error codes to the app's folder-creation error codes
        return Failure(
            when (errorType) {
                // For example, code 5025 with message m yields Failure(50252, m), while 5000 falls
                // to else and yields Failure(5000, m).
                5025 -> 50252
                5019 -> 50193
                5008 -> 50087

                else -> errorType
            }, message
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A null or non-numeric p1 throws here. A Long such as 5019L is narrowed by toInt to 5019
        // and then mapped to 50193.
        val errorCode = (p1 as Number).toInt()
        val errorMessage = p2 as String?
        val completion = p3 as Continuation<Any?>

        return CreateFolderFailureLambda(3, completion).let { lambda ->
            lambda.code = errorCode
            lambda.message = errorMessage
            lambda.invokeSuspend(Result.success(Unit))
        }
    }
}
