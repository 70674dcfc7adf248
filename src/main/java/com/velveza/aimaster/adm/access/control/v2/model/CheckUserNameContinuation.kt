/*
 * Keeps the saved user name, request, response and resume point of one
 * AccessControlModel.checkUserName call across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspend [AccessControlModel.checkUserName] method.
 */
internal class CheckUserNameContinuation(
    private val outer: AccessControlModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var userName: Any? = null
    @JvmField
    var response: Any? = null
    @JvmField
    var request: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags this as a resume, so checkUserName reuses this object. The null
        // argument is a placeholder, because the name is read from the saved state.
        label = label or Int.MIN_VALUE
        return outer.checkUserName(null, this)
    }
}
