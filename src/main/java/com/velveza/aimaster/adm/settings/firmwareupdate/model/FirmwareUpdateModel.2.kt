/*
 * Sends firmware and auto-update commands to the NAS and turns each reply into an ApiResult,
 * either a DataResult holding the parsed value or a Failure. Each request method builds a
 * FirmwareApi service from the session's current IP URL, reads the session id from LoginSession,
 * sends one command and passes the reply to ResponseParserTool. The class keeps no state of its
 * own; everything it needs comes from LoginSession at call time. Some methods chain others in a
 * fixed order. getFirmwareUpdateSetting first fetches the date and time format,
 * setFirmwareUpdateSetting sends up to three requests one after another, and liveUpdateFirmware
 * may query running nonstop operations before it starts an update.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.model

import com.google.gson.Gson
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareInformation
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.FirmwareApi
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.isVersionNewerWithSuffix
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import java.util.Locale

/**
 * Each method wraps one firmware request and reports errors as ApiResult values instead of
 * throwing. Unexpected exceptions become Failure 9000; a cancellation propagates.
 */
class FirmwareUpdateModel {
    /**
     * Sends the "disable" command. The identity lambda means the DataResult carries whatever value
     * parseDefault hands over, unchanged.
     */
    suspend fun disableAutoUpdateSettings(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            // The service is rebuilt on every call from LoginSession.getIpUrl2(), so a changed
            // address in the session is used by the next request without touching this class.
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.setAutoUpdate(
                cmd = "disable",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it
            }
        } catch (cause: CancellationException) {
            // This catch must stay before the generic Exception catch. CancellationException is
            // itself an Exception, so swapping the two would turn a cancelled coroutine into
            // Failure 9000 instead of stopping it.
            throw cause
        } catch (cause: Exception) {
            // Any other exception from building the service, sending the request or parsing becomes
            // Failure 9000 with the exception message, which may be null.
            Failure(9000, cause.message)
        }

    /**
     * Turns the schedule label into the five optional request fields. Only the fields that the
     * chosen label needs are filled, and the rest are sent as null. Example: "Weekly" with hour 3,
     * minute 5 and weekly set {2, 5} sends hour "3", min "5", week "2,5" or "5,2", and null
     * power_on_mode and day.
     */
    suspend fun enableAutoUpdateSettings(settings: FirmwareUpdateSetting): ApiResult =
        try {
            val power_on_mode: String?
            val hour: String?
            val minute: String?
            val week: String?
            val day: String?
            val scheduleType = settings.scheduleType
            // Labels are matched exactly and case-sensitively. Any other label, including
            // "Disabled", falls to else and still sends enable_and_apply_schedule with all
            // schedule fields null.
            when (scheduleType) {
                "Power On" -> {
                    // Power On scheduling sends only power_on_mode "startup", with no time or day
                    // fields.
                    power_on_mode = "startup"
                    hour = null
                    minute = null
                    week = null
                    day = null
                }

                "Daily" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    week = null
                    day = null
                }

                "Weekly" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    // The comma-joined order follows the set's iteration order.
                    // getFirmwareUpdateSetting splits these same comma-joined lists when it reads
                    // settings back.
                    week = settings.weeklySelectedSet.joinToString(",")
                    day = null
                }

                "Monthly" -> {
                    power_on_mode = null
                    hour = settings.hour.toString()
                    minute = settings.minute.toString()
                    week = null
                    day = settings.monthlySelectedSet.joinToString(",")
                }

                else -> {
                    power_on_mode = null
                    hour = null
                    minute = null
                    week = null
                    day = null
                }
            }

            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.applySchedule(
                cmd = "enable_and_apply_schedule",
                sid = sid,
                power_on_mode = power_on_mode,
                hour = hour,
                min = minute,
                week = week,
                day = day
            )

            // A server error code and message become a Failure through the handler. On success the
            // result carries only Unit, so callers learn that the request succeeded and nothing
            // more.
            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                handler = { code: Int, message: String ->
                    Failure(code, message)
                },
                onSuccess = { Unit }
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * Reads the "Timezone" settings share. The result is a Triple of DateFormat, TimeFormat and
     * LocalTimeGmtOffset, and any key missing from the reply becomes 0.
     */
    suspend fun getDataAndTimeFormat(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.getSetting(
                cmd = "get",
                sid = sid,
                share = "Timezone"
            )

            ResponseParserTool.parseDefault(response = apiResponse) { value ->
                Triple(
                    first = value.optInt("DateFormat", 0),
                    second = value.optInt("TimeFormat", 0),
                    third = value.optInt("LocalTimeGmtOffset", 0)
                )
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    suspend fun getFirmwareUpdateSetting(): ApiResult =
        try {
            // The format request goes first. A Failure from it is returned unchanged, and in that
            // case the settings request is never sent.
            when (val result = getDataAndTimeFormat()) {
                is DataResult -> {
                    // The Triple is read back by position. Only the second element, TimeFormat, is
                    // used below, where it is cast to Int.
                    val dataFormat = result.data as Triple<*, *, *>
                    val reviveHelper = LoginSession.reviveHelper

                    val service = ServiceFactory.createServiceWithClient(
                        LoginSession.getIpUrl2(),
                        FirmwareApi::class.java,
                        null
                    )

                    val sid = LoginSession.getSid()
                    val apiResponse = service.getSettings(
                        cmd = "get_settings",
                        sid = sid
                    )

                    ResponseParserTool.parseDefault(response = apiResponse) { value ->
                        val hour: Int
                        val minute: Int
                        val weekly_selected_set: HashSet<Int>
                        val monthly_selected_set: HashSet<Int>
                        val schedule_type = value.optString("auto_update_schedule_type")
                        val daily = value.optJSONObject("auto_update_daily")
                        val weekly = value.optJSONObject("auto_update_weekly")
                        val monthly = value.optJSONObject("auto_update_monthly")
                        // Auto update counts as enabled only when the value is exactly "yes". Any
                        // other value, or a missing key, reads as disabled.
                        val enabled = value.optString("auto_update_enabled") == "yes"
                        // Example: enabled with "weekly" gives "Weekly", but "daily" while
                        // disabled gives "Disabled". The label is therefore "Disabled" whenever
                        // enabled is false, whatever schedule type the server stored.
                        val scheduleType =
                            if (enabled && schedule_type == "power_on") {
                                "Power On"
                            } else if (enabled && schedule_type == "daily") {
                                "Daily"
                            } else if (enabled && schedule_type == "weekly") {
                                "Weekly"
                            } else if (enabled && schedule_type == "monthly") {
                                "Monthly"
                            } else {
                                "Disabled"
                            }
                        when (scheduleType) {
                            "Daily" -> {
                                // If the daily object is missing, the !! throws. An empty or
                                // non-numeric hour or min makes toInt throw. The outer catch turns
                                // both cases into Failure 9000.
                                hour = daily!!.optString("hour").toInt()
                                minute = daily.optString("min").toInt()
                                // A set that the schedule does not use is filled with {1} as a
                                // placeholder value.
                                weekly_selected_set = hashSetOf(1)
                                monthly_selected_set = hashSetOf(1)
                            }

                            "Weekly" -> {
                                hour = weekly!!.optString("hour").toInt()
                                minute = weekly.optString("min").toInt()
                                // Example: "1,3,5" becomes {1, 3, 5}, and a repeated day collapses
                                // into a single entry. An empty string fails toInt and ends as
                                // Failure 9000.
                                weekly_selected_set =
                                    weekly.optString("weekly_selected_set").split(",").mapTo(HashSet()) { it.toInt() }
                                monthly_selected_set = hashSetOf(1)
                            }

                            "Monthly" -> {
                                hour = monthly!!.optString("hour").toInt()
                                minute = monthly.optString("min").toInt()
                                weekly_selected_set = hashSetOf(1)
                                monthly_selected_set =
                                    monthly.optString("monthly_selected_set").split(",").mapTo(HashSet()) { it.toInt() }
                            }

                            else -> {
                                // With a disabled or unknown schedule, the time defaults to 0:00
                                // and both sets default to {1}.
                                hour = 0
                                minute = 0
                                weekly_selected_set = hashSetOf(1)
                                monthly_selected_set = hashSetOf(1)
                            }
                        }
                        // A disabled schedule keeps the Daily default label, as the settings screen lists it.
                        FirmwareUpdateSetting(
                            autoUpdateEnable = enabled,
                            scheduleType = if (scheduleType == "Disabled") "Daily" else scheduleType,
                            hour = hour,
                            minute = minute,
                            weeklySelectedSet = weekly_selected_set,
                            monthlySelectedSet = monthly_selected_set,
                            timeFormat = dataFormat.second as Int
                        )
                    }
                }

                is Failure -> result
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * This method has no try/catch of its own. It relies on each request method it calls to turn
     * exceptions into a Failure. Its result is the result of the enable or disable step.
     */
    suspend fun setFirmwareUpdateSetting(settings: FirmwareUpdateSetting): ApiResult =
        coroutineScope {
            // The live-update notice and the kept major version are set first; the first failure
            // is returned and the later steps are not sent.
            val liveUpdate = setFirmwareLiveUpdateStatus(settings.notificationEnable)
            if (liveUpdate is Failure) return@coroutineScope liveUpdate
            // The keep-major-version request is sent only when the settings say that option is
            // visible. Otherwise its stored value is left untouched.
            if (settings.isKeepMajorVersionOptionVisible) {
                val keep = setKeepCurrentMajorVersionStatus(settings.isKeepMajorVersionEnable)
                if (keep is Failure) return@coroutineScope keep
            }
            if (settings.autoUpdateEnable) {
                enableAutoUpdateSettings(settings = settings)
            } else {
                disableAutoUpdateSettings()
            }
        }

    /**
     * Starts a firmware update through live update. When forceUpdate is false, it may first refuse
     * to start if a nonstop operation is running.
     */
    suspend fun liveUpdateFirmware(forceUpdate: Boolean): ApiResult {
        return try {
            val reviveHelper = LoginSession.reviveHelper
            val isNeedCheckIntents = forceUpdate.not()
            // With forceUpdate true this is false right away, and the nonstop check below is
            // skipped. Otherwise it depends on comparing "4.3.0.A000" with the session's firmware
            // version.
            val isNewOSVersion = isNeedCheckIntents &&
                    isVersionNewerWithSuffix("4.3.0.A000", LoginSession.getVersion())

            // Unless forced, make sure no nonstop operation is running before updating
            if (isNewOSVersion) {
                when (val result = getNonstopOperation()) {
                    is DataResult -> {
                        // Only "none" lets the update go ahead. Any other value, including the
                        // empty string returned when the key is missing, gives Failure 9300. A
                        // caller can retry with forceUpdate set to true to skip this check.
                        if (result.data == "none") {
                        } else {
                            return Failure(9300, "need to check user intent!")
                        }
                    }

                    is Failure -> return result
                }
            }

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.updateViaLiveUpdate(
                cmd = "update_via_liveupdate",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }
    }

    /**
     * Switches the live-update notice on or off. enable is sent as a Boolean together with apply
     * "apply", while the keep-major-version request sends 1 or 0 instead.
     */
    suspend fun setFirmwareLiveUpdateStatus(enable: Boolean): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.setLiveUpdateStatus(
                cmd = "set",
                sid = sid,
                enable = enable,
                apply = "apply"
            )

            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                handler = { code: Int, message: String ->
                    Failure(code, message)
                },
                onSuccess = { Unit }
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * Returns the reply's "nonstop" string. optString yields an empty string when the key is
     * absent, and liveUpdateFirmware treats that as "not none".
     */
    suspend fun getNonstopOperation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.getNonstop(
                cmd = "get-nonstop",
                sid = sid
            )

            ResponseParserTool.parseDefault(response = apiResponse) {
                it.optString("nonstop")
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * parseNonStandardResponse passes the reply JSON to the lambda. Gson maps the whole object
     * onto FirmwareInformation by field name, so any field not in the reply keeps its Gson
     * default.
     */
    suspend fun getNasFirmwareInformation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.getStaticInfo(
                cmd = "get_static_info",
                sid = sid
            )

            ResponseParserTool.parseNonStandardResponse(
                response = apiResponse
            ) { Gson().fromJson(it.toString(), FirmwareInformation::class.java) }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * Asks the NAS for new firmware information from the remote server. The service is built with
     * createService, not createServiceWithClient, and the request carries the device's default
     * language tag, for example "en-US".
     */
    suspend fun getNewFirmwareInformation(): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createService(
                65,
                FirmwareApi::class.java,
                LoginSession.getIpUrl2()
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.getNewAdmInfo(
                cmd = "get_new_adm_info_from_remote_server",
                sid = sid,
                timeout = 60,
                lang = Locale.getDefault().toLanguageTag()
            )

            ResponseParserTool.parseNonStandardResponse(
                response = apiResponse
            ) {
                // The reply can still carry an error in its body. Only these codes are reported as
                // status 2 (online update info unreachable); any other code becomes a Failure.
                if (it.has("error_code")) {
                    // has() has already confirmed the key is present, so 9999 is used only when
                    // the value is not an integer.
                    val code = it.optInt("error_code", 9999)
                    when (code) {
                        // Example: error_code 5303 yields NewFirmwareInformation with status 2.
                        // Error code 1234 throws, and the outer catch reports that as Failure 9000
                        // carrying error_msg.
                        5005, 5026, 5303, 5601, 5608, 5814, 6209, 6215 -> NewFirmwareInformation(status = 2)
                        else -> throw VelvezaConnectionException(code, it.optString("error_msg"))
                    }
                } else {
                    // Status 1 marks a parsed result and overrides any status value Gson read.
                    Gson().fromJson(it.toString(), NewFirmwareInformation::class.java).apply { status = 1 }
                }
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }

    /**
     * Sets whether the current major version is kept. The Boolean is sent as 1 or 0.
     */
    suspend fun setKeepCurrentMajorVersionStatus(enable: Boolean): ApiResult =
        try {
            val reviveHelper = LoginSession.reviveHelper

            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                FirmwareApi::class.java,
                null
            )

            val sid = LoginSession.getSid()
            val apiResponse = service.setKeepCurrentMajorVersion(
                cmd = "set",
                sid = sid,
                enable = if (enable) 1 else 0,
                apply = "apply"
            )

            // As in the other set requests, a server error becomes a Failure with its code and
            // message, and success carries only Unit.
            ResponseParserTool.parseWithHandler(
                response = apiResponse,
                handler = { code: Int, message: String ->
                    Failure(code, message)
                },
                onSuccess = { Unit }
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Failure(9000, cause.message)
        }
}
