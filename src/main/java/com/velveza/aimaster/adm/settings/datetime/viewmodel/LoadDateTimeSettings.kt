/*
 * Loads the current date-time and timezone settings concurrently, merges them, keeps editable and
 * baseline copies, then publishes the result on timezoneLiveData. Both requests start before
 * either is awaited. A date-time failure is reported and ends the load without reading the
 * timezone result. A timezone failure is reported instead of publishing.
 */
package com.velveza.aimaster.adm.settings.datetime.viewmodel

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun DateTimeViewModel.loadDateTimeSettings(scope: CoroutineScope) {
    // Both requests start in scope before either await, so they overlap.
    val deferredDateTime = scope.async { fetchDateTime() }
    val deferredTimezone = scope.async { fetchTimezone() }

    val dateTimeSetting = when (val dateTimeResult = deferredDateTime.await()) {
        is DataResult -> dateTimeResult.data as DateTimeSetting

        is Failure -> {
            withContext(Dispatchers.Main) { reportDateTimeFailure(dateTimeResult) }
            return
        }
    }

    when (val timezoneResult = deferredTimezone.await()) {
        is DataResult -> {
            dateTimeSetting.timezoneSetting = timezoneResult.data as TimezoneSetting
            // Separate clones keep edits to params from changing originalParams.
            params = dateTimeSetting.clone()
            originalParams = dateTimeSetting.clone()

            // Main is required because publishing uses setValue.
            withContext(Dispatchers.Main) { publishDateTimeSettings(dateTimeSetting) }
        }

        is Failure -> {
            withContext(Dispatchers.Main) { reportTimezoneFailure(timezoneResult) }
        }
    }
}

/**
 * Starts loadDateTimeSettings on the IO dispatcher in scope and returns at once (DateTimeViewModel.loadSettings).
 */
fun DateTimeViewModel.launchLoadDateTimeSettings(scope: CoroutineScope): Job =
    scope.launch(Dispatchers.IO) { loadDateTimeSettings(this) }
