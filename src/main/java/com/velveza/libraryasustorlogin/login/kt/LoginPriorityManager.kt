/*
 * Wraps one priority update in a cold flow: each collection builds a ConnectionCenter from the
 * entity after applyAutoScan and emits the single result of updatePriority, called with null as
 * its second argument.
 */
package com.velveza.libraryasustorlogin.login.kt

import android.content.Context

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.ConnectionCenter

import kotlinx.coroutines.flow.flow

import unnamed.LoginStrategy
import unnamed.applyAutoScan

class LoginPriorityManager {
    fun startPriorityUpdate(
        context: Context,
        nasLoginInfoEntity: NasLoginInfoEntity,
        strategy: LoginStrategy
    ) = flow {
        val loginPriority =
            ConnectionCenter(context, nasLoginInfoEntity.applyAutoScan(), strategy).updatePriority(strategy.priority, null)
        emit(loginPriority)
    }
}
