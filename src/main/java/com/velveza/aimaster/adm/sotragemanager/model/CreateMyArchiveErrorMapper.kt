/*
 * Turns an error code and its text into a Failure, swapping two codes for other values. invoke
 * constructs a new instance, copies both arguments into code and text, and runs invokeSuspend at
 * once, so the Failure comes back in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure

internal class CreateMyArchiveErrorMapper(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation), (Int, String, Continuation<Any?>) -> Any? {
    private var code: Int = 0
    private var text: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var i = this.code
        val str = this.text
        // 5008 becomes 50081 and 5012 becomes 50121; any other code, such as 5005, passes through
        // unchanged, and the text is passed on as given.
        when (i) {
            5008 -> i = 50081
            5012 -> i = 50121
        }
        return Failure(i, str)
    }

    override operator fun invoke(errorCode: Int, errorText: String, continuation: Continuation<Any?>): Any? {
        val createMyArchiveErrorMapper = CreateMyArchiveErrorMapper(continuation as Continuation<Any?>?)
        createMyArchiveErrorMapper.code = (errorCode as Number).toInt()
        createMyArchiveErrorMapper.text = errorText as String?
        return createMyArchiveErrorMapper.invokeSuspend(Result.success(Unit))
    }
}
