/*
 * Resumption object for setUserInformation: invokeSuspend saves the result, marks label with the
 * sign bit and calls setUserInformation again with null, 0, null and this as the continuation,
 * returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetUserInformationState(
    private val accessControlModel: AccessControlModel,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var label = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    var `L$6`: Any? = null
    var `I$0`: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps the lower bits: label 4 becomes -2147483644, and masking with Int.MAX_VALUE
        // gives 4 back.
        label = label or Int.MIN_VALUE
        return accessControlModel.setUserInformation(null, 0, null, this)
    }
}
