/*
 * Resumption object for setAdministratorShareFolderAccess: invokeSuspend records the result, flags
 * label and calls that method again with this object as its continuation, so whatever it returns
 * goes straight back to whoever resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetAdministratorShareFolderAccessState(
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
        // ORing in the sign bit keeps the lower bits: label 2 becomes -2147483646, and masking
        // with Int.MAX_VALUE gives 2 again.
        label = label or Int.MIN_VALUE
        return accessControlModel.setAdministratorShareFolderAccess(null, this)
    }
}
