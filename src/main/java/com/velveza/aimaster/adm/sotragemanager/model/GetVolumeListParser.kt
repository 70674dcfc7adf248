/*
 * Decodes a JSONObject into VolumeListContent as a two-argument suspend function. invoke builds an
 * instance through create, which stores the JSON in json, and calls invokeSuspend on it straight
 * away, so the decoded content is returned in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.VolumeListContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class GetVolumeListParser(continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The JSON is written back to text and given with the target class to
        // ViewModelProviderHelper.fromJson; whatever that returns is passed on without a cast.
        return ViewModelProviderHelper.fromJson(VolumeListContent::class.java, (this.json as JSONObject).toString())
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetVolumeListParser {
        val getVolumeListParser = GetVolumeListParser(continuation as Continuation<Any?>)
        getVolumeListParser.json = value
        return getVolumeListParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetVolumeListParser).invokeSuspend(Result.success(Unit))
    }
}
