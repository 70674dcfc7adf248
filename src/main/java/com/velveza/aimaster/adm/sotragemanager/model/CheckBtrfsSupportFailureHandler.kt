/*
 * Produces a fixed result for a JSONObject through a two-argument suspend function. invoke asks
 * create for a new instance and runs invokeSuspend on it straight away with a successful Unit
 * result, so the value comes back within the same call and nothing suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.DataResult

/**
 * Failure handler with a fixed outcome. Every call yields DataResult(false), whatever JSON
 * arrives.
 */
internal class CheckBtrfsSupportFailureHandler(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val bool = false
        return DataResult(bool)
    }

    /**
     * The value argument is dropped and the new instance keeps only the continuation, which is why
     * the result cannot depend on the JSON.
     */
    override fun create(value: Any?, continuation: Continuation<*>): CheckBtrfsSupportFailureHandler {
        return CheckBtrfsSupportFailureHandler(continuation as Continuation<Any?>)
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as CheckBtrfsSupportFailureHandler).invokeSuspend(Result.success(Unit))
    }
}
