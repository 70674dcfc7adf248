/*
 * Wraps an error code and message into a Failure, renumbering one code first.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import unnamed.Failure
import unnamed.ThreeArgFunction

class AccessControlModelLoadAppList2 : ThreeArgFunction<Int, String?, Continuation<Failure>?, Any?> {
    override fun invoke(
        code: Int,
        message: String?,
        continuation: Continuation<Failure>?
    ): Any {
        var failureCode = code

        // Only 5006 is renumbered, to 50063, which differs from the 50061 and 50062 the share
        // folder loaders use; any other code, e.g. 5007, stays as given.
        if (failureCode == 5006) {
            failureCode = 50063
        }

        return Failure(failureCode, message)
    }
}
