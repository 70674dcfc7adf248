/*
 * Turns an error code and message from addUser into a Failure and renumbers two of the codes.
 * invoke copies its first two arguments into a fresh instance and runs invokeSuspend at once, so
 * the receiver itself only acts as a factory. Codes that are not listed pass through unchanged;
 * for example, 4001 stays 4001.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure
import unnamed.ThreeArgFunction

/**
 * Error-edge lambda for [AccessControlModel.addUser]. Status code 5008 → 50082;
 * 5401 → 54019.
 */
internal class AddUserErrorMapper(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    ThreeArgFunction<Any, Any, Continuation<Any?>, Any?> {

    @JvmField
    var code: Int = 0
    @JvmField
    var message: Any? = null
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        val code = code
        val message = message as String
        when (label) {
            0 -> {
                // Rethrows any failure delivered with the resume before a Failure is built.
                result.getOrThrow()
                val mapped = when (code) {
                    5008 -> 50082
                    5401 -> 54019
                    else -> code
                }
                Failure(mapped, message)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any, p3: Continuation<Any?>): Any? = run {
        // Arity 3 matches the code, message and continuation that invoke takes. A non-numeric code
        // or a non-string message fails the casts below with ClassCastException.
        val c = AddUserErrorMapper(3, p3)
        c.code = (p1 as Number).toInt()
        c.message = p2 as String
        c.invokeSuspend(Result.success(Unit))
    }
}
