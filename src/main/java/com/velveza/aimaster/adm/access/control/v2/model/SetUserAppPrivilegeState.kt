/*
 * Resumption object for setUserAppPrivilege: invokeSuspend keeps the result passed in, flags label
 * with the sign bit and calls setUserAppPrivilege again, passing null for both arguments and this
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetUserAppPrivilegeState(
    private val accessControlModel: AccessControlModel,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {

    var label = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The lower bits survive the OR: label 3 becomes -2147483645, and masking with
        // Int.MAX_VALUE restores 3.
        label = label or Int.MIN_VALUE
        return accessControlModel.setUserAppPrivilege(null, null, this)
    }
}
