/*
 * Reads the "pid" value of a JSON object as a string. create stores the object in input, and apply
 * runs the new instance immediately and returns that string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONObject

import unnamed.BinaryFunction

internal class StartLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    BinaryFunction<Any?, Any?, Any?> {
    var input: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A null object from apply fails this non-null cast.
        val json = input as JSONObject
        // {"pid":"12"} gives "12", and an object without "pid" gives "-1".
        return json.optString("pid", "-1")
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        val value = p1 as JSONObject?
        val completion = p2 as Continuation<Any?>

        return (create(value, completion) as StartLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StartLambda(2, completion as Continuation<Any?>).let { lambda ->
            lambda.input = value
            lambda as Continuation<Unit>
        }
    }
}
