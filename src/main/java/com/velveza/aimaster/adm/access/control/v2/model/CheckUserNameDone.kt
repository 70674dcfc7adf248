/*
 * Success step for checkUserName that yields Unit once the incoming result is not a failure.
 * apply2 builds a fresh instance through create and runs it straight away, so nothing suspends and
 * the first argument is dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.BinaryFunction

/** Done-edge lambda for [AccessControlModel.checkUserName] — returns [Unit] on success. */
internal class CheckUserNameDone(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    BinaryFunction<Any, Any, Any?> {

    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        when (label) {
            0 -> {
                // A failed Result rethrows its exception here instead of returning Unit.
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply2(p1: Any?, p2: Any?): Any? = run {
        val c = create(p1, p2 as Continuation<Any?>) as CheckUserNameDone
        c.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CheckUserNameDone(2, completion as Continuation<Any?>)
}
