/*
 * Decodes a JSONObject into MyArchiveListContent as a two-argument suspend function. invoke gets a
 * new instance from create, which keeps the JSON in json, then runs invokeSuspend directly so the
 * decoded list content comes back in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveListContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class GetMyArchiveListParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The JSON is serialised to text and passed with the target class to
        // ViewModelProviderHelper.fromJson, whose result is returned unchanged and unchecked.
        return ViewModelProviderHelper.fromJson(MyArchiveListContent::class.java, (this.json as JSONObject).toString())
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetMyArchiveListParser {
        val getMyArchiveListParser = GetMyArchiveListParser(continuation as Continuation<Any?>)
        getMyArchiveListParser.json = value
        return getMyArchiveListParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetMyArchiveListParser).invokeSuspend(Result.success(Unit))
    }
}
