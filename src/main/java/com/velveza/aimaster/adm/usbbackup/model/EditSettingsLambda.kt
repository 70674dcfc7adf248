/*
 * A suspend function of a JSON object and a continuation that ignores both and completes with
 * Unit. apply makes a new instance through create, runs invokeSuspend on it and returns Unit
 * regardless of the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONObject

import unnamed.BinaryFunction

internal class EditSettingsLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    BinaryFunction<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {

        return Unit
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        // A value that is not a JSONObject throws here. Null is allowed and goes unused.
        val value = p1 as JSONObject?
        val completion = p2 as Continuation<Any?>

        return (create(value, completion) as EditSettingsLambda).let { lambda ->
            lambda.invokeSuspend(Result.success(Unit))
            Unit
        }
    }

    /**
     * value is discarded. Only the completion is handed to the new arity-2 instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return EditSettingsLambda(2, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
