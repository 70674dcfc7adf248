/*
 * Hands a JSON object's text, together with the ProgressData class, to ViewModelProviderHelper and
 * returns whatever comes back. create keeps the object in input, and apply evaluates the new
 * instance immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.usbbackup.model

import com.velveza.aimaster.adm.usbbackup.bean.ProgressData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONObject

import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

internal class GetProgressLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion),
    BinaryFunction<Any?, Any?, Any?> {
    var input: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A null object from apply, or an instance not made through create, makes this cast throw.
        val json = input as JSONObject
        // The Result given to invokeSuspend goes to h, and it is Result.success(Unit) when reached
        // from apply. The JSON is passed as the text produced by toString.
        return ViewModelProviderHelper.h(result).b(
            ProgressData::class.java,
            json.toString()
        )
    }

    override fun apply(p1: Any?, p2: Any?): Any? {
        val value = p1 as JSONObject?
        val completion = p2 as Continuation<Any?>

        return (create(value, completion) as GetProgressLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetProgressLambda(2, completion as Continuation<Any?>).let { lambda ->
            lambda.input = value
            lambda as Continuation<Unit>
        }
    }
}
