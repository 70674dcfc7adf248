/*
 * Suspended state for model.start, with two object slots and a Boolean. On resume it stores the
 * result, flags the label and re-enters start with false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartContinuation(
    private val model: OneTouchBackupModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption for the model's state machine
        this.label = this.label or Int.MIN_VALUE
        return model.start(false, this)
    }

    var state0: Any? = null

    var state1: Any? = null

    /**
     * Defaults to false and is neither read nor written inside this class.
     */
    var flag: Boolean = false

    var label: Int = 0

    var result: Result<Any?> = Result.success(null)
}
