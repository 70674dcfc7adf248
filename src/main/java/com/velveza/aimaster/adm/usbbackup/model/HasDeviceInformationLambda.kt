/*
 * Answers whether a JSON object carries a non-empty "data" array, returning a Boolean. create
 * stores the object in input, and apply evaluates the new instance and returns the Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONObject

import unnamed.BinaryFunction

internal class HasDeviceInformationLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    BinaryFunction<Any?, Any?, Any?> {
    var input: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // optJSONArray gives null when "data" is missing or is not an array.
        val data = (input as JSONObject).optJSONArray("data")
        // {"data":[1]} gives true. {"data":[]}, {"data":"x"} and {} all give false, because a null
        // array counts as length 0.
        return (data?.length() ?: 0) > 0
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        val value = p1 as JSONObject?
        val completion = p2 as Continuation<Any?>

        return (create(value, completion) as HasDeviceInformationLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HasDeviceInformationLambda(2, completion as Continuation<Any?>).let { lambda ->
            lambda.input = value
            lambda as Continuation<Unit>
        }
    }
}
