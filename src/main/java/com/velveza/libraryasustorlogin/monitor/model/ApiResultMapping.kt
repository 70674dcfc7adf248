package com.velveza.libraryasustorlogin.monitor.model

import unnamed.DataResult
import unnamed.Failure

/**
 * Response codes that are treated as success.
 */
internal const val CMD_DONE = 5301
internal const val CMD_BEGIN = 5303

/**
 * Maps a response code to a success result for the codes above and to a failure otherwise.
 */
fun apiResultFor(code: Int, message: String): Any = when (code) {
    // Both codes yield the same Unit result, so callers cannot tell which one arrived.
    CMD_DONE, CMD_BEGIN -> DataResult(Unit)
    else -> Failure(code, message)
}
