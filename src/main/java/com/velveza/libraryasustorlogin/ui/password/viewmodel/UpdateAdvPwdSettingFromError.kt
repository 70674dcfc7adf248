/*
 * Rebuilds the view model's advanced password setting from a NAS error response and emits it to
 * timeoutEvents wrapped in DataResult. vm.state is replaced before the emit, so subscribers get
 * the new setting.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.AdvPasswordSetting
import unnamed.DataResult
import unnamed.ErrorResponse

class UpdateAdvPwdSettingFromError(
    private val vm: PasswordChangeViewModel,
    private val errorData: ErrorResponse,
    private val exceptionList: ArrayList<Int>
) : suspend (CoroutineScope) -> Any? {
    /**
     * timeoutCode comes from errorData.code. Each flag is true only when exceptionList contains
     * its code, so any other codes are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A fresh setting built from the rule codes the NAS reported
        vm.state = AdvPasswordSetting(
            timeoutCode = errorData.code.toInt(),
            isNullPwdProh = exceptionList.contains(9234),
            isVowelsProh = exceptionList.contains(9235),
            isSwearProh = exceptionList.contains(9236),
        )
        return vm.timeoutEvents.emit(
            DataResult(vm.state)
        )
    }
}
