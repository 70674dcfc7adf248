package com.velveza.libraryasustorlogin.ui.password.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the check on ioDispatcher and hands each outcome to a callback on Dispatchers.Main.
 */
fun PasswordChangeViewModel.getAdvPwdSettingFromPwdCheck() =
    viewModelScope.launch(ioDispatcher) {
        try {
            // A non-null dToken selects PasswordModel; otherwise the expired-password model is
            // queried.
            val result = if (dToken != null) {
                PasswordModel().checkPassword("€")
            } else {
                PasswordExpiredModel().checkExpiredPassword("€")
            }

            when (result) {
                is LoadSuccess -> {
                    state = PasswordChangeState()
                    withContext(Dispatchers.Main) {
                        getAdvPwdSettingFromPwdCheckSuccess()
                    }
                }
                is LoadFailure -> {
                    // Every code but 5013 resets state and is reported as a plain failure.
                    if (result.code != 5013) {
                        state = PasswordChangeState()
                        withContext(Dispatchers.Main) {
                            getAdvPwdSettingFromPwdCheckFailure(result)
                        }
                    } else {
                        // Code 5013 carries the password settings as JSON in the message
                        result.message?.run {
                            // With a null message nothing is reported and state is left unchanged.
                            val jsonResponse = Gson().fromJson(
                                this,
                                PasswordSettingResponse::class.java
                            )
                            val items = jsonResponse.items.asArrayList()
                            withContext(Dispatchers.Main) {
                                getAdvPwdSettingFromPwdCheckList(
                                    jsonResponse,
                                    items
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a Gson parse error above, is reported as a timeout.
            state = PasswordChangeState()
            withContext(Dispatchers.Main) {
                getAdvPwdSettingFromPwdCheckTimeout()
            }
        }
    }
