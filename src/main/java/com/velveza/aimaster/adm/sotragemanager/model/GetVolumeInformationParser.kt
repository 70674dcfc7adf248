/*
 * Decodes a volume information response into VolumeInformation tagged with the volume id given at
 * construction. invoke gets a fresh instance from create, which passes the same id on and stores
 * the JSON, then runs invokeSuspend directly so the result returns in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

internal class GetVolumeInformationParser(private val id: Int, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {
    private var json: Any? = null
    /**
     * Adds id under vid to the JSONObject the caller passed, replacing any existing vid, then
     * decodes it with a new Gson; with id 2, {"size":5} is decoded as {"size":5,"vid":2}.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        (this.json as JSONObject).put("vid", id)
        return Gson().fromJson((this.json as JSONObject).toString(), VolumeInformation::class.java)
    }

    override fun create(value: Any?, continuation: Continuation<*>): GetVolumeInformationParser {
        val getVolumeInformationParser = GetVolumeInformationParser(id, continuation as Continuation<Any?>)
        getVolumeInformationParser.json = value
        return getVolumeInformationParser
    }

    override fun invoke(value: JSONObject, continuation: Continuation<Any?>): Any? {
        return (create(value as JSONObject?, continuation as Continuation<*>) as GetVolumeInformationParser).invokeSuspend(Result.success(Unit))
    }
}
