/*
 * Converts an error code and text into a Failure, swapping two codes for other values. invoke
 * creates a new instance, fills code and text from its arguments and runs invokeSuspend at once,
 * returning the Failure within the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure

internal class EjectDiskBoxByIdErrorMapper(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation), (Int, String, Continuation<Any?>) -> Any? {
    private var code: Int = 0
    private var text: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var i = this.code
        val str = this.text
        // 5015 becomes 50151 and 5303 becomes 53031; all other codes, for example 5005, pass
        // through unchanged, and the text is forwarded as given.
        when (i) {
            5015 -> i = 50151
            5303 -> i = 53031
        }
        return Failure(i, str)
    }

    override operator fun invoke(errorCode: Int, errorText: String, continuation: Continuation<Any?>): Any? {
        val ejectDiskBoxByIdErrorMapper = EjectDiskBoxByIdErrorMapper(continuation as Continuation<Any?>?)
        ejectDiskBoxByIdErrorMapper.code = (errorCode as Number).toInt()
        ejectDiskBoxByIdErrorMapper.text = errorText as String?
        return ejectDiskBoxByIdErrorMapper.invokeSuspend(Result.success(Unit))
    }
}
