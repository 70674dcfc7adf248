/*
 * Polls the advanced password settings every two seconds while the calling scope is active,
 * records whether the mail sender is ready, adjusts AccessControlState.groupCount when mail cannot
 * be used, and publishes the settings on the main thread after each successful poll. A failed load
 * is published once and ends the loop.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import unnamed.LoadFailure
import unnamed.LoadSuccess
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.Failure

class NotificationAdvancedPasswordLoader(
    private val viewModel: UserCreateNotificationViewModel
) {

    suspend fun CoroutineScope.loadAdvancedPasswordSettings() {
        while (isScopeActive(this)) {
            when (val result = viewModel.passwordRulesLazy.value.getAdvancedPasswordSettings()) {
                is LoadFailure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.advancedSettingsLazy.value.setValue(result)
                    }
                    return
                }
                is LoadSuccess -> {
                    val settings = result.data as AdvancedPasswordSettings
                    // Stored before the check below, which reads it back.
                    viewModel.advancedPasswordEnabled = settings.isMailSenderReady

                    // Without a mail address or a ready mail sender, fall back from the mail-based modes
                    when {
                        // Only a non-empty mail address together with a ready sender leaves
                        // groupCount untouched; otherwise 2 becomes 0 and 3 becomes 1, so an empty
                        // address with groupCount 3 ends at 1, and any other value is kept.
                        AccessControlState.userInfo.mail.isNotEmpty() &&
                            viewModel.advancedPasswordEnabled -> Unit
                        AccessControlState.groupCount == 2 -> {
                            AccessControlState.groupCount = 0
                        }
                        AccessControlState.groupCount == 3 -> {
                            AccessControlState.groupCount = 1
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // Unlike the group loader, the settings are republished on every success
                        // even when unchanged.
                        viewModel.advancedSettingsLazy.value.setValue(DataResult(result.data))
                    }
                    delay(2000)
                }
            }
        }
    }

    private fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive
}
