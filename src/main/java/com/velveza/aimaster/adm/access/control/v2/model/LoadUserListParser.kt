/*
 * Parses a user-list JSON response into a UserListContent. create copies the JSONObject into a new
 * instance, and invoke runs that instance's invokeSuspend right away, so the parsed object is
 * returned without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.UserListContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class LoadUserListParser(
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {

    private var jsonObject: JSONObject? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws NullPointerException if create was given a null value.
        val json = jsonObject!!
        // The JSON is turned back into a string because the parser's fromJson takes text plus the
        // class to build.
        return ViewModelProviderHelper.jsonParser(result).fromJson(UserListContent::class.java, json.toString())
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val invoke = LoadUserListParser(completion as Continuation<Any?>)
        invoke.jsonObject = value as JSONObject?
        return invoke
    }

    override fun invoke(p1: JSONObject, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadUserListParser).invokeSuspend(Result.success(Unit))
    }
}
