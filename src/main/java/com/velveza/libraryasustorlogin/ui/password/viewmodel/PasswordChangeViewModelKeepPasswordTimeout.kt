/*
 * Emits LoadFailure(9200, "") on _loggedOut, suspending, unlike the tryEmit-based timeout that
 * goes to _timeoutEvents.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import unnamed.LoadFailure

internal suspend fun PasswordChangeViewModel.keepPasswordTimeout() {
    _loggedOut.emit(LoadFailure(9200, ""))
}
