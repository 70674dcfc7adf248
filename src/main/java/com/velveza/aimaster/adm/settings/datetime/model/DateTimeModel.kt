/*
 * Wraps ADM's date, time, timezone and event-status requests as suspend calls that each return an
 * ApiResult. Every call builds a fresh service from LoginSession's IP URL, sends the request with
 * the current session id, and hands the raw response to ResponseParserTool together with a lambda
 * object that turns it into a result. Any exception thrown along the way becomes Failure(9000)
 * carrying the exception message. The three date-time setters pass this model to their lambdas, so
 * the response handling can call back into it. pollingAdmStatus loops over getAdmStatus until ADM
 * answers.
 */
package com.velveza.aimaster.adm.settings.datetime.model

import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.monitor.utilities.EventService
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.delay
import unnamed.ApiResult
import unnamed.timezoneIdToOffset
import unnamed.DataResult
import unnamed.Failure
import unnamed.RegionalSettingsApi
import unnamed.ServiceFactory

/**
 * Holds no fields and reads LoginSession anew on each call, so separate instances behave the same.
 */
class DateTimeModel {

    // Asks ADM for its status every 3 seconds, up to 20 times, until it answers.
    suspend fun pollingAdmStatus(): ApiResult {
        // Worst case is 20 failed attempts with a 3000 ms delay after each, which is 60 seconds of
        // waiting plus the time spent on the requests.
        val maxRetries = 20
        var retries = 0

        while (retries < maxRetries) {
            // Login is rechecked before every attempt, so a logout during polling ends the loop at
            // once with Failure 9301 instead of using up the remaining retries.
            if (LoginSession.currentLoginInfo == null) {
                return Failure(9301, "login info is missing!")
            }

            val admStatusResult = getAdmStatus()
            // Only a DataResult ends the loop early; a Failure, or any other ApiResult from
            // getAdmStatus, counts as one retry.
            if (admStatusResult is DataResult) {
                return admStatusResult
            }
            retries++
            delay(3000)
        }

        return Failure(9300, "can not connect to ADM!")
    }

    /**
     * Sends a single event long-polling request, authorised by the session id, and lets
     * AdmStatusLambda interpret the response; pollingAdmStatus treats a DataResult from it as
     * proof that ADM is reachable.
     */
    suspend fun getAdmStatus(): ApiResult {
        return try {
            val admService = ServiceFactory.createService(
                5,
                EventService::class.java,
                LoginSession.getIpUrl()
            )
            val response = admService.eventsLongPolling(
                "longpolling",
                LoginSession.getSid(),
                1,
                "0"
            )

            ResponseParserTool.parseDefault(
                response,
                AdmStatusLambda()
            )
        } catch (e: Exception) {
            // Network and parsing errors are caught here rather than thrown, so callers such as
            // the polling loop only ever see an ApiResult.
            Failure(9000, e.message)
        }
    }

    /**
     * Reads the "Time" regional settings and lets DateTimeLambda build the result.
     */
    suspend fun getDateTime(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            val response = service.getRegionalSettings(
                "get",
                LoginSession.getSid(),
                "Time"
            )

            ResponseParserTool.parseDefault(
                response,
                DateTimeLambda()
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Same request pattern as getDateTime, but asks for the "Timezone" settings and parses them
     * with TimezoneLambda.
     */
    suspend fun getTimezone(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            val response = service.getTimezone(
                "get",
                LoginSession.getSid(),
                "Timezone"
            )

            ResponseParserTool.parseDefault(
                response,
                TimezoneLambda()
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Sends the date and time fields from dateTimeSetting as strings, together with its date and
     * time formats.
     */
    suspend fun setManuallyConfigureDateTime(dateTimeSetting: DateTimeSetting): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            // In this slot, right after the time format, the manual request sends "0", while both
            // synchronising setters send "1".
            val response = service.setManualTime(
                "set",
                LoginSession.getSid(),
                "Time",
                dateTimeSetting.dateFormat.toString(),
                dateTimeSetting.timeFormat.toString(),
                "0",
                dateTimeSetting.year.toString(),
                dateTimeSetting.month.toString(),
                dateTimeSetting.day.toString(),
                dateTimeSetting.hour.toString(),
                dateTimeSetting.minute.toString(),
                "0",
                "1"
            )

            ResponseParserTool.parseDefault(
                response,
                ManualDateTimeLambda(this)
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Calls setNtpSettings and passes two "1" flags before ntpServer and frequency, whereas
     * setSynchronizeNtpServerDateTime uses setDateFormat with only one.
     */
    suspend fun setSynchronizeActiveDirectoryDateTime(dateTimeSetting: DateTimeSetting): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            val response = service.setNtpSettings(
                "set",
                LoginSession.getSid(),
                "Time",
                dateTimeSetting.dateFormat.toString(),
                dateTimeSetting.timeFormat.toString(),
                "1",
                "1",
                dateTimeSetting.ntpServer,
                dateTimeSetting.frequency
            )

            ResponseParserTool.parseDefault(
                response,
                ActiveDirectoryDateTimeLambda(this)
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Sends the formats, one "1" flag and the NTP server and frequency through setDateFormat, then
     * parses the reply with NtpServerDateTimeLambda.
     */
    suspend fun setSynchronizeNtpServerDateTime(dateTimeSetting: DateTimeSetting): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            val response = service.setDateFormat(
                "set",
                LoginSession.getSid(),
                "Time",
                dateTimeSetting.dateFormat.toString(),
                dateTimeSetting.timeFormat.toString(),
                "1",
                dateTimeSetting.ntpServer,
                dateTimeSetting.frequency
            )

            ResponseParserTool.parseDefault(
                response,
                NtpServerDateTimeLambda(this)
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun setTimezone(timezoneSetting: TimezoneSetting): ApiResult {
        return try {
            // A null dayLightType returns Failure 5302 before any service is created, so no
            // request is sent.
            val dayLightOption = timezoneSetting.dayLightType
                ?: return Failure(5302, "params is missing!")

            // If timezoneIdToOffset gives O for timezone T, the declaration sent is "(O) T", which
            // contains both the offset text and the ID.
            val timezoneDeclaration = "(${timezoneIdToOffset(timezoneSetting.timezone)}) ${timezoneSetting.timezone}"

            // The comparison ignores case, so "Manual" and "MANUAL" also pick the manual daylight
            // branch.
            val isManualDayLightType = dayLightOption.equals("manual", ignoreCase = true)
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RegionalSettingsApi::class.java,
                null
            )
            // Only for the manual type are the eleven daylight fields (the offset, then year,
            // month, day, hour and minute for both start and end) converted to strings; any other
            // type sends null for all eleven.
            val response = service.setTimezone(
                "set",
                LoginSession.getSid(),
                "Timezone",
                timezoneSetting.timezone,
                timezoneDeclaration,
                dayLightOption,
                if (isManualDayLightType) timezoneSetting.dayLightOffset.toString() else null,
                if (isManualDayLightType) timezoneSetting.startYear.toString() else null,
                if (isManualDayLightType) timezoneSetting.startMonth.toString() else null,
                if (isManualDayLightType) timezoneSetting.startDay.toString() else null,
                if (isManualDayLightType) timezoneSetting.startHour.toString() else null,
                if (isManualDayLightType) timezoneSetting.startMinute.toString() else null,
                if (isManualDayLightType) timezoneSetting.endYear.toString() else null,
                if (isManualDayLightType) timezoneSetting.endMonth.toString() else null,
                if (isManualDayLightType) timezoneSetting.endDay.toString() else null,
                if (isManualDayLightType) timezoneSetting.endHour.toString() else null,
                if (isManualDayLightType) timezoneSetting.endMinute.toString() else null
            )

            // Unlike the other requests, this one is parsed with parseWithHandler, which is given
            // a failure lambda and a separate no-op lambda instead of one result lambda.
            ResponseParserTool.parseWithHandler(
                response,
                TimezoneFailureLambda(),
                SetTimezoneNoopLambda()
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
