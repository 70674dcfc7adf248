/*
 * Suspend lambda that emits the view model's current state, wrapped in DataResult, to
 * timeoutEvents.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.DataResult

class EmitAdvPwdSetting(private val vm: PasswordChangeViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = vm.timeoutEvents.emit(
        DataResult(vm.state)
    )
}
