/*
 * Suspended state for model.createFolder, with four object slots. On resume it stores the result,
 * sets the label's sign bit and re-enters createFolder with null arguments and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateFolderContinuation(
    private val model: OneTouchBackupModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption for the model's state machine
        this.label = this.label or Int.MIN_VALUE
        return model.createFolder(null, null, this)
    }

    /**
     * state0 to state3 start as null and are never read or written inside this class.
     */
    var state0: Any? = null

    var state1: Any? = null

    var state2: Any? = null

    var state3: Any? = null

    var label: Int = 0

    var result: Result<Any?> = Result.success(null)
}
