/*
 * Builds a Failure from the error code and message of disconnectUser and rewrites only code 5401.
 * invoke fills a new instance with the arguments and runs it immediately; the receiver only acts
 * as a factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure
import unnamed.ThreeArgFunction

/**
 * Error-edge lambda for [AccessControlModel.disconnectUser]. 5401 → 540111.
 */
internal class DisconnectUserResultMapper(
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
        // Requires a message set by invoke; a null here makes the cast throw.
        val message = message as String
        when (label) {
            0 -> {
                result.getOrThrow()
                val mapped = when (code) {
                    // So 5401 with "m" becomes Failure(540111, "m"), while 5008 stays
                    // Failure(5008, "m").
                    5401 -> 540111
                    else -> code
                }
                Failure(mapped, message)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any, p3: Continuation<Any?>): Any? = run {
        val c = DisconnectUserResultMapper(3, p3)
        // A code that is not a Number or a message that is not a String fails these casts with
        // ClassCastException.
        c.code = (p1 as Number).toInt()
        c.message = p2 as String
        c.invokeSuspend(Result.success(Unit))
    }
}
