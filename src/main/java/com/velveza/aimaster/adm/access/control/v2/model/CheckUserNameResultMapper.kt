/*
 * Converts an error code and message from checkUserName into a Failure and changes only code 5008,
 * which becomes 50081. Any other code is kept, so 5401 stays 5401. invoke fills a new instance
 * with its arguments and runs it immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure
import unnamed.ThreeArgFunction

/**
 * Error-edge lambda for [AccessControlModel.checkUserName]. 5008 → 50081.
 */
internal class CheckUserNameResultMapper(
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
        // The message must have been set by invoke; a null or non-string value makes this cast
        // throw.
        val message = message as String
        when (label) {
            0 -> {
                result.getOrThrow()
                val mapped = when (code) {
                    5008 -> 50081
                    else -> code
                }
                Failure(mapped, message)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any, p3: Continuation<Any?>): Any? = run {
        // A code argument that is not a Number throws ClassCastException, and toInt truncates a
        // Double such as 5008.9 to 5008.
        val c = CheckUserNameResultMapper(3, p3)
        c.code = (p1 as Number).toInt()
        c.message = p2 as String
        c.invokeSuspend(Result.success(Unit))
    }
}
