/*
 * Resumption object for setAdvancedPasswordSettings: each invokeSuspend stores the incoming
 * result, sets the top bit of label and re-enters that method with this as its continuation,
 * returning its value unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetAdvancedPasswordSettingsState(
    private val accessControlModel: AccessControlModel,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var label = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit leaves the step number recoverable: 1 or Int.MIN_VALUE is -2147483647, and
        // masking with Int.MAX_VALUE yields 1.
        label = label or Int.MIN_VALUE
        return accessControlModel.setAdvancedPasswordSettings(null, this)
    }
}
