/*
 * Posts LoadFailure(9200, "") to _timeoutEvents via tryEmit, without suspending, and returns its
 * Boolean.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import unnamed.LoadFailure

internal fun PasswordChangeViewModel.getAdvPwdSettingFromPwdCheckTimeout() =
    _timeoutEvents.tryEmit(LoadFailure(9200, ""))
