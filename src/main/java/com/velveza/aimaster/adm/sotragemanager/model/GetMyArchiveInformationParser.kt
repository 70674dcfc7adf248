/*
 * Decodes a JSONObject into MyArchiveInformation as a two-argument suspend function. invoke
 * obtains a fresh instance from create, which stores the JSON in json, and runs invokeSuspend on
 * it at once, so the decoded object is returned in the same call without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class GetMyArchiveInformationParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The JSON is turned back into text and handed to ViewModelProviderHelper.fromJson with
        // the target class; its result is returned as is, with no cast or null check.
        return ViewModelProviderHelper.fromJson(MyArchiveInformation::class.java, (this.json as JSONObject).toString())
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetMyArchiveInformationParser {
        val getMyArchiveInformationParser = GetMyArchiveInformationParser(continuation as Continuation<Any?>)
        getMyArchiveInformationParser.json = value
        return getMyArchiveInformationParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetMyArchiveInformationParser).invokeSuspend(Result.success(Unit))
    }
}
