/*
 * Reads the boolean "support" flag from a JSONObject as a two-argument suspend function. invoke
 * gets a fresh instance from create, which stores the JSON in json, then runs invokeSuspend on it
 * directly and returns the flag in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class CheckBtrfsSupportParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    /**
     * Set only by create; invokeSuspend casts it to a non-null JSONObject, so an instance not made
     * through create fails there.
     */
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // optBoolean gives false when "support" is missing or holds neither a boolean nor a
        // true/false string.
        return (this.json as JSONObject).optBoolean("support", false)
    }

    override fun create(value: Any?, continuation: Continuation<*>): CheckBtrfsSupportParser {
        val checkBtrfsSupportParser = CheckBtrfsSupportParser(continuation as Continuation<Any?>)
        checkBtrfsSupportParser.json = value
        return checkBtrfsSupportParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as CheckBtrfsSupportParser).invokeSuspend(Result.success(Unit))
    }
}
