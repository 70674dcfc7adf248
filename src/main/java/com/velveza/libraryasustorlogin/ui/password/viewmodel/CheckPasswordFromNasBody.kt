/*
 * Checks the view model's password in two passes: locally through PasswordValidator and
 * validatePassword, then against the NAS. Each pass ends in publishResult on the main dispatcher,
 * so one call can publish twice, and the NAS pass's errorList replaces the local one. The NAS pass
 * calls PasswordModel when a login session exists and PasswordExpiredModel otherwise. A 5013
 * failure is parsed into a list of rule codes. Any other exception in either pass becomes
 * Failure(9200).
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import com.velveza.libraryasustorlogin.ui.password.model.PasswordException
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.ErrorResponse
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.PasswordValidator
import unnamed.toArrayList

internal suspend fun PasswordChangeViewModel.checkPasswordFromNasBody() {
    try {
        PasswordValidator(password, 1).validate()
        validatePassword()
        // Reached only if neither check threw, and errorList keeps whatever value it already had.
        withContext(Dispatchers.Main) {
            publishResult()
        }
    } catch (e: PasswordException) {
        withContext(Dispatchers.Main) {
            // The validator's own error code is passed on, and the message is always empty.
            errorList.value = Failure(e.errorCode, "")
            publishResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            errorList.value = Failure(9200, "")
            publishResult()
        }
    }
    // The NAS check runs whether or not the local validation passed
    try {
        // An empty password skips the NAS call, so the local result stays the last one published.
        if (password.isEmpty()) return
        val result = if (LoginSession.currentLoginInfo != null) {
            PasswordModel().checkPassword(password)
        } else {
            PasswordExpiredModel().checkExpiredPassword(password)
        }
        when (result) {
            is DataResult -> {
                withContext(Dispatchers.Main) {
                    // An empty list marks a password the NAS accepted.
                    errorList.value = DataResult(arrayListOf<Int>())
                    publishResult()
                }
            }
            is Failure -> {
                when (result.code) {
                    // 5013 carries the violated rules as JSON in the message
                    5013 -> {
                        // With a null message, nothing is set or published for this pass.
                        result.message?.let {
                            val errorData: ErrorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                            val exceptionList = errorData.errors.toArrayList()
                            withContext(Dispatchers.Main) {
                                errorList.value = DataResult(exceptionList)
                                // Only the first reported code is stored, and only when
                                // nasPasswordCheck does not already hold a Failure, so an earlier
                                // failure is kept.
                                if (nasPasswordCheck.value !is Failure && exceptionList.isNotEmpty()) {
                                    nasPasswordCheck.value = Failure(exceptionList.first(), "")
                                }
                                publishResult()
                            }
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            errorList.value = Failure(result.code, "")
                            publishResult()
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            errorList.value = Failure(9200, "")
            publishResult()
        }
    }
}
