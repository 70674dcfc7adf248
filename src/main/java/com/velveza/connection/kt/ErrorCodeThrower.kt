package com.velveza.connection.kt

import unnamed.SqliteUtils

/** Throws for an error code, using the code's default message rather than the given one. */
class ErrorCodeThrower {
    /**
     * Never returns normally; the passed message is always discarded.
     */
    suspend operator fun invoke(errorCode: Int, message: String): Unit = throw VelvezaConnectionException(
        errorCode,
        SqliteUtils.errorMessageOf(errorCode),
    )
}
