/*
 * Holds the uid, request, response and resume point of one AccessControlModel.checkUserUid call
 * across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspend [AccessControlModel.checkUserUid] method.
 */
internal class CheckUserUidContinuation(
    private val outer: AccessControlModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var uid: Int = 0

    @JvmField
    var request: Any? = null

    @JvmField
    var response: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so checkUserUid can reuse this object. The 0 passed as uid
        // is a placeholder for the value saved in the uid field.
        label = label or Int.MIN_VALUE
        return outer.checkUserUid(0, this)
    }
}
