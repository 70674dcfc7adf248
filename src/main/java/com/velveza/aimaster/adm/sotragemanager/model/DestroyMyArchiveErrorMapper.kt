/*
 * Wraps an error code and its text in a Failure, replacing a single code with another value.
 * invoke creates a new instance, fills code and text from its arguments and runs invokeSuspend
 * immediately, returning the Failure in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure

internal class DestroyMyArchiveErrorMapper(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation), (Int, String, Continuation<Any?>) -> Any? {
    private var code: Int = 0
    private var text: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = this.code
        val str = this.text
        // Only 5005 is remapped, to 50054; any other code, such as 5019, is passed through
        // unchanged along with the text.
        return Failure(if (i == 5005) 50054 else i, str)
    }

    override operator fun invoke(errorCode: Int, errorText: String, continuation: Continuation<Any?>): Any? {
        val destroyMyArchiveErrorMapper = DestroyMyArchiveErrorMapper(continuation as Continuation<Any?>?)
        destroyMyArchiveErrorMapper.code = (errorCode as Number).toInt()
        destroyMyArchiveErrorMapper.text = errorText as String?
        return destroyMyArchiveErrorMapper.invokeSuspend(Result.success(Unit))
    }
}
