/*
 * Relays a failed result to _loggedOut as a new LoadFailure that keeps its message. Code 5013 is
 * emitted as 50132, and every other code is passed through unchanged.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import unnamed.LoadFailure

internal suspend fun PasswordChangeViewModel.keepPasswordResult(result: LoadFailure) {
    if (result.code == 5013) {
        _loggedOut.emit(
            LoadFailure(
                50132,
                result.message
            )
        )
    } else {
        _loggedOut.emit(LoadFailure(result.code, result.message))
    }
}
