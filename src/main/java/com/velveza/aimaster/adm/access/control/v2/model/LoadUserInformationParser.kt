/*
 * Parses a user-information JSON response into a UserInformationContent. invoke calls create,
 * which stores the JSONObject in a new instance, and then runs invokeSuspend on that instance
 * directly, so parsing happens synchronously on the caller's thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.UserInformationContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.ViewModelProviderHelper

internal class LoadUserInformationParser(
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), (JSONObject, Continuation<Any?>) -> Any? {

    private var jsonObject: JSONObject? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The object must have been supplied through create; a null value there makes this !!
        // throw NullPointerException.
        val json = jsonObject!!
        // The object is serialized back to text and handed, with the target class, to the parser
        // obtained from ViewModelProviderHelper.
        return ViewModelProviderHelper.jsonParser(result).fromJson(UserInformationContent::class.java, json.toString())
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val invoke = LoadUserInformationParser(completion as Continuation<Any?>)
        invoke.jsonObject = value as JSONObject?
        return invoke
    }

    override fun invoke(p1: JSONObject, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LoadUserInformationParser).invokeSuspend(Result.success(Unit))
    }
}
