/*
 * Reports success on _loggedOut by emitting LoadSuccess(true), suspending until the emission
 * completes.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import unnamed.LoadSuccess

internal suspend fun PasswordChangeViewModel.keepPasswordSuccess() {
    _loggedOut.emit(LoadSuccess(true))
}
