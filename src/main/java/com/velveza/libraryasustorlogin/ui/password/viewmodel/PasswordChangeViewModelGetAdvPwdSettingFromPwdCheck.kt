/*
 * Runs a password check on the IO dispatcher in the view model's scope, then hands the outcome to
 * a handler on the main thread. It uses PasswordModel when a login session exists and
 * PasswordExpiredModel otherwise. Success, and any failure except code 5013, first resets state to
 * a fresh AdvPasswordSetting and then emits. A 5013 failure instead parses its message as an
 * ErrorResponse and passes that, with its errors list, to UpdateAdvPwdSettingFromError without
 * touching state. Any exception also resets state and ends in the timeout emission.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.AdvPasswordSetting
import unnamed.DataResult
import unnamed.ErrorResponse
import unnamed.Failure
import unnamed.toArrayList

fun PasswordChangeViewModel.getAdvPwdSettingFromPwdCheck() =
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // Which model runs is decided once, from whether currentLoginInfo is set when the
            // coroutine starts running.
            val result = if (LoginSession.currentLoginInfo != null) {
                PasswordModel().checkPassword("€")
            } else {
                PasswordExpiredModel().checkExpiredPassword("€")
            }

            when (result) {
                is DataResult -> {
                    state = AdvPasswordSetting()
                    // State is written on the IO thread before switching, so the main-thread
                    // emitter already sees the reset value.
                    withContext(Dispatchers.Main) {
                        EmitAdvPwdSetting(this@getAdvPwdSettingFromPwdCheck).invoke(this)
                    }
                }
                is Failure -> {
                    if (result.code != 5013) {
                        state = AdvPasswordSetting()
                        withContext(Dispatchers.Main) {
                            EmitAdvPwdSettingFailure(result, this@getAdvPwdSettingFromPwdCheck).invoke(this)
                        }
                    } else {
                        // Code 5013 carries the password settings as JSON in the message
                        result.message?.run {
                            // If the message is null, run is skipped, so nothing is emitted and
                            // state keeps its previous value.
                            val jsonResponse = Gson().fromJson(
                                this,
                                ErrorResponse::class.java
                            )
                            // The parsed errors are copied into an ArrayList, which goes to the
                            // handler along with the whole response.
                            val items = jsonResponse.errors.toArrayList()
                            withContext(Dispatchers.Main) {
                                UpdateAdvPwdSettingFromError(
                                    this@getAdvPwdSettingFromPwdCheck, jsonResponse,
                                    items
                                ).invoke(this)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This also catches a parse error from Gson on a malformed 5013 message, so bad JSON
            // ends in the timeout path.
            state = AdvPasswordSetting()
            withContext(Dispatchers.Main) {
                getAdvPwdSettingFromPwdCheckTimeout()
            }
        }
    }
