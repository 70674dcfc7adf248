/*
 * Holds an Android Context for RTC connection work done through the suspending makeConnection
 * method.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import android.content.Context

/**
 * Model for RTC connection operations.
 */
class RtcTaskModel(private val context: Context) {
    suspend fun makeConnection(
        resultType: Int,
        connectionData: ConnectionData
    ): Any {
        TODO()
    }
}
