/*
 * Success step for cleanAskDisconnectFid that returns Unit unless the delivered Result is a
 * failure. apply2 builds a new instance through create, binding only the continuation, and runs it
 * synchronously. Because of that, apply2 never uses the receiver's own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.BinaryFunction

/** Done-edge lambda for [AccessControlModel.cleanAskDisconnectFid] — returns [Unit] on success. */
internal class CleanAskDisconnectFidDone(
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
                // Throws the stored exception when the Result is a failure.
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply2(p1: Any?, p2: Any?): Any? = run {
        // The second argument must be a Continuation; otherwise this cast throws
        // ClassCastException.
        val c = create(p1, p2 as Continuation<Any?>) as CleanAskDisconnectFidDone
        c.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CleanAskDisconnectFidDone(2, completion as Continuation<Any?>)
}
