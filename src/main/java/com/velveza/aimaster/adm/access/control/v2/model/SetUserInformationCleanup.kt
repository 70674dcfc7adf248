/*
 * Reads the ask_disconnect flag from a user-information reply. create stores the JSONObject in a
 * new instance, and invoke runs that instance's invokeSuspend straight away, so the Int comes back
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class SetUserInformationCleanup(
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {

    private var jsonObject: JSONObject? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A null value given to create makes this throw NullPointerException.
        val json = jsonObject!!
        // optInt falls back to 0 when the key is missing or cannot be read as a number:
        // {"ask_disconnect":1} gives 1, {} gives 0.
        return json.optInt("ask_disconnect", 0)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val invoke = SetUserInformationCleanup(completion as Continuation<Any?>)
        invoke.jsonObject = value as JSONObject?
        return invoke
    }

    override fun invoke(p1: JSONObject, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as SetUserInformationCleanup).invokeSuspend(Result.success(Unit))
    }
}
