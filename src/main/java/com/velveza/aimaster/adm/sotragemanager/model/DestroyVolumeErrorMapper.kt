/*
 * Maps an error code and its text to a Failure, swapping two codes for other values. invoke builds
 * a new instance, copies the arguments into code and text, and runs invokeSuspend right away, so
 * the Failure returns in the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure

internal class DestroyVolumeErrorMapper(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation), (Int, String, Continuation<Any?>) -> Any? {
    private var code: Int = 0
    private var text: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var i = this.code
        val str = this.text
        // 5005 becomes 50051 and 5019 becomes 50193; any other code, e.g. 5008, stays as it is,
        // and the text is passed on untouched.
        when (i) {
            5005 -> i = 50051
            5019 -> i = 50193
        }
        return Failure(i, str)
    }

    override operator fun invoke(errorCode: Int, errorText: String, continuation: Continuation<Any?>): Any? {
        val destroyVolumeErrorMapper = DestroyVolumeErrorMapper(continuation as Continuation<Any?>?)
        destroyVolumeErrorMapper.code = (errorCode as Number).toInt()
        destroyVolumeErrorMapper.text = errorText as String?
        return destroyVolumeErrorMapper.invokeSuspend(Result.success(Unit))
    }
}
