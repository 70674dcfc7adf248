/*
 * Wraps an error code and message into a Failure, renumbering one code for the share folder list.
 */
package com.velveza.aimaster.adm.access.control.v2.model

import kotlin.coroutines.Continuation
import unnamed.Failure
import unnamed.ThreeArgFunction

class AccessControlModelLoadShareFolderList2 : ThreeArgFunction<Int, String?, Continuation<Failure>?, Any?> {
    override fun invoke(
        code: Int,
        message: String?,
        continuation: Continuation<Failure>?
    ): Any {
        var failureCode = code

        // Only 5006 becomes 50062, distinct from the 50061 and 50063 other loaders give it; other
        // codes stay as passed.
        if (failureCode == 5006) {
            failureCode = 50062
        }

        return Failure(failureCode, message)
    }
}
