/*
 * Saves the fid, request, response and resume point of one
 * AccessControlModel.cleanAskDisconnectFid call while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [AccessControlModel.cleanAskDisconnectFid].
 */
internal class CleanAskDisconnectFidContinuation(
    private val outer: AccessControlModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var fid: Any? = null
    @JvmField
    var response: Any? = null
    @JvmField
    var request: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the label's sign bit marks a resume, so the null fid argument below is a
        // placeholder for the saved fid field.
        label = label or Int.MIN_VALUE
        return outer.cleanAskDisconnectFid(null, this)
    }
}
