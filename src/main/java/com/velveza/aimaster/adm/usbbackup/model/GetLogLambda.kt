/*
 * Pulls the "text" string out of a JSON object. create stores the object in input, and apply runs
 * invokeSuspend on that new instance and returns its string directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONObject

import unnamed.BinaryFunction

internal class GetLogLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    BinaryFunction<Any?, Any?, Any?> {
    var input: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // input is set only by create. A null object passed to apply makes this non-null cast
        // throw.
        val json = input as JSONObject
        // For example, {"text":"done"} gives "done", and an object without the key gives the empty
        // string.
        return json.optString("text", "")
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        val value = p1 as JSONObject?
        val completion = p2 as Continuation<Any?>

        return (create(value, completion) as GetLogLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetLogLambda(2, completion as Continuation<Any?>).let { lambda ->
            lambda.input = value
            lambda as Continuation<Unit>
        }
    }
}
