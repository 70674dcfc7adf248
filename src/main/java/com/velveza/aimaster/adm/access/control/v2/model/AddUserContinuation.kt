/*
 * Holds the saved locals and resume point of one AccessControlModel.addUser call, and re-enters
 * that method when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for the suspend [AccessControlModel.addUser] method.
 */
internal class AddUserContinuation(
    private val outer: AccessControlModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var userInfo: Any? = null
    @JvmField
    var groups: Any? = null
    @JvmField
    var response: Any? = null
    @JvmField
    var request: Any? = null
    @JvmField
    var uid: Int = 0
    @JvmField
    var gid: Int = 0
    @JvmField
    var payload: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resume, so addUser can reuse this object
        // instead of wrapping the completion again. The null and zero arguments below are
        // placeholders, because the saved values live in these fields.
        label = label or Int.MIN_VALUE
        return outer.addUser(null, null, 0, 0, this)
    }
}
