/*
 * Turns a PasswordException into a LoadFailure carrying its errorCode and message, and emits it on
 * _loggedOut, suspending until delivered.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import unnamed.LoadFailure
import com.velveza.libraryasustorlogin.ui.password.model.PasswordException

internal suspend fun PasswordChangeViewModel.keepPasswordException(e: PasswordException) {
    _loggedOut.emit(LoadFailure(e.errorCode, e.message))
}
