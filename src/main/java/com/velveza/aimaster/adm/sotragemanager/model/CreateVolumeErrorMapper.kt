/*
 * Converts an error code and text into a Failure, replacing two codes with other values. invoke
 * makes a new instance, stores the arguments in code and text, and calls invokeSuspend directly,
 * so the Failure is returned in the same call with no suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.sotragemanager.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.Failure

internal class CreateVolumeErrorMapper(continuation: Continuation<Any?>?) : SuspendLambda(3, continuation), (Int, String, Continuation<Any?>) -> Any? {
    private var code: Int = 0
    private var text: String? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var i = this.code
        val str = this.text
        // 5005 becomes 50052 and 5019 becomes 50191; every other code, for example 5008, is kept,
        // and the text is never changed.
        when (i) {
            5005 -> i = 50052
            5019 -> i = 50191
        }
        return Failure(i, str)
    }

    override operator fun invoke(errorCode: Int, errorText: String, continuation: Continuation<Any?>): Any? {
        val createVolumeErrorMapper = CreateVolumeErrorMapper(continuation as Continuation<Any?>?)
        createVolumeErrorMapper.code = (errorCode as Number).toInt()
        createVolumeErrorMapper.text = errorText as String?
        return createVolumeErrorMapper.invokeSuspend(Result.success(Unit))
    }
}
