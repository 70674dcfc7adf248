/*
 * Acknowledges a JSONObject response without looking at it. invoke creates an instance through
 * create, which drops the value, runs the empty invokeSuspend and returns Unit, so the only signal
 * to the caller is that the call finished without throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class DestroyMyArchiveResponseHandler(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    override fun invokeSuspend(result: Result<Any?>) {
    }

    override fun create(value: Any?, continuation: Continuation<*>): DestroyMyArchiveResponseHandler {
        return DestroyMyArchiveResponseHandler(continuation as Continuation<Any?>)
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        (create(value as JSONObject?, continuation as Continuation<*>) as DestroyMyArchiveResponseHandler).invokeSuspend(Result.success(Unit))
        return Unit
    }
}
