/*
 * Stores the user, password, response and resume point of one AccessControlModel.checkUserPassword
 * call while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspend [AccessControlModel.checkUserPassword] method.
 */
internal class CheckUserPasswordContinuation(
    private val outer: AccessControlModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var user: Any? = null
    @JvmField
    var password: Any? = null
    @JvmField
    var response: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells checkUserPassword that this is a resume. The null argument
        // stands in for state already saved in these fields.
        label = label or Int.MIN_VALUE
        return outer.checkUserPassword(null, this)
    }
}
