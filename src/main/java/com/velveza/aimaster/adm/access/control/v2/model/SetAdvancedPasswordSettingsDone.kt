/*
 * Completion step for the advanced-password-settings request that yields Unit and never reads the
 * response. Each invoke makes a new instance via create, which ignores its value argument, runs
 * invokeSuspend on it synchronously, and returns Unit itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class SetAdvancedPasswordSettingsDone(
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetAdvancedPasswordSettingsDone(completion as Continuation<Any?>)
    }

    override fun invoke(p1: JSONObject, p2: Continuation<Any?>): Any? {
        val invoke = create(p1, p2) as SetAdvancedPasswordSettingsDone
        // The returned Unit is discarded; invoke returns its own Unit below.
        invoke.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
