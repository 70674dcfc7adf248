package com.velveza.aimaster.adm.settings.datetime.viewmodel

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure

internal suspend fun DateTimeViewModel.runApplySettings(
    timezoneSetting: TimezoneSetting,
    dateTimeSetting: DateTimeSetting,
) {
    // The timezone is applied first. If it fails, no date-time setter runs.
    val resultOfSetTimezone = resultLiveData.setTimezone(timezoneSetting)
    if (resultOfSetTimezone is Failure) {
        withContext(Dispatchers.Main) { reportApplyFailure(resultOfSetTimezone) }
        return
    }

    // A time of 0 selects Active Directory sync. Otherwise, an enableSynchronizeNtpServer of 0
    // means manual and any other value means NTP.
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

    // Only posting switches to Main. The setters run in the caller's context.
    withContext(Dispatchers.Main) { handleApplyResult(result) }
}
