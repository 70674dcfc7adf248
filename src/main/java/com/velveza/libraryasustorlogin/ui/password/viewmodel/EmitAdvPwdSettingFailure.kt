/*
 * Suspend lambda that emits a Failure carrying the stored result's code to the view model's
 * timeoutEvents. The cast throws if result is not a Failure.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.ApiResult
import unnamed.Failure

class EmitAdvPwdSettingFailure(
    private val result: ApiResult,
    private val vm: PasswordChangeViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = vm.timeoutEvents.emit(
        Failure((result as Failure).code, "")
    )
}
