/*
 * Wraps an error code and message into a Failure, renumbering one code for the share folder access
 * list.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import unnamed.Failure
import unnamed.ThreeArgFunction

class AccessControlModelLoadShareFolderAccessList2 : ThreeArgFunction<Int, String?, Continuation<Failure>?, Any?> {
    override fun invoke(
        code: Int,
        message: String?,
        continuation: Continuation<Failure>?
    ): Any {
        var failureCode = code

        // Only 5006 becomes 50061, distinct from the 50062 and 50063 other loaders give it; other
        // codes stay as passed.
        if (failureCode == 5006) {
            failureCode = 50061
        }

        return Failure(failureCode, message)
    }
}
