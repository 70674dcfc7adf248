/*
 * Wraps an error code and message into a Failure, renumbering one code for the group list.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import unnamed.Failure
import unnamed.ThreeArgFunction

class AccessControlModelLoadGroupList2 : ThreeArgFunction<Int, String?, Continuation<Failure>?, Any?> {
    override fun invoke(code: Int, message: String?, continuation: Continuation<Failure>?) : Any {
        var failureCode = code

        // Only 5401 becomes 54012; every other code, e.g. 5006, passes through unchanged.
        if (failureCode == 5401) {
            failureCode = 54012
        }

        return Failure(failureCode, message)
    }
}
