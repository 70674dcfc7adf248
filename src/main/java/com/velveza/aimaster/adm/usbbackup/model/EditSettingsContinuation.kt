/*
 * Suspended state for model.editSettings, with eight object slots and one Boolean. Resuming it
 * saves the result, sets the label's sign bit and re-enters editSettings with a null argument and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.usbbackup.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EditSettingsContinuation(
    private val model: OneTouchBackupModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption for the model's state machine
        this.label = this.label or Int.MIN_VALUE
        return model.editSettings(null, this)
    }

    var state0: Any? = null

    var state1: Any? = null

    var state2: Any? = null

    var state3: Any? = null

    var state4: Any? = null

    var state5: Any? = null

    var state6: Any? = null

    var state7: Any? = null

    /**
     * flag and state0 to state7 keep their defaults, false and null, unless code outside this
     * class sets them.
     */
    var flag: Boolean = false

    var label: Int = 0

    var result: Result<Any?> = Result.success(null)
}
