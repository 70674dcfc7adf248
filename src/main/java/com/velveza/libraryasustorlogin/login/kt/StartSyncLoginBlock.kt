/*
 * Starts the manager's current connection on the strategy's default port and stores the result in
 * loginResult, which becomes null if no connection is set.
 */
package com.velveza.libraryasustorlogin.login.kt

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.jvm.internal.Ref
import unnamed.LoginStrategy

internal suspend fun startSyncLoginBlock(
    loginResult: Ref.ObjectRef<LoginStatusEvent>,
    loginManager: LoginManager,
    strategy: LoginStrategy
) {
    loginResult.element = loginManager.connection?.start(strategy.defaultPort, null)
}
