/*
 * Decodes a JSON response from addUser into an AddUserResult. apply2 calls create, which copies
 * the JSON into a new instance. It then runs that instance's invokeSuspend immediately, so the
 * decoded value comes back without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import com.velveza.aimaster.adm.access.control.v2.data.AddUserResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject
import unnamed.BinaryFunction
import unnamed.ViewModelProviderHelper

/**
 * Parser lambda for [AccessControlModel.addUser].
 * `json.toString()` → [AddUserResult].
 */
internal class AddUserParser(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
    BinaryFunction<Any, Any, Any?> {

    @JvmField
    var json: JSONObject? = null
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = run {
        val json = json
        when (label) {
            // The object is serialized again with toString and decoded by the parser obtained from
            // ViewModelProviderHelper. A null json throws NullPointerException here.
            0 -> ViewModelProviderHelper.jsonParser(result).fromJson(
                AddUserResult::class.java,
                json!!.toString()
            )
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply2(p1: Any?, p2: Any?): Any? = run {
        val c = create(p1, p2 as Continuation<Any?>) as AddUserParser
        c.invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = AddUserParser(2, completion as Continuation<Any?>)
        // A value that is not a JSONObject fails this cast with ClassCastException. Null gets
        // through here and only fails later, when invokeSuspend runs.
        c.json = value as JSONObject?
        return c
    }
}
