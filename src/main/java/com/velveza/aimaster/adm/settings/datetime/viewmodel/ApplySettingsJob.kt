/*
 * Applies timezone and date-time settings one after another off the main thread, then hands the
 * outcome to main-thread handlers. The timezone is set first, and if that fails the date-time step
 * is skipped and only that failure is reported. Otherwise one of three date-time setters is chosen
 * from the setting's fields.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Failure

internal suspend fun DateTimeViewModel.runApplySettings(
    timezoneSetting: TimezoneSetting,
    dateTimeSetting: DateTimeSetting,
) {
    // Must succeed before any date-time change is sent.
    val resultOfSetTimezone = resultLiveData.setTimezone(timezoneSetting)
    if (resultOfSetTimezone is Failure) {
        withContext(Dispatchers.Main) { reportApplyFailure(resultOfSetTimezone) }
        return
    }

    // A time of 0 picks Active Directory sync. Otherwise an enableSynchronizeNtpServer of 0 picks
    // manual setting, and any other value picks NTP sync.
    val result = when (dateTimeSetting.time) {
        0 -> {
            resultLiveData.setSynchronizeActiveDirectoryDateTime(dateTimeSetting)
        }

        else -> {
            when (dateTimeSetting.enableSynchronizeNtpServer) {
                0 -> {
                    resultLiveData.setManuallyConfigureDateTime(dateTimeSetting)
                }

                else -> {
                    resultLiveData.setSynchronizeNtpServerDateTime(dateTimeSetting)
                }
            }
        }
    }

    // Switches to Main because handleApplyResult calls setValue.
    withContext(Dispatchers.Main) { handleApplyResult(result) }
}

/**
 * Starts runApplySettings on the IO dispatcher in scope and returns at once (DateTimeViewModel.applySettings).
 */
fun DateTimeViewModel.launchApplySettings(
    scope: CoroutineScope,
    timezoneSetting: TimezoneSetting,
    dateTimeSetting: DateTimeSetting,
): Job = scope.launch(Dispatchers.IO) { runApplySettings(timezoneSetting, dateTimeSetting) }
